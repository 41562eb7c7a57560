/*
 * Bundles the sight height, ammunition values and external conditions into one immutable value
 * used as the input for a zero range distance calculation.
 */
package com.pelberio.shared.domain.models.configuration.zeroRangeDistance

import com.pelberio.shared.domain.models.base.ValueObject
import com.pelberio.shared.domain.models.configuration.ammunition.AmmunitionValues
import com.pelberio.shared.domain.models.configuration.externalConditions.ExternalConditions
import com.pelberio.shared.domain.models.values.SightHeight

data class ZeroRangeDistanceCalculationInput(
    val sightHeight: SightHeight,
    val ammunitionValues: AmmunitionValues,
    val externalConditions: ExternalConditions,
) : ValueObject
