/*
 * Models a maximum distance as a number held in a MeasurementValue tied to one shared
 * configuration. The companion's CONFIGURATION gives a meter-based setting and derives the
 * yard-based one from it. value builds the stored number for the chosen measurement system against
 * that configuration, and default calls value with no number.
 */
package com.pelberio.shared.domain.models.values

import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystemConstants
import com.pelberio.shared.domain.models.values.measurement.MeasurementValue
import com.pelberio.shared.domain.models.values.measurement.MeasurementValueConverters
import com.pelberio.shared.domain.models.values.measurement.decimal.DecimalMeasurementValue
import com.pelberio.shared.domain.models.values.measurement.decimal.DecimalMeasurementValueConfiguration
import com.pelberio.shared.domain.models.values.measurement.decimal.changeUnit
import com.pelberio.shared.domain.models.values.measurement.decimal.decimal

import java.math.BigDecimal

data class MaxDistance(
    override val value: MeasurementValue<BigDecimal>,
    override val configuration: MeasurementValue<DecimalMeasurementValueConfiguration> = CONFIGURATION,
) : DecimalMeasurementValue {
    companion object {
        /**
         * The metric setting takes the meter unit, the meter-to-yard converter, the integer range
         * 100..2000 and 500.
         */
        val CONFIGURATION: MeasurementValue<DecimalMeasurementValueConfiguration> = MeasurementValue.metric(
            DecimalMeasurementValueConfiguration.fromIntValues(
                MeasurementSystemConstants.Units.METER,
                MeasurementValueConverters.METER_TO_YARDS,
                100..2000,
                500,
            ),
        ) { metricConfig ->
            // Imperial variant derived from the metric configuration
            metricConfig.changeUnit(MeasurementSystemConstants.Units.YARDS, MeasurementValueConverters.YARDS_TO_METER)
        }

        fun default(measurementSystem: MeasurementSystem): MaxDistance = value(measurementSystem = measurementSystem)

        /**
         * The same CONFIGURATION builds the number and also fills the constructor's configuration
         * default, so both agree for objects made here.
         */
        fun value(value: BigDecimal? = null, measurementSystem: MeasurementSystem): MaxDistance {
            return MaxDistance(
                value = MeasurementValue.decimal(value, CONFIGURATION, measurementSystem),
            )
        }
    }
}
