/*
 * Holds relative humidity in percent as a plain decimal value, bound to one configuration shared
 * by every instance the factories build.
 */
package com.pelberio.shared.domain.models.values

import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystemConstants
import com.pelberio.shared.domain.models.values.decimal.DecimalValue
import com.pelberio.shared.domain.models.values.decimal.DecimalValueConfiguration
import com.pelberio.shared.domain.models.values.decimal.applyConfiguration

import java.math.BigDecimal

data class Humidity(
    override val value: BigDecimal,
    override val configuration: DecimalValueConfiguration = CONFIGURATION
) : DecimalValue {

    companion object {
        /**
         * Whole percent from 0 to 100, with a default of 78 rather than 0.
         */
        val CONFIGURATION = DecimalValueConfiguration.fromIntValues(
            unit = MeasurementSystemConstants.Units.PERCENT,
            range = 0..100,
            defaultValue = 78
        )

        /**
         * Passes null through value(), so the result is whatever applyConfiguration yields for
         * null under CONFIGURATION.
         */
        fun default() = value()
        fun value(value: BigDecimal? = null) = Humidity(value = value.applyConfiguration(CONFIGURATION))
    }
}
