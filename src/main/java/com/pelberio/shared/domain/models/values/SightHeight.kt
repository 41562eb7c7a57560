/*
 * Models a sight height as a decimal measurement in centimeters on the metric side, with an inch
 * side derived from it. The factories send the optional raw value and the measurement system
 * through MeasurementValue.decimal with the shared CONFIGURATION. The resulting instance holds
 * that value and the configuration it was built with.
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

/**
 * Unless a caller passes one, configuration falls back to the companion CONFIGURATION, so every
 * factory-made instance shares it.
 */
data class SightHeight(
    override val value: MeasurementValue<BigDecimal>,
    override val configuration: MeasurementValue<DecimalMeasurementValueConfiguration> = CONFIGURATION
) : DecimalMeasurementValue {

    /**
     * The metric settings are centimeters from 1.0 to 10.0, default 5.0, DecimalScaling(1). The
     * inch side comes from convert with INCH_TO_CENTIMETERS and an extra argument of 1.5.
     */
    companion object {
        // The imperial configuration is derived from the metric one
        val CONFIGURATION = MeasurementValue.metric(
            DecimalMeasurementValueConfiguration.fromDoubleValues(
                unit = MeasurementSystemConstants.Units.CENTIMETER,
                converter = MeasurementValueConverters.CENTIMETERS_TO_INCH,
                range = 1.0..10.0,
                defaultValue = 5.0,
                scaling = DecimalScaling(1)
            )
        ) { metricConfig ->
            metricConfig.convert(MeasurementSystemConstants.Units.INCH, MeasurementValueConverters.INCH_TO_CENTIMETERS, 1.5)
        }

        /**
         * Delegates with a null value, so the configuration decides what a default sight height
         * holds.
         */
        fun default(
            measurementSystem: MeasurementSystem
        ) = value(null, measurementSystem)

        fun value(
            value: BigDecimal? = null,
            measurementSystem: MeasurementSystem
        ): SightHeight =
            SightHeight(MeasurementValue.decimal(value, CONFIGURATION, measurementSystem))
    }
}
