/*
 * Models windage as a decimal measurement whose limits are fixed once in CONFIGURATION. The
 * companion builds the metric configuration, derives the inch configuration from it through
 * convert, and both factories wrap a MeasurementValue.decimal built from CONFIGURATION and the
 * caller's measurement system.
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

data class Windage(
    override val value: MeasurementValue<BigDecimal>,
    override val configuration: MeasurementValue<DecimalMeasurementValueConfiguration> = CONFIGURATION
) : DecimalMeasurementValue {

    companion object {

        /**
         * The metric side uses centimeters with CENTIMETERS_TO_INCH, a range of 0.0 to 30.0, a
         * default of 0.0 and DecimalScaling(2). The lambda builds the inch side from it with
         * INCH_TO_CENTIMETERS.
         */
        val CONFIGURATION = MeasurementValue.metric(
            DecimalMeasurementValueConfiguration.fromDoubleValues(
                MeasurementSystemConstants.Units.CENTIMETER,
                MeasurementValueConverters.CENTIMETERS_TO_INCH,
                0.0..30.0,
                0.0,
                DecimalScaling(2)
            )
        ) { metricConfig ->
            metricConfig.convert(
                MeasurementSystemConstants.Units.INCH,
                MeasurementValueConverters.INCH_TO_CENTIMETERS
            )
        }

        fun default(measurementSystem: MeasurementSystem): Windage {
            return value(null, measurementSystem)
        }

        /**
         * The inner value is built from CONFIGURATION, and the constructor's configuration also
         * defaults to CONFIGURATION, so the two agree. MeasurementValue.decimal decides what a
         * null value becomes.
         */
        fun value(value: BigDecimal? = null, measurementSystem: MeasurementSystem): Windage {
            return Windage(
                MeasurementValue.decimal(value, CONFIGURATION, measurementSystem)
            )
        }
    }
}
