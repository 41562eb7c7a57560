/*
 * Models a bullet weight as a decimal measurement holding one value per measurement system: grams
 * on the metric side and grains on the imperial side. A shared companion configuration fixes the
 * unit, converter, range and scaling. The factory functions build instances by passing a possibly
 * null number and a measurement system to MeasurementValue.decimal together with that
 * configuration.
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
 * Bullet weight value.
 *
 * @property value Measurement value holding the metric and imperial values.
 * @property configuration Metric and imperial configurations of the measurement value.
 */
data class BulletWeight(
    override val value: MeasurementValue<BigDecimal>,
    override val configuration: MeasurementValue<DecimalMeasurementValueConfiguration> = CONFIGURATION,
) : DecimalMeasurementValue {

    companion object {
        /**
         * Only the metric configuration is spelled out: grams, range 0.4 to 65.0, default 0.0 and
         * two decimal places through DecimalScaling(2). The lambda builds the imperial
         * configuration by passing that metric config to convert with the grains unit and the
         * GRAINS_TO_GRAMS converter.
         */
        val CONFIGURATION = MeasurementValue.metric(
            metricValue = DecimalMeasurementValueConfiguration.fromDoubleValues(
                unit = MeasurementSystemConstants.Units.GRAMS,
                converter = MeasurementValueConverters.GRAMS_TO_GRAINS,
                range = 0.4..65.0,
                defaultValue = 0.0,
                scaling = DecimalScaling(2),
            ),
        ) { metricConfig ->
            metricConfig.convert(
                newUnit = MeasurementSystemConstants.Units.GRAINS,
                newConverter = MeasurementValueConverters.GRAINS_TO_GRAMS,
            )
        }

        /**
         * Returns default [BulletWeight] value, its measurement value holds null.
         */
        fun default(measurementSystem: MeasurementSystem): BulletWeight = value(
            value = null,
            measurementSystem = measurementSystem,
        )

        /**
         * The value defaults to null, and default() depends on that. The constructor's
         * configuration argument is left at its default, so the instance reports the same
         * CONFIGURATION that was used to build its MeasurementValue.
         */
        fun value(
            value: BigDecimal? = null,
            measurementSystem: MeasurementSystem,
        ) = BulletWeight(
            MeasurementValue.decimal(
                value = value,
                configuration = CONFIGURATION,
                measurementSystem = measurementSystem,
            ),
        )
    }
}
