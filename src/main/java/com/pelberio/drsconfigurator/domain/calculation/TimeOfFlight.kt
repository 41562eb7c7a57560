/*
 * Represents a flight time in seconds as a decimal value. Its shared configuration uses a scaling
 * of 2 decimal places.
 */
package com.pelberio.drsconfigurator.domain.calculation

import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystemConstants
import com.pelberio.shared.domain.models.values.decimal.DecimalScaling
import com.pelberio.shared.domain.models.values.decimal.DecimalValue
import com.pelberio.shared.domain.models.values.decimal.DecimalValueConfiguration
import com.pelberio.shared.domain.models.values.decimal.applyConfiguration

import java.math.BigDecimal

class TimeOfFlight(
    override val value: BigDecimal,
    override val configuration: DecimalValueConfiguration = CONFIGURATION
) : DecimalValue {

    companion object {
        /**
         * Shared by the constructor default, by default() and by value(), so changing it affects
         * every instance.
         */
        val CONFIGURATION = DecimalValueConfiguration.fromDoubleValues(
            MeasurementSystemConstants.Units.SECONDS,
            null,
            0.0,
            DecimalScaling(2)
        )

        /**
         * Takes its value from the configuration's own default rather than from a literal.
         */
        fun default() = TimeOfFlight(CONFIGURATION.defaultValue)
        /**
         * Unlike the constructor, this runs the raw number through applyConfiguration before
         * storing it.
         */
        fun value(value: BigDecimal): TimeOfFlight =
            TimeOfFlight(value = value.applyConfiguration(CONFIGURATION))
    }
}
