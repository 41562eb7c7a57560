/*
 * Models a geographical distance as a decimal measurement built from one shared metric
 * configuration in meters and a yard configuration derived from it. The single factory wraps a
 * possibly null BigDecimal with that configuration for the requested measurement system. When the
 * data class is built directly without a configuration, it falls back to the same shared one.
 */
package com.pelberio.shared.domain.models.values

import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystemConstants
import com.pelberio.shared.domain.models.values.measurement.MeasurementValue
import com.pelberio.shared.domain.models.values.measurement.MeasurementValueConverters
import com.pelberio.shared.domain.models.values.measurement.decimal.DecimalMeasurementValue
import com.pelberio.shared.domain.models.values.measurement.decimal.DecimalMeasurementValueConfiguration
import com.pelberio.shared.domain.models.values.measurement.decimal.changeUnit
import com.pelberio.shared.domain.models.values.measurement.decimal.decimal

import java.math.BigDecimal

data class GeographicalDistance(
        override val value: MeasurementValue<BigDecimal>,
        override val configuration: MeasurementValue<DecimalMeasurementValueConfiguration> =
                CONFIGURATION
) : DecimalMeasurementValue {

    companion object {
        /**
         * The metric side holds whole meters from 0 to 10000, defaults to 100 and carries the
         * meter-to-yards converter. The yard side is derived with changeUnit rather than convert,
         * which Energy uses. changeUnit is given the yard unit and the yards-to-meter converter,
         * so each side keeps the converter that leads out of its own unit.
         */
        val CONFIGURATION = MeasurementValue.metric(
                DecimalMeasurementValueConfiguration.fromIntValues(
                        range = 0..10000,
                        defaultValue = 100,
                        unit = MeasurementSystemConstants.Units.METER,
                        converter = MeasurementValueConverters.METER_TO_YARDS
                )
        ) { metricValue ->
            metricValue.changeUnit(
                    newUnit = MeasurementSystemConstants.Units.YARDS,
                    newConverter = MeasurementValueConverters.YARDS_TO_METER
            )
        }

        /**
         * The value may be null. It is passed unchanged to MeasurementValue.decimal together with
         * CONFIGURATION and the chosen system, so no per-system configuration has to be picked
         * here.
         */
        fun value(value: BigDecimal? = null, measurementSystem: MeasurementSystem) =
                GeographicalDistance(
                        value =
                                MeasurementValue.decimal(
                                        value = value,
                                        configuration = CONFIGURATION,
                                        measurementSystem = measurementSystem
                                )
                )
    }
}
