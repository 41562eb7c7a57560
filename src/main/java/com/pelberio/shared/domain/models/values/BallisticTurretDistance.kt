/*
 * Models a turret distance that has both a metric and an imperial form. CONFIGURATION defines the
 * metric setup in meters with a 0 to 2000 range and derives the imperial setup from it. value
 * builds an instance through MeasurementValue.decimal, passing that configuration and the caller's
 * measurement system.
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

data class BallisticTurretDistance(
    override val value: MeasurementValue<BigDecimal>,
    override val configuration: MeasurementValue<DecimalMeasurementValueConfiguration> = CONFIGURATION
) : DecimalMeasurementValue {

    companion object {

        /**
         * The imperial configuration is not written out on its own: the lambda converts the metric
         * one, switching the unit to yards and the converter to yards-to-meter. The metric range
         * and default are therefore the source for both systems.
         */
        val CONFIGURATION = MeasurementValue.metric(
            metricValue = DecimalMeasurementValueConfiguration.fromIntValues(
                unit = MeasurementSystemConstants.Units.METER,
                converter = MeasurementValueConverters.METER_TO_YARDS,
                range = 0..2000,
                defaultValue = 0
            ),
            imperialConverter = { metricConfig: DecimalMeasurementValueConfiguration ->

                metricConfig.convert(
                    newUnit = MeasurementSystemConstants.Units.YARDS,
                    newConverter = MeasurementValueConverters.YARDS_TO_METER
                )
            }
        )

        /**
         * measurementSystem has no default, so every caller must choose one, including default
         * below. A null value is passed on to MeasurementValue.decimal together with
         * CONFIGURATION.
         */
        fun value(
            value: BigDecimal? = null,
            measurementSystem: MeasurementSystem
        ) = BallisticTurretDistance(
            value = MeasurementValue.decimal(
                value = value,
                configuration = CONFIGURATION,
                measurementSystem = measurementSystem
            )
        )

        fun default(measurementSystem: MeasurementSystem): BallisticTurretDistance = value(
            measurementSystem = measurementSystem
        )
    }
}
