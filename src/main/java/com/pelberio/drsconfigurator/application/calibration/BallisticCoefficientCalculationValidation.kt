/*
 * Validates a calculation state and returns whatever validate yields. The measurement system is
 * read from the captured AppState on each call, not fixed at construction.
 */
package com.pelberio.drsconfigurator.application.calibration

import com.pelberio.drsconfigurator.application.root.AppState

internal class BallisticCoefficientCalculationValidation(private val state: AppState) :
    (BallisticCoefficientCalculationState) -> BallisticCoefficientCalculationState {
    override fun invoke(calculationState: BallisticCoefficientCalculationState) =
        calculationState.validate(state.measurementSystem)
}
