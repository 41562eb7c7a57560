/*
 * Writes the reference ballistic coefficient into the calculation input. The value from a
 * ReferenceBallisticCoefficientChanged event is wrapped by BallisticCoefficient.value and passed
 * to updateReferenceBallisticCoefficient.
 */
package com.pelberio.drsconfigurator.application.calibration

import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import com.pelberio.shared.domain.models.configuration.ballisticCoefficient.BallisticCoefficientCalculationInput
import com.pelberio.shared.domain.models.values.BallisticCoefficient

internal class CalculationInputReferenceBallisticCoefficientUpdate(private val event: Event) :
    (BallisticCoefficientCalculationInput) -> Unit {
    override fun invoke(input: BallisticCoefficientCalculationInput) {
        input.updateReferenceBallisticCoefficient(
            BallisticCoefficient.value((event as CalibrationEvents.BallisticCoefficientCalculation.ReferenceBallisticCoefficientChanged).value)
        )
    }
}
