/*
 * Models air temperature as a decimal measurement in Celsius on the metric side, with a Fahrenheit
 * side derived from it. Values are built only through the companion factories, which combine an
 * optional raw number, the shared CONFIGURATION and the caller's measurement system in
 * MeasurementValue.decimal.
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
 * Each instance pairs its value with a configuration that defaults to the shared CONFIGURATION.
 */
data class Temperature(
    override val value: MeasurementValue<BigDecimal>,
    override val configuration: MeasurementValue<DecimalMeasurementValueConfiguration> = CONFIGURATION
) : DecimalMeasurementValue {

    /**
     * Metric settings run from -20.0 to 50.0 °C with default 15.0 and DecimalScaling(0). Unlike
     * SightHeight, the Fahrenheit side calls convert with FAHRENHEIT_TO_CELSIUS and no extra
     * argument.
     */
    companion object {
        // The imperial configuration is derived from the metric one
        val CONFIGURATION = MeasurementValue.metric(
            DecimalMeasurementValueConfiguration.fromDoubleValues(
                unit = MeasurementSystemConstants.Units.CELSIUS,
                converter = MeasurementValueConverters.CELSIUS_TO_FAHRENHEIT,
                range  = -20.0..50.0,
                defaultValue = 15.0,
                scaling = DecimalScaling(0)
            )
        ) { metricConfig ->
            metricConfig.convert(MeasurementSystemConstants.Units.FAHRENHEIT, MeasurementValueConverters.FAHRENHEIT_TO_CELSIUS)
        }

        /**
         * Uses a null value, so the stored number comes from how MeasurementValue.decimal treats
         * null against CONFIGURATION.
         */
        fun default(
            measurementSystem: MeasurementSystem
        ): Temperature = value(null, measurementSystem)

        fun value(
            value: BigDecimal? = null,
            measurementSystem: MeasurementSystem
        ): Temperature =
            Temperature(MeasurementValue.decimal(value, CONFIGURATION, measurementSystem))
    }
}
