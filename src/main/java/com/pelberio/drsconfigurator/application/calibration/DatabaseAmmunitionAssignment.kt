/*
 * Assigns ammunition loaded from the database to a calibration, taking it from the
 * SelectedAmmunitionLoaded event given at construction.
 */
package com.pelberio.drsconfigurator.application.calibration

import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import com.pelberio.shared.domain.models.configuration.BallisticCalibration

class DatabaseAmmunitionAssignment(private val event: Event) : (BallisticCalibration) -> Unit {
    /**
     * A mismatched event throws ClassCastException here, at invoke time, not at construction.
     */
    override fun invoke(
        ballisticCalibration: BallisticCalibration
    ) = ballisticCalibration.assignDatabaseAmmunition((event as CalibrationEvents.Ammunition.Database.SelectedAmmunitionLoaded).ammunition)
}
