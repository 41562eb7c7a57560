/*
 * Adapts an event into an action on a DeviceConfiguration by handing a DisplayDurationV2Update,
 * built from that event, to updateSettingsV2.
 */
package com.pelberio.drsconfigurator.application.deviceSettings

import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import com.pelberio.drsconfigurator.domain.configuration.DeviceConfiguration

internal class DisplayDurationV2ConfigurationUpdate(
    private val event: Event,
) : (DeviceConfiguration) -> Unit {
    override fun invoke(configuration: DeviceConfiguration) {
        // A new updater is built on each call, and the event is not checked here.
        configuration.updateSettingsV2(DisplayDurationV2Update(event))
    }
}
