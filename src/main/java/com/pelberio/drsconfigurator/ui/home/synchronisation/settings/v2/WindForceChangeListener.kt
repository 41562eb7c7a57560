/*
 * Wraps the receiver as a WindForceV2 callback; invoking it casts the receiver and passes the
 * force to its handler.
 */
package com.pelberio.drsconfigurator.ui.home.synchronisation.settings.v2

import com.pelberio.drsconfigurator.domain.configuration.settings.v2.WindForceV2

internal class WindForceChangeListener(private val receiver: Any?) : Function1<WindForceV2, Unit> {
    override fun invoke(windForce: WindForceV2) = (receiver as DeviceSettingsV2ViewModel).onWindForceChanged(
        windForce
    )
}
