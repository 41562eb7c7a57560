package com.pelberio.drsconfigurator.application.deviceSettings

import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import com.pelberio.drsconfigurator.domain.configuration.settings.DeviceSettings

// Applies the point width carried by a V1 PointWidthChanged event to the settings.
internal class PointWidthV1Update(
    private val event: Event
) : (DeviceSettings.DeviceSettingsV1) -> DeviceSettings.DeviceSettingsV1 {
    override fun invoke(settings: DeviceSettings.DeviceSettingsV1): DeviceSettings.DeviceSettingsV1 {
        // The cast runs on each call, so an event of another type throws ClassCastException
        // instead of being ignored.
        return settings.updatePointWidth((event as DeviceSettingsEvents.V1.PointWidthChanged).value)
    }
}
