/*
 * Wraps an energy reading as a decimal measurement whose value and configuration are both held in
 * MeasurementValue wrappers. A shared metric configuration in joules is paired with a foot-pound
 * configuration derived from it. The factories build each instance from that shared configuration
 * plus the measurement system the caller picks.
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
 * The configuration parameter defaults to the shared CONFIGURATION, so the factories below only
 * need to supply the value.
 */
data class Energy(
    override val value: MeasurementValue<BigDecimal>,
    override val configuration: MeasurementValue<DecimalMeasurementValueConfiguration> =
        CONFIGURATION
) : DecimalMeasurementValue {

    companion object {
        /**
         * The metric side allows 0 to 30 joules, defaults to 0, shows no fraction digits and
         * carries the joule-to-foot-pound converter. The lambda builds the other side by
         * converting this metric configuration to foot-pounds and attaching the reverse converter,
         * so each side holds the converter that leads out of its own unit.
         */
        val CONFIGURATION = MeasurementValue.metric(
                DecimalMeasurementValueConfiguration.fromDoubleValues(
                    range = 0.0..30.0,
                    defaultValue = 0.0,
                    unit = MeasurementSystemConstants.Units.JOULE,
                    converter = MeasurementValueConverters.JOULE_TO_FOOT_POUND,
                    scaling = DecimalScaling(
                        maxFractionDigits = 0
                    )
                )
        ) { metricValue ->
            metricValue.convert(MeasurementSystemConstants.Units.FOOT_POUND, MeasurementValueConverters.FOOT_POUND_TO_JOULE)
        }

        /**
         * Passes no value, so the instance comes from a null input and whatever
         * MeasurementValue.decimal makes of it under CONFIGURATION for the given system.
         */
        fun default(measurementSystem: MeasurementSystem) = value(measurementSystem = measurementSystem)

        fun value(
            value: BigDecimal? = null,
            measurementSystem: MeasurementSystem
        ) = Energy(
                value = MeasurementValue.decimal(
                    value = value,
                    configuration = CONFIGURATION,
                    measurementSystem = measurementSystem
                )
        )
    }
}
