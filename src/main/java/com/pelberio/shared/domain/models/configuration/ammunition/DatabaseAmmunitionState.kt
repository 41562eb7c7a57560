/*
 * An immutable snapshot of a DatabaseAmmunition that exposes values and info only when a source
 * record is assigned.
 */
package com.pelberio.shared.domain.models.configuration.ammunition

import com.pelberio.shared.domain.models.source.Ammunition

import java.util.UUID

data class DatabaseAmmunitionState(
    val id: UUID,
    val ammunition: Ammunition?,
    val configuredValues: DatabaseAmmunitionValues
) {
    val hasAssignedAmmunition = ammunition != null

    /**
     * The bullet weight comes from the record, and velocity and coefficients come from the
     * configured values. The result is null when no record is assigned.
     */
    val values: AmmunitionValues?
        get() = ammunition?.let {
            AmmunitionValues(
                bulletWeight = it.bulletWeight,
                muzzleVelocity = configuredValues.muzzleVelocity,
                ballisticCoefficients = configuredValues.ballisticCoefficients,
            )
        }

    val info: AmmunitionInfo?
        get() = ammunition

}
