/*
 * Hands a calibration a BallisticCoefficientValuesUpdate built from the stored event, for
 * updateDatabaseAmmunitionValues to apply to its database ammunition values.
 */
package com.pelberio.drsconfigurator.application.calibration

import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import com.pelberio.shared.domain.models.configuration.BallisticCalibration

class DatabaseAmmunitionBallisticCoefficientUpdate(private val event: Event) : (BallisticCalibration) -> Unit {
    override fun invoke(
            calibration: BallisticCalibration
    ) = calibration.updateDatabaseAmmunitionValues(BallisticCoefficientValuesUpdate(event))
}
