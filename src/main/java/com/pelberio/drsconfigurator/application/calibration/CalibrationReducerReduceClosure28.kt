package com.pelberio.drsconfigurator.application.calibration

import com.pelberio.drsconfigurator.application.root.AppState

internal class CalibrationReducerReduceClosure28(private val state: AppState) :
    (BallisticCoefficientCalculationState) -> BallisticCoefficientCalculationState {
    override fun invoke(calculationState: BallisticCoefficientCalculationState) =
        calculationState.validate(state.measurementSystem)
}
