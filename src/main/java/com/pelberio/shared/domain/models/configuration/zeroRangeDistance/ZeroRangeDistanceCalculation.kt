/*
 * Tracks whether zero range distance calculation is switched on and holds its latest result. A new
 * instance starts inactive with no result.
 */
package com.pelberio.shared.domain.models.configuration.zeroRangeDistance

import com.pelberio.shared.domain.models.base.ValueObject

data class ZeroRangeDistanceCalculation(
    val isActive: Boolean = false,
    val calculatedValues: CalculatedZeroRangeDistance? = null
) : ValueObject {
    internal fun updateCalculatedValues(values: CalculatedZeroRangeDistance): ZeroRangeDistanceCalculation {
        return copy(
            calculatedValues = values
        )
    }

    internal fun activate(isActive: Boolean): ZeroRangeDistanceCalculation {
        return when (isActive) {
            true -> copy(
                isActive = true
            )
            // Switching off also drops calculatedValues, while switching on keeps whatever result
            // was stored.
            false -> copy(
                isActive = false,
                calculatedValues = null
            )
        }
    }
}
