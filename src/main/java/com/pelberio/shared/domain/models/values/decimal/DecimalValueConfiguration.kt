/*
 * Builds decimal value configurations and checks values against an optional range. The factories
 * turn Int, Long or Double inputs into BigDecimal through the shared toBigDecimal and scale
 * helpers. Range bounds are mapped the same way as the default, so both share the stored scaling.
 */
package com.pelberio.shared.domain.models.values.decimal

import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystemConstants.Units
import com.pelberio.shared.domain.models.shared.map
import com.pelberio.shared.domain.models.shared.scale
import com.pelberio.shared.domain.models.shared.toBigDecimal
import java.math.BigDecimal

/**
 * Configuration of a decimal value: its unit, optional valid range, default value and scaling.
 */
data class DecimalValueConfiguration(
    val unit: Units,
    val range: ClosedRange<BigDecimal>?,
    val defaultValue: BigDecimal,
    val scaling: DecimalScaling,
) {
    /**
     * A null range accepts every value. Otherwise contains checks both bounds inclusively with
     * compareTo, so 1.0 and 1.00 compare equal.
     */
    fun isValueValid(value: BigDecimal): Boolean = (range == null || range.contains(value))

    companion object {
        // Both bounds and the default go through scale(NONE), matching the NONE scaling that is
        // stored.
        fun fromIntValues(
            unit: Units,
            range: ClosedRange<Int>?,
            defaultValue: Int
        ): DecimalValueConfiguration =
            DecimalValueConfiguration(
                unit = unit,
                range = range?.map { it.toBigDecimal().scale(DecimalScaling.NONE) },
                defaultValue = defaultValue.toBigDecimal().scale(DecimalScaling.NONE),
                scaling = DecimalScaling.NONE
            )

        // Works like fromIntValues, but for Long inputs.
        fun fromLongValues(
            unit: Units,
            range: ClosedRange<Long>?,
            defaultValue: Long
        ): DecimalValueConfiguration =
            DecimalValueConfiguration(
                unit = unit,
                range = range?.map { it.toBigDecimal().scale(DecimalScaling.NONE) },
                defaultValue = defaultValue.toBigDecimal().scale(DecimalScaling.NONE),
                scaling = DecimalScaling.NONE
            )

        // The caller's scaling is applied to both bounds and the default before it is stored, so
        // validation and the default use the same scaling.
        fun fromDoubleValues(
            unit: Units,
            range: ClosedRange<Double>?,
            defaultValue: Double,
            scaling: DecimalScaling
        ): DecimalValueConfiguration =
            DecimalValueConfiguration(
                unit = unit,
                range = range?.map { it.toBigDecimal().scale(scaling) },
                defaultValue = defaultValue.toBigDecimal().scale(scaling),
                scaling = scaling
            )
    }
}
