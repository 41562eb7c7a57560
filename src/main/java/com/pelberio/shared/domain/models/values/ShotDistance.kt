/*
 * Models a shot distance as a decimal measurement whose metric side is in meters and whose
 * imperial side is in yards. The companion factories pass the raw value, the shared CONFIGURATION
 * and the chosen measurement system to MeasurementValue.decimal, so each instance carries both its
 * value and that configuration.
 */
package com.pelberio.shared.domain.models.values

import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystemConstants
import com.pelberio.shared.domain.models.values.decimal.DecimalScaling
import com.pelberio.shared.domain.models.values.measurement.MeasurementValue
import com.pelberio.shared.domain.models.values.measurement.MeasurementValueConverters
import com.pelberio.shared.domain.models.values.measurement.decimal.DecimalMeasurementValue
import com.pelberio.shared.domain.models.values.measurement.decimal.DecimalMeasurementValueConfiguration
import com.pelberio.shared.domain.models.values.measurement.decimal.changeUnit
import com.pelberio.shared.domain.models.values.measurement.decimal.decimal

import java.math.BigDecimal

/**
 * configuration defaults to the companion CONFIGURATION, so the factories below only need to
 * supply the value.
 */
data class ShotDistance(
    override val value: MeasurementValue<BigDecimal>,
    override val configuration: MeasurementValue<DecimalMeasurementValueConfiguration> = CONFIGURATION
) : DecimalMeasurementValue {

    /**
     * The metric side takes meters from 100.0 to 2000.0 with DecimalScaling(0), and its imperial
     * side is built with changeUnit rather than convert.
     */
    companion object {
        // The imperial configuration is derived from the metric one
        val CONFIGURATION = MeasurementValue.metric(
            DecimalMeasurementValueConfiguration.fromDoubleValues(
                unit = MeasurementSystemConstants.Units.METER,
                converter = MeasurementValueConverters.METER_TO_YARDS,
                range = 100.0..2000.0,
                defaultValue = 0.0,
                scaling = DecimalScaling(0)
            )
        ) { metricConfig ->
            metricConfig.changeUnit(MeasurementSystemConstants.Units.YARDS, MeasurementValueConverters.YARDS_TO_METER)
        }

        /**
         * Passes null, so the starting value is chosen by MeasurementValue.decimal from
         * CONFIGURATION.
         */
        fun default(
            measurementSystem: MeasurementSystem
        ) = value(null, measurementSystem)

        fun value(
            value: BigDecimal? = null,
            measurementSystem: MeasurementSystem
        ): ShotDistance =
            ShotDistance(MeasurementValue.decimal(value, CONFIGURATION, measurementSystem))
    }
}
