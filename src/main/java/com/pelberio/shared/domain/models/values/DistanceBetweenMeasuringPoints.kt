/*
 * Wraps a distance between two measuring points as a decimal measurement whose configuration is
 * kept per measurement system, meters for metric and yards for imperial. Instances come from
 * value, and default sends a fresh value through updateRange so that its range start follows the
 * zero range distance. updateRange keeps the stored value and only replaces the configuration.
 */
package com.pelberio.shared.domain.models.values

import com.pelberio.shared.domain.models.configuration.ballisticCoefficient.MeasurementPointTwoType
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystemConstants
import com.pelberio.shared.domain.models.values.measurement.MeasurementValue
import com.pelberio.shared.domain.models.values.measurement.MeasurementValueConverters
import com.pelberio.shared.domain.models.values.measurement.apply
import com.pelberio.shared.domain.models.values.measurement.decimal.DecimalMeasurementValue
import com.pelberio.shared.domain.models.values.measurement.decimal.DecimalMeasurementValueConfiguration
import com.pelberio.shared.domain.models.values.measurement.decimal.add
import com.pelberio.shared.domain.models.values.measurement.decimal.convert
import com.pelberio.shared.domain.models.values.measurement.decimal.decimal

import java.math.BigDecimal

data class DistanceBetweenMeasuringPoints(
    override val value: MeasurementValue<BigDecimal>,
    override val configuration: MeasurementValue<DecimalMeasurementValueConfiguration> = CONFIGURATION,
) : DecimalMeasurementValue {
    companion object {
        /**
         * Wraps whatever MeasurementValue.decimal builds from the optional value, the shared
         * CONFIGURATION and the given system; leaving value out passes null through to decimal.
         */
        fun value(
            value: BigDecimal? = null,
            measurementSystem: MeasurementSystem,
        ) = MeasurementValue
            .decimal(value, CONFIGURATION, measurementSystem)
            .let(::DistanceBetweenMeasuringPoints)

        /**
         * The imperial configuration is not declared on its own but derived inside the lambda from
         * the metric one, by converting it to yards with the yards-to-meter converter and 100.0.
         */
        val CONFIGURATION = MeasurementValue.metric(
            DecimalMeasurementValueConfiguration.fromIntValues(
                MeasurementSystemConstants.Units.METER,
                MeasurementValueConverters.METER_TO_YARDS,
                10..500,
                100
            )
        ) { metricConfig ->
            metricConfig.convert(
                MeasurementSystemConstants.Units.YARDS,
                MeasurementValueConverters.YARDS_TO_METER,
                100.0,
            )
        }

        fun default(
            zeroRangeDistance: ZeroRangeDistance,
            measurementPointTwoType: MeasurementPointTwoType,
            measurementSystem: MeasurementSystem,
        ) = value(measurementSystem = measurementSystem)
            .updateRange(
                zeroRangeDistance = zeroRangeDistance,
                measurementPointTwoType = measurementPointTwoType,
            )
    }

    internal fun updateRange(
        zeroRangeDistance: ZeroRangeDistance,
        measurementPointTwoType: MeasurementPointTwoType,
    ): DistanceBetweenMeasuringPoints {
        // Velocity mode drops any range start moved by an earlier call and goes back to the shared
        // CONFIGURATION.
        if (measurementPointTwoType == MeasurementPointTwoType.VELOCITY) return copy(configuration = CONFIGURATION)
        // The range starts 100 units beyond the zero range distance
        val newRangeStart = zeroRangeDistance.value.add(MeasurementValue(100.0.toBigDecimal(), 100.0.toBigDecimal()))
        // Each system's configuration from CONFIGURATION is paired with the matching part of
        // newRangeStart, so a 100 m zero range distance gives a range starting at 200 m.
        val newConfiguration = CONFIGURATION.apply(newRangeStart) { config, newRangeStartValue ->
            config.updateRangeStart(newRangeStartValue)
        }
        // Each call works from CONFIGURATION rather than the current configuration, so repeated
        // calls don't stack offsets; the stored value is not rechecked against the new range here.
        return copy(configuration = newConfiguration)
    }
}
