/*
 * Forwards each distance-between-measuring-points value to the receiver's
 * onDistanceBetweenMeasuringPointsChanged, letting a plain function type carry this view model
 * update.
 */
package com.pelberio.drsconfigurator.ui.calibration.ammunition.ballisticCoefficientCalculation

import java.math.BigDecimal

internal class DistanceBetweenMeasuringPointsChangeListener(private val receiver: Any?) : Function1<BigDecimal, Unit> {
    /**
     * The cast runs on every call, so a null or wrongly typed receiver throws only when a value
     * arrives.
     */
    override fun invoke(decimal: BigDecimal) {
        (this.receiver as BallisticCoefficientCalculationViewModel).onDistanceBetweenMeasuringPointsChanged(decimal)
    }
}
