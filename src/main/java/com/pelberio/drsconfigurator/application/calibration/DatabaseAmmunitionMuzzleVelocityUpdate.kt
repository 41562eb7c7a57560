/*
 * Works like the ballistic coefficient variant, but the object passed to
 * updateDatabaseAmmunitionValues is a MuzzleVelocityValuesUpdate built from both the event and the
 * app state.
 */
package com.pelberio.drsconfigurator.application.calibration

import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import com.pelberio.drsconfigurator.application.root.AppState
import com.pelberio.shared.domain.models.configuration.BallisticCalibration

class DatabaseAmmunitionMuzzleVelocityUpdate(
        private val event: Event,
        private val state: AppState
) : (BallisticCalibration) -> Unit {
    override fun invoke(
        calibration: BallisticCalibration
    ) = calibration.updateDatabaseAmmunitionValues(MuzzleVelocityValuesUpdate(event, state))
}
