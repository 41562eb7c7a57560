/*
 * Applies a finished ballistic coefficient calculation to a calibration. It passes the event's
 * calculationResult to applyBallisticCoefficientCalculationResult and returns nothing.
 */
package com.pelberio.drsconfigurator.application.calibration

import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import com.pelberio.shared.domain.models.configuration.BallisticCalibration

internal class BallisticCoefficientCalculationResultUpdate(private val event: Event) :
    (BallisticCalibration) -> Unit {
    override fun invoke(it: BallisticCalibration) {
        // The event is cast only when invoked, so an event other than CalculationFinished throws
        // ClassCastException here, not at construction.
        it.applyBallisticCoefficientCalculationResult(
            (event as CalibrationEvents.BallisticCoefficientCalculation.CalculationFinished).calculationResult
        )
    }
}
