/*
 * Describes one ammunition type, with its weight, velocity and ballistic coefficients.
 */
package com.pelberio.shared.domain.models.source

import com.pelberio.shared.domain.models.base.ValueObject
import com.pelberio.shared.domain.models.configuration.ammunition.AmmunitionInfo
import com.pelberio.shared.domain.models.configuration.ammunition.BallisticCoefficients
import com.pelberio.shared.domain.models.values.BulletWeight
import com.pelberio.shared.domain.models.values.MuzzleVelocity

/**
 * The name, caliber and manufacturerName fields implement AmmunitionInfo. The other fields belong
 * to this class alone. As a data class, it compares by value.
 */
data class Ammunition(
    val externalId: Int,
    override val name: String,
    override val caliber: String,
    val bulletWeight: BulletWeight,
    val muzzleVelocity: MuzzleVelocity,
    val ballisticCoefficients: BallisticCoefficients,
    override val manufacturerName: String
) : ValueObject, AmmunitionInfo
