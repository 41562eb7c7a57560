/*
 * Stateless reducer that returns whatever showError gives for the passed calculation state, adding
 * no changes of its own.
 */
package com.pelberio.drsconfigurator.application.calibration

internal object BallisticCoefficientCalculationErrorShown : (BallisticCoefficientCalculationState) -> BallisticCoefficientCalculationState {
    override fun invoke(state: BallisticCoefficientCalculationState) =
        state.showError()
}
