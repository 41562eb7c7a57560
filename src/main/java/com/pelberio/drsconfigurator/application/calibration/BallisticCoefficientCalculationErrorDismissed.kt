/*
 * Stateless reducer that returns whatever dismissError gives for the passed calculation state,
 * adding no changes of its own.
 */
package com.pelberio.drsconfigurator.application.calibration

internal object BallisticCoefficientCalculationErrorDismissed :
    (BallisticCoefficientCalculationState) -> BallisticCoefficientCalculationState {
    override fun invoke(state: BallisticCoefficientCalculationState) = state.dismissError()
}
