/*
 * Sets the measurement point two type on the calculation input from a
 * MeasurementPointTwoTypeChanged event.
 */
package com.pelberio.drsconfigurator.application.calibration

import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import com.pelberio.shared.domain.models.configuration.ballisticCoefficient.BallisticCoefficientCalculationInput

internal class CalculationInputMeasurementPointTwoTypeUpdate(private val event: Event) :
    (BallisticCoefficientCalculationInput) -> Unit {
    override fun invoke(input: BallisticCoefficientCalculationInput) {
        // The event value goes through unchanged, with no unit conversion; any other event type
        // throws ClassCastException.
        input.changeMeasurementPointTwoType((event as CalibrationEvents.BallisticCoefficientCalculation.MeasurementPointTwoTypeChanged).value)
    }
}
