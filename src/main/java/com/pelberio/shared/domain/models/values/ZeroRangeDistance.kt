/*
 * Models the zero range distance as a decimal measurement whose metric configuration is built once
 * in CONFIGURATION, with the yard configuration derived from it. The factories pass the caller's
 * measurement system and an optional value to MeasurementValue.decimal and keep the default
 * configuration.
 */
package com.pelberio.shared.domain.models.values

import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystemConstants
import com.pelberio.shared.domain.models.values.measurement.MeasurementValue
import com.pelberio.shared.domain.models.values.measurement.MeasurementValueConverters
import com.pelberio.shared.domain.models.values.measurement.decimal.DecimalMeasurementValue
import com.pelberio.shared.domain.models.values.measurement.decimal.DecimalMeasurementValueConfiguration
import com.pelberio.shared.domain.models.values.measurement.decimal.convert
import com.pelberio.shared.domain.models.values.measurement.decimal.decimal

import java.math.BigDecimal

data class ZeroRangeDistance(
    override val value: MeasurementValue<BigDecimal>,
    override val configuration: MeasurementValue<DecimalMeasurementValueConfiguration> = CONFIGURATION
) : DecimalMeasurementValue {

    companion object {

        /**
         * The metric side uses whole meters from 10 to 900 with a default of 100. convert builds
         * the yard side with YARDS_TO_METER and an extra 100.0 argument that the Windage
         * conversion does not pass.
         */
        val CONFIGURATION = MeasurementValue.metric(
            DecimalMeasurementValueConfiguration.fromIntValues(
                MeasurementSystemConstants.Units.METER,
                MeasurementValueConverters.METER_TO_YARDS,
                10..900,
                100
            )
        ) { metricConfig ->
            metricConfig.convert(
                MeasurementSystemConstants.Units.YARDS,
                MeasurementValueConverters.YARDS_TO_METER,
                100.0
            )
        }

        /**
         * Passes null to value, so the result depends on how MeasurementValue.decimal treats a
         * missing value under CONFIGURATION.
         */
        fun default(measurementSystem: MeasurementSystem): ZeroRangeDistance {
            return value(null, measurementSystem)
        }

        fun value(value: BigDecimal? = null, measurementSystem: MeasurementSystem): ZeroRangeDistance {
            return ZeroRangeDistance(
                MeasurementValue.decimal(value, CONFIGURATION, measurementSystem)
            )
        }
    }
}
