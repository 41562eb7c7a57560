/*
 * Writes the muzzle velocity of point two into the calculation input. The value from a
 * MuzzleVelocityPointTwoChanged event is wrapped by MuzzleVelocity.value in the app's measurement
 * system and passed to updateMuzzleVelocityPointTwo.
 */
package com.pelberio.drsconfigurator.application.calibration

import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import com.pelberio.drsconfigurator.application.root.AppState
import com.pelberio.shared.domain.models.configuration.ballisticCoefficient.BallisticCoefficientCalculationInput
import com.pelberio.shared.domain.models.values.MuzzleVelocity

internal class CalculationInputMuzzleVelocityPointTwoUpdate(private val event: Event, private val state: AppState) :
    (BallisticCoefficientCalculationInput) -> Unit {
    override fun invoke(input: BallisticCoefficientCalculationInput) {
        input.updateMuzzleVelocityPointTwo(
            MuzzleVelocity.value(
                (event as CalibrationEvents.BallisticCoefficientCalculation.MuzzleVelocityPointTwoChanged).value,
                state.measurementSystem
            )
        )
    }
}
