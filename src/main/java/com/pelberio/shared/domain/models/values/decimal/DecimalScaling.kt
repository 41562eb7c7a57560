package com.pelberio.shared.domain.models.values.decimal

import java.math.RoundingMode

/**
 * Represents the scaling configuration for a decimal value.
 *
 * This class is used to define how a decimal value should be scaled and rounded.
 *
 * @property maxFractionDigits The maximum number of digits allowed in the fractional part of the decimal value.
 * @property roundingMode The [RoundingMode] defining how values should be rounded during scaling.
 */
data class DecimalScaling(
    val maxFractionDigits: Int,
    val roundingMode: RoundingMode = RoundingMode.HALF_UP
) {
    companion object {
        /**
         * Scaling with no fraction digits, using the default rounding mode.
         */
        val NONE = DecimalScaling(0)
    }
}
