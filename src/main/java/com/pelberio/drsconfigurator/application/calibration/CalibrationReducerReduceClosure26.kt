package com.pelberio.drsconfigurator.application.calibration

internal object CalibrationReducerReduceClosure26 : (BallisticCoefficientCalculationState) -> BallisticCoefficientCalculationState {
    override fun invoke(state: BallisticCoefficientCalculationState) =
        state.showError()
}
