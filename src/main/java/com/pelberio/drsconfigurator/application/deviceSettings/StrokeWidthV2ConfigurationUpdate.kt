/*
 * Adapts an event into an action on a DeviceConfiguration by handing a StrokeWidthV2Update, built
 * from that event, to updateSettingsV2.
 */
package com.pelberio.drsconfigurator.application.deviceSettings

import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import com.pelberio.drsconfigurator.domain.configuration.DeviceConfiguration

internal class StrokeWidthV2ConfigurationUpdate(
    private val event: Event,
) : (DeviceConfiguration) -> Unit {
    override fun invoke(configuration: DeviceConfiguration) {
        // The event reaches the updater unchecked, and any type mismatch surfaces only when the
        // updater runs.
        configuration.updateSettingsV2(StrokeWidthV2Update(event))
    }
}
