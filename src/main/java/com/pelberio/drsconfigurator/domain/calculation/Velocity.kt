/*
 * Wraps a speed as a decimal measurement value in metres per second, with an imperial form in feet
 * per second. The shared CONFIGURATION supplies the unit, converter, range, default and scaling.
 * The companion factory builds a value for a chosen measurement system by handing CONFIGURATION to
 * MeasurementValue.decimal.
 */
package com.pelberio.drsconfigurator.domain.calculation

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

data class Velocity(
    override val value: MeasurementValue<BigDecimal>,
    override val configuration: MeasurementValue<DecimalMeasurementValueConfiguration> = CONFIGURATION
) : DecimalMeasurementValue {
    companion object {

        /**
         * The metric base accepts 100.0 to 2000.0 with eight-digit scaling. The imperial form is
         * derived by converting this configuration to feet per second, with the reverse converter.
         */
        val CONFIGURATION: MeasurementValue<DecimalMeasurementValueConfiguration> = MeasurementValue.metric(
            metricValue = DecimalMeasurementValueConfiguration.fromDoubleValues(
                unit = MeasurementSystemConstants.Units.METER_PER_SECOND,
                converter = MeasurementValueConverters.METER_PER_SECOND_TO_FEET_PER_SECOND,
                range = 100.0..2000.0,
                defaultValue = 0.0,
                scaling = DecimalScaling(8)
            ),
            imperialConverter = {
                it.convert(
                    newUnit = MeasurementSystemConstants.Units.FEET_PER_SECOND,
                    newConverter = MeasurementValueConverters.FEET_PER_SECOND_TO_METER_PER_SECOND
                )
            }
        )

        /**
         * A null value is passed on to MeasurementValue.decimal, and whichever system is chosen,
         * the result is built from CONFIGURATION.
         */
        fun value(value: BigDecimal? = null, measurementSystem: MeasurementSystem): Velocity {
            return Velocity(MeasurementValue.decimal(value = value, configuration = CONFIGURATION, measurementSystem = measurementSystem))
        }
    }
}
