/*
 * Carries one most-recommended-distance result, meaning the distance and elevation, tagged with
 * the calibration ID, ammunition ID and calculation model that produced it.
 */
package com.pelberio.shared.domain.models.configuration.mostRecommendedDistance

import com.pelberio.shared.domain.models.base.ValueObject
import com.pelberio.shared.domain.models.configuration.CalculationModel
import com.pelberio.shared.domain.models.configuration.zeroRangeDistance.CalculatedZeroRangeDistance
import java.util.UUID

data class MostRecommendedDistanceCalculationResult(
    val calibrationId: UUID,
    val ammunitionId: UUID,
    val mrd: CalculatedZeroRangeDistance,
    val calculationModel: CalculationModel
) : ValueObject
