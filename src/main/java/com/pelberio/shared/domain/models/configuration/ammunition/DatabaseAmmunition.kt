/*
 * A mutable entity that pairs an optional source Ammunition record with configured velocity and
 * coefficients. Its internal methods change that state. state takes an immutable
 * DatabaseAmmunitionState snapshot, and create rebuilds an entity from one. Assigning a new record
 * overwrites the configured values, while clearing the record keeps them. The values can be handed
 * over to handload ammunition, with the bullet weight taken from the record.
 */
package com.pelberio.shared.domain.models.configuration.ammunition

import com.pelberio.shared.domain.models.base.Entity
import com.pelberio.shared.domain.models.configuration.ballisticCoefficient.BallisticCoefficientCalculationResult
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem
import com.pelberio.shared.domain.models.source.Ammunition

import java.util.UUID

class DatabaseAmmunition private constructor(
    private val id: UUID,
    private var ammunition: Ammunition?,
    private var configuredValues: DatabaseAmmunitionValues
) : Entity {
    /**
     * Builds a new snapshot on every read, so a later reassignment of a field here doesn't change
     * a snapshot already taken.
     */
    val state: DatabaseAmmunitionState
        get() {
            return DatabaseAmmunitionState(id, ammunition, configuredValues)
        }

    internal fun updateValues(update: (DatabaseAmmunitionValues) -> DatabaseAmmunitionValues) {
        configuredValues = update.invoke(configuredValues)
    }

    internal fun assignAmmunition(ammunition: Ammunition) {
        // Reassigning a record with the same externalId does nothing, so any values configured
        // since then survive.
        if (ammunition.externalId == this.ammunition?.externalId) return
        this.ammunition = ammunition
        updateValues {
            DatabaseAmmunitionValues(
                muzzleVelocity = ammunition.muzzleVelocity,
                ballisticCoefficients = ammunition.ballisticCoefficients,
            )
        }
    }

    /**
     * Only the record is dropped, and the configured velocity and coefficients stay.
     */
    internal fun clearAmmunition() {
        this.ammunition = null
    }

    internal fun applyBallisticCoefficientCalculationResult(result: BallisticCoefficientCalculationResult) {
        updateValues {
            it.updateBallisticCoefficient(
                result.ballisticCoefficient,
                result.calculationModel
            )
        }
    }

    /**
     * Returns null when no record is assigned or the record has no bullet weight.
     */
    internal fun transferValuesToHandloadAmmunition(): HandloadAmmunitionValues? {
        return ammunition?.bulletWeight?.let {
            HandloadAmmunitionValues(
                bulletWeight = it,
                muzzleVelocity = state.configuredValues.muzzleVelocity,
                ballisticCoefficients = configuredValues.ballisticCoefficients
            )
        }
    }

    internal fun transferInfoToHandloadAmmunition(): HandloadAmmunitionInfo {
        return HandloadAmmunitionInfo(
            manufacturerName = ammunition?.manufacturerName,
            caliber = ammunition?.caliber,
            name = ammunition?.name
        )
    }

    companion object {
        fun empty(measurementSystem: MeasurementSystem) =
            DatabaseAmmunition(
                UUID.randomUUID(),
                null,
                DatabaseAmmunitionValues.default(measurementSystem)
            )

        fun create(state: DatabaseAmmunitionState): DatabaseAmmunition {
            return DatabaseAmmunition(state.id, state.ammunition, state.configuredValues)
        }
    }
}
