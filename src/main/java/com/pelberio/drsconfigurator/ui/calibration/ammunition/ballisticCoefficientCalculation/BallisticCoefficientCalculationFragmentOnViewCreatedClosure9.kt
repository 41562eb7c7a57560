package com.pelberio.drsconfigurator.ui.calibration.ammunition.ballisticCoefficientCalculation

import java.math.BigDecimal

import kotlin.jvm.internal.FunctionReferenceImpl

internal class BallisticCoefficientCalculationFragmentOnViewCreatedClosure9(viewModel: Any?) : FunctionReferenceImpl(1, viewModel, BallisticCoefficientCalculationViewModel::class.java, "onAirPressureChanged", "onAirPressureChanged(Ljava/math/BigDecimal;)V", 0), Function1<BigDecimal, Unit> {
    override fun invoke(decimal: BigDecimal) {
        (this.receiver as BallisticCoefficientCalculationViewModel).onAirPressureChanged(decimal)
    }
}
