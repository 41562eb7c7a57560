/*
 * Builds a mapper over database ammunition values from a stored event, which it casts to
 * BallisticCoefficientChanged to pass the event's value and calculation model to
 * updateBallisticCoefficient.
 */
package com.pelberio.drsconfigurator.application.calibration

import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import com.pelberio.shared.domain.models.configuration.ammunition.DatabaseAmmunitionValues
import com.pelberio.shared.domain.models.values.BallisticCoefficient

class BallisticCoefficientValuesUpdate(private val event: Event) : (DatabaseAmmunitionValues) -> DatabaseAmmunitionValues {
    /**
     * The cast runs on each call, so an event of another type throws a ClassCastException only
     * when the mapper is applied.
     */
    override fun invoke(
            values: DatabaseAmmunitionValues
    ) = values.updateBallisticCoefficient(
            BallisticCoefficient.value((event as CalibrationEvents.Ammunition.Database.BallisticCoefficientChanged).value),
            (event as CalibrationEvents.Ammunition.Database.BallisticCoefficientChanged).calculationModel
    )
}
