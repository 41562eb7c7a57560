/*
 * Turns a DisplayDurationChanged event into a function that maps a DeviceSettingsV2 to whatever
 * updateDisplayDuration returns for it.
 */
package com.pelberio.drsconfigurator.application.deviceSettings

import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import com.pelberio.drsconfigurator.domain.configuration.settings.DeviceSettings.DeviceSettingsV2

internal class DisplayDurationV2Update(
    private val event: Event,
) : (DeviceSettingsV2) -> DeviceSettingsV2 {
    override fun invoke(
        it: DeviceSettingsV2,
    ): DeviceSettingsV2 {
        // The cast runs on each call, not at construction, so an event of any other type fails
        // here with a ClassCastException.
        return it.updateDisplayDuration((event as DeviceSettingsEvents.V2.DisplayDurationChanged).value)
    }
}
