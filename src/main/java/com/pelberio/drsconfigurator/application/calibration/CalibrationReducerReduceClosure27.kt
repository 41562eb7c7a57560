package com.pelberio.drsconfigurator.application.calibration

internal object CalibrationReducerReduceClosure27 :
    (BallisticCoefficientCalculationState) -> BallisticCoefficientCalculationState {
    override fun invoke(state: BallisticCoefficientCalculationState) = state.dismissError()
}
