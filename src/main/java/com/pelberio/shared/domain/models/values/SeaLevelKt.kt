/*
 * Converts a Pressure reading into the matching height above sea level, always in metric units.
 * This is the reverse of toAirPressure. JvmName exposes it to Java on class SeaLevelKt rather than
 * SeaLevelKtKt.
 */
@file:JvmName("SeaLevelKt")

package com.pelberio.shared.domain.models.values

import com.pelberio.ballisticcore.UnitSystem
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem
import com.pelberio.shared.domain.models.values.decimal.DecimalScaling
import com.pelberio.shared.domain.models.values.measurement.MeasurementValueConverters
import java.math.BigDecimal
import java.math.RoundingMode

fun Pressure.toSeaLevel(): SeaLevel {
    return SeaLevel.value(
        try {
            // run keeps the Pressure as receiver, so metricValue here is the pressure's metric
            // reading. It is converted with scaling 2 and HALF_UP rounding in metric units.
            this.run {
                MeasurementValueConverters.AIR_PRESSURE_TO_SEA_LEVEL(
                    metricValue,
                    DecimalScaling(2, RoundingMode.HALF_UP),
                    UnitSystem.METRIC
                ) as BigDecimal
            }
        } catch (ex: NumberFormatException) {
            // A NumberFormatException from the conversion yields a fixed height of -500 instead of
            // an exception.
            BigDecimal.valueOf(-500)
        },
        MeasurementSystem.METRIC
    )
}
