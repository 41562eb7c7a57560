/*
 * Applies a chosen active ammunition to a calibration: the object is built holding an event, then
 * invoked later with the calibration.
 */
package com.pelberio.drsconfigurator.application.calibration

import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import com.pelberio.shared.domain.models.configuration.BallisticCalibration

class ActiveAmmunitionUpdate(private val event: Event) : (BallisticCalibration) -> Unit {
    /**
     * Any event other than ActiveAmmunitionSelected fails the cast with ClassCastException.
     */
    override fun invoke(
        ballisticCalibration: BallisticCalibration
    ) = ballisticCalibration.changeActiveAmmunition((event as CalibrationEvents.Ammunition.ActiveAmmunitionSelected).value)
}
