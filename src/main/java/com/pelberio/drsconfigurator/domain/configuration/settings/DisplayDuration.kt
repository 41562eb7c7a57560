/*
 * Holds a display duration in seconds as a decimal value tied to one fixed configuration. Its
 * factories build either the configured default or an instance from raw input run through that
 * configuration.
 */
package com.pelberio.drsconfigurator.domain.configuration.settings

import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystemConstants
import com.pelberio.shared.domain.models.values.decimal.DecimalValue
import com.pelberio.shared.domain.models.values.decimal.DecimalValueConfiguration
import com.pelberio.shared.domain.models.values.decimal.applyConfiguration

import java.math.BigDecimal

/**
 * Display duration value from the settings
 */
data class DisplayDuration(
    override val value: BigDecimal,
    override val configuration: DecimalValueConfiguration = CONFIGURATION
) : DecimalValue {

    companion object {
        /**
         * This single configuration backs default(), value() and the constructor's default
         * argument.
         */
        val CONFIGURATION: DecimalValueConfiguration = DecimalValueConfiguration.fromIntValues(
            MeasurementSystemConstants.Units.SECONDS,
            20..240,
            60
        )

        fun default() = DisplayDuration(CONFIGURATION.defaultValue)

        /**
         * The primary constructor stores its value untouched, so only this factory runs input
         * through applyConfiguration.
         */
        fun value(value: BigDecimal) = DisplayDuration(value.applyConfiguration(CONFIGURATION))
    }
}
