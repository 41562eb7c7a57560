/*
 * Represents an elevation as a decimal measurement with two-decimal scaling, kept in centimeters
 * for metric and inches for imperial. The imperial configuration is derived from the metric one.
 * value wraps the output of MeasurementValue.decimal, and default is value with nothing supplied
 * and the unchanged CONFIGURATION.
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

data class Elevation(
    override val value: MeasurementValue<BigDecimal>,
    override val configuration: MeasurementValue<DecimalMeasurementValueConfiguration> = CONFIGURATION,

) : DecimalMeasurementValue {

    companion object {
        fun value(
            value: BigDecimal? = null,
            measurementSystem: MeasurementSystem,
        ) = MeasurementValue
            .decimal(value, CONFIGURATION, measurementSystem)
            .let(::Elevation)

        /**
         * Unlike the distance configuration, this one is built from doubles, passes null and 0.0
         * alongside DecimalScaling(2), and calls convert with no third argument.
         */
        val CONFIGURATION = MeasurementValue.metric(
            DecimalMeasurementValueConfiguration.fromDoubleValues(
                MeasurementSystemConstants.Units.CENTIMETER,
                MeasurementValueConverters.CENTIMETERS_TO_INCH,
                null,
                0.0,
                DecimalScaling(2),
            )
        ) { metricConfig ->
            metricConfig.convert(MeasurementSystemConstants.Units.INCH, MeasurementValueConverters.INCH_TO_CENTIMETERS)
        }

        /**
         * No range adjustment follows, so every default elevation carries the base CONFIGURATION
         * and whatever decimal builds for a null value.
         */
        fun default(measurementSystem: MeasurementSystem) = value(measurementSystem = measurementSystem)
    }
}
