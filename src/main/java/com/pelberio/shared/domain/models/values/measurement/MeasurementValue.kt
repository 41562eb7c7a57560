/*
 * Holds one quantity in both metric and imperial form and returns the one for a chosen system; the
 * factories fill in the other side by converting once.
 */
package com.pelberio.shared.domain.models.values.measurement

import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem

data class MeasurementValue<out T>(
    val metricValue: T,
    val imperialValue: T
) {
    /**
     * As an expression over the enum, this when must cover every MeasurementSystem constant, so
     * adding a system breaks compilation here.
     */
    operator fun get(measurementSystem: MeasurementSystem): T = when (measurementSystem) {
        MeasurementSystem.METRIC -> metricValue
        MeasurementSystem.IMPERIAL -> imperialValue
    }

    companion object {
        /**
         * The converter runs once, at creation; the result is stored, not recomputed on reads.
         */
        fun <T> metric(
            metricValue: T,
            imperialConverter: (T) -> T
        ): MeasurementValue<T> =
            MeasurementValue(metricValue, imperialConverter(metricValue))

        fun <T> imperial(
            imperialValue: T,
            metricConverter: (T) -> T
        ): MeasurementValue<T> =
            MeasurementValue(metricConverter(imperialValue), imperialValue)

        /**
         * Either system reads back null.
         */
        fun <T> empty(): MeasurementValue<T?> = MeasurementValue(null, null)
    }
}
