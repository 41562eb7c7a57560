/*
 * Sets a calibration's calculation model from a CalculationModelChanged event held since
 * construction, applied only when the object is invoked.
 */
package com.pelberio.drsconfigurator.application.calibration

import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import com.pelberio.shared.domain.models.configuration.BallisticCalibration

class CalculationModelUpdate(private val event: Event) : (BallisticCalibration) -> Unit {
    /**
     * The cast throws ClassCastException if the held event is of another type.
     */
    override fun invoke(
            ballisticCalibration: BallisticCalibration
    ) = ballisticCalibration
            .changeCalculationModel((event as CalibrationEvents.Ammunition.CalculationModelChanged).calculationModel)
}
