/*
 * Models wind speed with a metric and an imperial form, holding MeasurementValue wrappers for both
 * the number and its configuration. The metric configuration in metres per second is the source,
 * and the miles-per-hour configuration is derived from it inside MeasurementValue.metric. value()
 * passes the raw number, CONFIGURATION and the measurement system to MeasurementValue.decimal, and
 * default() is value() with null.
 */
package com.pelberio.shared.domain.models.values

import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystemConstants
import com.pelberio.shared.domain.models.values.decimal.DecimalScaling
import com.pelberio.shared.domain.models.values.measurement.MeasurementValue
import com.pelberio.shared.domain.models.values.measurement.MeasurementValueConverters
import com.pelberio.shared.domain.models.values.measurement.decimal.DecimalMeasurementValue
import com.pelberio.shared.domain.models.values.measurement.decimal.DecimalMeasurementValueConfiguration
import com.pelberio.shared.domain.models.values.measurement.decimal.convert
import com.pelberio.shared.domain.models.values.measurement.decimal.decimal
import java.math.BigDecimal

data class WindSpeed(
    override val value: MeasurementValue<BigDecimal>,
    override val configuration: MeasurementValue<DecimalMeasurementValueConfiguration> = CONFIGURATION
) : DecimalMeasurementValue {

    companion object {
        /**
         * The metric bounds are 0 to 30 metres per second with a default of 0. Its scaling keeps
         * up to three fraction digits, where Tolerance keeps none.
         */
        val CONFIGURATION = MeasurementValue.metric(
            DecimalMeasurementValueConfiguration.fromDoubleValues(
                unit = MeasurementSystemConstants.Units.METER_PER_SECOND,
                converter = MeasurementValueConverters.METER_PER_SECOND_TO_MILES_PER_HOUR,
                range = 0.0..30.0,
                defaultValue = 0.0,
                scaling = DecimalScaling(maxFractionDigits = 3)
            )
        ) { metricConfig ->
            // Imperial configuration derived from the metric one
            metricConfig.convert(
                newUnit = MeasurementSystemConstants.Units.MILES_PER_HOUR,
                newConverter = MeasurementValueConverters.MILES_PER_HOUR_TO_METER_PER_SECOND
            )
        }

        fun default(measurementSystem: MeasurementSystem) =
            value(value = null, measurementSystem = measurementSystem)

        /**
         * The measurement system has no default value, so each call site must pass one.
         */
        fun value(
            value: BigDecimal? = null,
            measurementSystem: MeasurementSystem,
        ) =
            WindSpeed(
                value = MeasurementValue.decimal(
                    value = value,
                    configuration = CONFIGURATION,
                    measurementSystem = measurementSystem
                )
            )
    }
}
