/*
 * Converts a SeaLevel altitude into an air-pressure value that is always expressed in metric
 * units. JvmName exposes this function to Java on class PressureKt instead of the default
 * PressureKtKt.
 */
@file:JvmName("PressureKt")

package com.pelberio.shared.domain.models.values

import com.pelberio.ballisticcore.UnitSystem
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem
import com.pelberio.shared.domain.models.values.decimal.DecimalScaling
import com.pelberio.shared.domain.models.values.measurement.MeasurementValueConverters
import java.math.BigDecimal
import java.math.RoundingMode

fun SeaLevel.toAirPressure(): Pressure {
    return Pressure.value(
        try {
            // Sends the sea level's metric reading through the converter in metric units with
            // scaling 2 and HALF_UP rounding, then casts the result to BigDecimal.
            MeasurementValueConverters.SEA_LEVEL_TO_AIR_PRESSURE(
                metricValue,
                DecimalScaling(2, RoundingMode.HALF_UP),
                UnitSystem.METRIC
            ) as BigDecimal
        } catch (ex: NumberFormatException) {
            // A NumberFormatException becomes a zero pressure instead of propagating.
            BigDecimal.ZERO
        },
        MeasurementSystem.METRIC
    )
}
