/*
 * Narrows the app state's optional device settings to one concrete version, so callers get an
 * Optional typed as V1 or V2 instead of casting themselves.
 */
package com.pelberio.drsconfigurator.application.deviceSettings

import at.solvonex.mobile.csslib.utils.Optional
import com.pelberio.drsconfigurator.application.device.deviceSettings
import com.pelberio.drsconfigurator.application.extensions.toOptional
import com.pelberio.drsconfigurator.application.root.AppState
import com.pelberio.drsconfigurator.domain.configuration.settings.DeviceSettings.DeviceSettingsV1
import com.pelberio.drsconfigurator.domain.configuration.settings.DeviceSettings.DeviceSettingsV2

val AppState.deviceSettingsV1: Optional<DeviceSettingsV1>
    get() = deviceSettings.flatMap {
        // A settings value of a different version maps to empty rather than failing a cast.
        if (it is DeviceSettingsV1) it.toOptional() else Optional.empty()
    }

val AppState.deviceSettingsV2: Optional<DeviceSettingsV2>
    get() = deviceSettings.flatMap {
        // The same check as the V1 property, so a V1 value here yields empty.
        if (it is DeviceSettingsV2) it.toOptional() else Optional.empty()
    }
