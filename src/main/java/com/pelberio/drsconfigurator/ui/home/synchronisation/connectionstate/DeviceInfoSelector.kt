/*
 * Reads the optional device info from the app state as a reusable selector.
 */
package com.pelberio.drsconfigurator.ui.home.synchronisation.connectionstate

import at.solvonex.mobile.csslib.utils.Optional
import com.pelberio.drsconfigurator.application.device.deviceInfo
import com.pelberio.drsconfigurator.application.root.AppState
import com.pelberio.drsconfigurator.domain.configuration.DeviceInfo

/**
 * Singleton function object, usable wherever a state-to-value lambda is expected.
 */
internal object DeviceInfoSelector : (AppState) -> Optional<DeviceInfo> {
    override fun invoke(it: AppState): Optional<DeviceInfo> = it.deviceInfo
}
