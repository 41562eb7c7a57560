/*
 * Models a muzzle velocity the same way as the distance type. A shared CONFIGURATION holds a
 * meters-per-second setting and a feet-per-second one derived from it with convert. The factories
 * build the stored number for a given measurement system against that configuration.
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
 * Both fields count in data-class equals, hashCode and copy, so equal numbers under different
 * configurations are not equal.
 */
data class MuzzleVelocity(
    override val value: MeasurementValue<BigDecimal>,
    override val configuration: MeasurementValue<DecimalMeasurementValueConfiguration> = CONFIGURATION,
) : DecimalMeasurementValue {
    companion object {
        /**
         * This setup is built from doubles rather than integers: the range 150.0..2000.0, 0.0 and
         * an explicit DecimalScaling(0), alongside the unit and the m/s-to-ft/s converter.
         */
        val CONFIGURATION: MeasurementValue<DecimalMeasurementValueConfiguration> =
            MeasurementValue.metric(
                DecimalMeasurementValueConfiguration.fromDoubleValues(
                    MeasurementSystemConstants.Units.METER_PER_SECOND,
                    MeasurementValueConverters.METER_PER_SECOND_TO_FEET_PER_SECOND,
                    150.0..2000.0,
                    0.0,
                    DecimalScaling(0),
                ),
            ) { metricConfig ->
                // Imperial variant derived from the metric configuration
                metricConfig.convert(
                    MeasurementSystemConstants.Units.FEET_PER_SECOND,
                    MeasurementValueConverters.FEET_PER_SECOND_TO_METER_PER_SECOND,
                )
            }

        /**
         * default is value with a null number, so its content depends entirely on how
         * MeasurementValue.decimal treats null.
         */
        fun default(measurementSystem: MeasurementSystem): MuzzleVelocity = value(measurementSystem = measurementSystem)

        /**
         * CONFIGURATION builds the number and fills the constructor's configuration default, so
         * the two cannot drift apart for objects created here.
         */
        fun value(value: BigDecimal? = null, measurementSystem: MeasurementSystem): MuzzleVelocity {
            return MuzzleVelocity(
                value = MeasurementValue.decimal(value, CONFIGURATION, measurementSystem),
            )
        }
    }
}
