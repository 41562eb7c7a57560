/*
 * Pairs a computed zero range distance with its elevation as one immutable value; neither field is
 * nullable.
 */
package com.pelberio.shared.domain.models.configuration.zeroRangeDistance

import com.pelberio.shared.domain.models.base.ValueObject
import com.pelberio.shared.domain.models.values.Elevation
import com.pelberio.shared.domain.models.values.ZeroRangeDistance

data class CalculatedZeroRangeDistance(
    val value: ZeroRangeDistance,
    val elevation: Elevation
) : ValueObject
