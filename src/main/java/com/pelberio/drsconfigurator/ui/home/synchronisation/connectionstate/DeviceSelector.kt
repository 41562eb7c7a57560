/*
 * Reads the optional device state out of the app state.
 */
package com.pelberio.drsconfigurator.ui.home.synchronisation.connectionstate

import at.solvonex.mobile.csslib.utils.Optional
import com.pelberio.drsconfigurator.application.device.DeviceState
import com.pelberio.drsconfigurator.application.root.AppState

internal object DeviceSelector : (AppState) -> Optional<DeviceState> {
    /**
     * Passes the Optional through unchanged, so an absent device stays absent.
     */
    override fun invoke(it: AppState): Optional<DeviceState> = it.device
}
