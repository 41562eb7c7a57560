/*
 * Models a tolerance that has both a metric and an imperial form, holding a MeasurementValue of
 * BigDecimal next to a MeasurementValue of configurations. CONFIGURATION is built once from the
 * centimetre settings, and the imperial half is produced from that metric config rather than
 * written out separately. value() hands the raw number, CONFIGURATION and the caller's measurement
 * system to MeasurementValue.decimal, and default() is value() with null.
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

data class Tolerance(
    override val value: MeasurementValue<BigDecimal>,
    override val configuration: MeasurementValue<DecimalMeasurementValueConfiguration> = CONFIGURATION
) : DecimalMeasurementValue {

    companion object {
        /**
         * The metric side uses centimetres, a range of 0 to 35, a default of 0 and zero fraction
         * digits. It carries the centimetre-to-inch converter, while the imperial copy built in
         * the lambda below carries the inverse inch-to-centimetre converter.
         */
        val CONFIGURATION = MeasurementValue.metric(
            DecimalMeasurementValueConfiguration.fromDoubleValues(
                unit = MeasurementSystemConstants.Units.CENTIMETER,
                converter = MeasurementValueConverters.CENTIMETERS_TO_INCH,
                range = 0.0..35.0,
                defaultValue = 0.0,
                scaling = DecimalScaling(maxFractionDigits = 0)
            )
        ) { metricConfig ->
            // Imperial configuration derived from the metric one
            metricConfig.convert(
                newUnit = MeasurementSystemConstants.Units.INCH,
                newConverter = MeasurementValueConverters.INCH_TO_CENTIMETERS
            )
        }

        /**
         * A measurement system is required even for the default, because the result is built by
         * value(), which has no default for that parameter.
         */
        fun default(measurementSystem: MeasurementSystem) =
            value(value = null, measurementSystem = measurementSystem)

        fun value(
            value: BigDecimal? = null,
            measurementSystem: MeasurementSystem
        ) =
            Tolerance(
                value = MeasurementValue.decimal(
                    value = value,
                    configuration = CONFIGURATION,
                    measurementSystem = measurementSystem
                )
            )
    }
}
