/*
 * Pairs a decimal value configuration (unit, optional range, default and scaling) with a converter
 * that takes a value and a scaling. The factories build the inner configuration from Int or Double
 * inputs and attach the converter. The read-only properties and validation hand straight through
 * to that inner configuration. Range edits return a new instance through copy and leave the
 * receiver unchanged.
 */
package com.pelberio.shared.domain.models.values.measurement.decimal

import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystemConstants.Units
import com.pelberio.shared.domain.models.shared.scale
import com.pelberio.shared.domain.models.shared.toScaledBigDecimal
import com.pelberio.shared.domain.models.values.decimal.DecimalScaling
import com.pelberio.shared.domain.models.values.decimal.DecimalValueConfiguration
import java.math.BigDecimal

data class DecimalMeasurementValueConfiguration(
    val converter: (BigDecimal, DecimalScaling) -> BigDecimal,
    val valueConfiguration: DecimalValueConfiguration
) {

    companion object {
        /**
         * Double inputs are passed on with the caller's scaling, while the Int factory passes no
         * scaling and leaves it to DecimalValueConfiguration.fromIntValues.
         */
        fun fromDoubleValues(
            unit: Units,
            converter: (BigDecimal, DecimalScaling) -> BigDecimal,
            range: ClosedRange<Double>?,
            defaultValue: Double,
            scaling: DecimalScaling
        ): DecimalMeasurementValueConfiguration =
            DecimalMeasurementValueConfiguration(
                converter = converter,
                valueConfiguration = DecimalValueConfiguration.fromDoubleValues(
                    unit = unit,
                    range = range,
                    defaultValue = defaultValue,
                    scaling = scaling
                )
            )

        fun fromIntValues(
            unit: Units,
            converter: (BigDecimal, DecimalScaling) -> BigDecimal,
            range: ClosedRange<Int>?,
            defaultValue: Int
        ): DecimalMeasurementValueConfiguration =
            DecimalMeasurementValueConfiguration(
                converter = converter,
                valueConfiguration = DecimalValueConfiguration.fromIntValues(
                    unit = unit,
                    range = range,
                    defaultValue = defaultValue
                )
            )
    }

    val scaling: DecimalScaling
        get() = valueConfiguration.scaling

    val range: ClosedRange<BigDecimal>?
        get() = valueConfiguration.range

    val defaultValue: BigDecimal
        get() = valueConfiguration.defaultValue

    val unit: Units
        get() = valueConfiguration.unit

    fun isValueValid(value: BigDecimal): Boolean = valueConfiguration.isValueValid(value)

    /**
     * Replaces only the lower bound, which is scaled first; for example a range of 1..10 with a
     * start of 3 becomes 3..10, and the converter, unit and default stay as they were.
     */
    fun updateRangeStart(rangeStart: BigDecimal): DecimalMeasurementValueConfiguration {
        val scaledRangeStart = rangeStart.scale(scaling)
        val currentRange = range

        // Keeps the current upper bound, or an effectively unbounded one when there is no range
        val rangeEnd = currentRange?.endInclusive ?: Double.MAX_VALUE.toScaledBigDecimal(scaling)
        val newRange: ClosedRange<BigDecimal> = scaledRangeStart..rangeEnd

        // The nested copy swaps the range inside the inner configuration and keeps the outer
        // converter.
        return copy(valueConfiguration = valueConfiguration.copy(range = newRange))
    }
}
