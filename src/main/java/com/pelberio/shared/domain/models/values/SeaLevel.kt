/*
 * Models a height above sea level as a decimal measurement whose number and unit settings are kept
 * per measurement system. The companion defines one shared configuration in meters and derives the
 * feet variant from it. The factory methods wrap a raw BigDecimal with that configuration for the
 * system the caller asks for.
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
 * "Above Sea Level" = ASL
 */
data class SeaLevel(
    override val value: MeasurementValue<BigDecimal>,
    override val configuration: MeasurementValue<DecimalMeasurementValueConfiguration> = CONFIGURATION
) : DecimalMeasurementValue {
    companion object {
        /**
         * Wraps an optional raw number for the given system and leaves the configuration field at
         * its CONFIGURATION default. As a function, it reads CONFIGURATION only when called, so
         * declaring CONFIGURATION below it causes no initialization problem.
         */
        fun value(value: BigDecimal? = null, measurementSystem: MeasurementSystem) =
            SeaLevel(value = MeasurementValue.decimal(value, CONFIGURATION, measurementSystem))

        /**
         * The metric settings in meters are the source: range -430 to 8880, default 0.0, scaling
         * 0. The feet settings are derived from them through convert. The metric side carries
         * METERS_TO_FEET and the feet side carries FEET_TO_METERS.
         */
        val CONFIGURATION =
            MeasurementValue.metric(
                metricValue = DecimalMeasurementValueConfiguration.fromDoubleValues(
                    unit = MeasurementSystemConstants.Units.METER,
                    converter = MeasurementValueConverters.METERS_TO_FEET,
                    range = -430.0..8880.0,
                    defaultValue = 0.0,
                    scaling = DecimalScaling(0)
                ),
                imperialConverter = { metricConfig ->
                    metricConfig.convert(MeasurementSystemConstants.Units.FEET, MeasurementValueConverters.FEET_TO_METERS)
                }
            )

        /**
         * Passes a null value, so MeasurementValue.decimal decides from CONFIGURATION what a
         * default height holds.
         */
        fun default(measurementSystem: MeasurementSystem) = value(measurementSystem = measurementSystem)
    }
}
