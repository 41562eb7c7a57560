/*
 * Builds a mapper over database ammunition values that turns a muzzle velocity change event into a
 * MuzzleVelocity, using the measurement system of the AppState given at construction.
 */
package com.pelberio.drsconfigurator.application.calibration

import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import com.pelberio.drsconfigurator.application.root.AppState
import com.pelberio.shared.domain.models.configuration.ammunition.DatabaseAmmunitionValues
import com.pelberio.shared.domain.models.values.MuzzleVelocity

class MuzzleVelocityValuesUpdate(
    private val event: Event,
    private val state: AppState
) : (DatabaseAmmunitionValues) -> DatabaseAmmunitionValues {
    /**
     * Casting the event to MuzzleVelocityChanged throws for any other event type when the mapper
     * is applied.
     */
    override fun invoke(
        values: DatabaseAmmunitionValues
    ) = values.updateMuzzleVelocity(
            MuzzleVelocity.value(
                    (event as CalibrationEvents.Ammunition.Database.MuzzleVelocityChanged).value,
                    state.measurementSystem
            )
    )
}
