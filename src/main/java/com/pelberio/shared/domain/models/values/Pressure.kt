/*
 * Models an air-pressure reading as a decimal measurement whose number and unit settings are both
 * kept per measurement system. The companion builds one shared configuration in millibar and
 * derives the inches-of-mercury variant from it. Both factory methods wrap a raw BigDecimal with
 * that configuration for the chosen system.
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

data class Pressure(
    override val value: MeasurementValue<BigDecimal>,
    override val configuration: MeasurementValue<DecimalMeasurementValueConfiguration> = CONFIGURATION
) : DecimalMeasurementValue {
    companion object {
        /**
         * Wraps an optional raw number for the given system, while the configuration field keeps
         * its CONFIGURATION default, so both come from the same shared object. Because this is a
         * function, it reads CONFIGURATION only when called, after the companion has finished
         * initializing.
         */
        fun value(value: BigDecimal? = null, measurementSystem: MeasurementSystem) =
            Pressure(value = MeasurementValue.decimal(value, CONFIGURATION, measurementSystem))

        /**
         * The metric settings are the source: 313 to 1066 mbar, default 1013.25, scaling 2. The
         * imperial settings are computed from them by converting to INHG. The metric side carries
         * MBAR_TO_INHG and the imperial side carries INHG_TO_MBAR.
         */
        val CONFIGURATION =
            MeasurementValue.metric(
                metricValue = DecimalMeasurementValueConfiguration.fromDoubleValues(
                    unit = MeasurementSystemConstants.Units.MBAR,
                    converter = MeasurementValueConverters.MBAR_TO_INHG,
                    range = 313.0..1066.0,
                    defaultValue = 1013.25,
                    scaling = DecimalScaling(2)
                ),
                imperialConverter = { metricConfig ->
                    metricConfig.convert(MeasurementSystemConstants.Units.INHG, MeasurementValueConverters.INHG_TO_MBAR)
                }
            )

        /**
         * Passes a null value, so MeasurementValue.decimal decides from CONFIGURATION what a
         * default reading holds.
         */
        fun default(measurementSystem: MeasurementSystem) = value(measurementSystem = measurementSystem)
    }
}
