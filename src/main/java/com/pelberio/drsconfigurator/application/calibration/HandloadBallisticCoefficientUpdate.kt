/*
 * Sets the handload ammunition ballistic coefficient on a calibration. Inside
 * updateHandloadAmmunitionValues, the event's value, wrapped by BallisticCoefficient.value, and
 * its calculationModel go together to updateBallisticCoefficient.
 */
package com.pelberio.drsconfigurator.application.calibration

import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import com.pelberio.shared.domain.models.configuration.BallisticCalibration
import com.pelberio.shared.domain.models.values.BallisticCoefficient

internal class HandloadBallisticCoefficientUpdate(private val event: Event) :
    (BallisticCalibration) -> Unit {
    override fun invoke(calibration: BallisticCalibration) {
        calibration.updateHandloadAmmunitionValues { values ->
            values.updateBallisticCoefficient(
                BallisticCoefficient.value((event as CalibrationEvents.Ammunition.Handload.BallisticCoefficientChanged).value),
                (event as CalibrationEvents.Ammunition.Handload.BallisticCoefficientChanged).calculationModel
            )
        }
    }
}
