/*
 * Turns a WindForceChanged event into a function that maps a DeviceSettingsV1 to whatever
 * updateWindForce returns for it.
 */
package com.pelberio.drsconfigurator.application.deviceSettings

import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import com.pelberio.drsconfigurator.domain.configuration.settings.DeviceSettings.DeviceSettingsV1

internal class WindForceV1Update(
    private val event: Event,
) : (DeviceSettingsV1) -> DeviceSettingsV1 {
    override fun invoke(it: DeviceSettingsV1): DeviceSettingsV1 {
        // The cast runs on each call, so an event of any other type throws ClassCastException
        // here.
        return it.updateWindForce((event as DeviceSettingsEvents.V1.WindForceChanged).value)
    }
}
