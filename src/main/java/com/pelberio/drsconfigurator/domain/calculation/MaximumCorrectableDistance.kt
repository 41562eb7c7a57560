/*
 * Represents a maximum correctable distance as a decimal measurement with a metric form in meters
 * and an imperial form in yards. Both forms come from one shared configuration. The companion
 * builds instances through MeasurementValue.decimal, so each value is tied to a measurement system
 * when it is created.
 */
package com.pelberio.drsconfigurator.domain.calculation

import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystemConstants
import com.pelberio.shared.domain.models.values.measurement.MeasurementValue
import com.pelberio.shared.domain.models.values.measurement.MeasurementValueConverters
import com.pelberio.shared.domain.models.values.measurement.decimal.DecimalMeasurementValue
import com.pelberio.shared.domain.models.values.measurement.decimal.DecimalMeasurementValueConfiguration
import com.pelberio.shared.domain.models.values.measurement.decimal.convert
import com.pelberio.shared.domain.models.values.measurement.decimal.decimal

import java.math.BigDecimal

class MaximumCorrectableDistance(
    override val value: MeasurementValue<BigDecimal>,
    override val configuration: MeasurementValue<DecimalMeasurementValueConfiguration> = CONFIGURATION
) : DecimalMeasurementValue {
    companion object {
        /**
         * The metric configuration is built from int values with meter units and the meter-to-yard
         * converter. The lambda derives the imperial configuration from it by converting to yards
         * with the yard-to-meter converter.
         */
        val CONFIGURATION = MeasurementValue.metric(
            DecimalMeasurementValueConfiguration.fromIntValues(
                MeasurementSystemConstants.Units.METER,
                MeasurementValueConverters.METER_TO_YARDS,
                null,
                0
            )
        ) { metricConfig ->
            metricConfig.convert(MeasurementSystemConstants.Units.YARDS, MeasurementValueConverters.YARDS_TO_METER)
        }

        /**
         * Passes a null value, so the instance holds whatever MeasurementValue.decimal produces
         * when no number is given.
         */
        fun default(measurementSystem: MeasurementSystem) =
            value(measurementSystem = measurementSystem)

        /**
         * Uses CONFIGURATION both for the inner decimal and, through the constructor's default,
         * for the outer configuration, so the two always match.
         */
        fun value(
            value: BigDecimal? = null,
            measurementSystem: MeasurementSystem
        ) = MaximumCorrectableDistance(
            MeasurementValue.decimal(
                value = value,
                configuration = CONFIGURATION,
                measurementSystem = measurementSystem
            )
        )
    }
}
