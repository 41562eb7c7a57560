/*
 * Holds a slope angle in degrees as a plain decimal value with one configuration, not one per
 * measurement system.
 */
package com.pelberio.shared.domain.models.values

import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystemConstants
import com.pelberio.shared.domain.models.values.decimal.DecimalValue
import com.pelberio.shared.domain.models.values.decimal.DecimalValueConfiguration
import com.pelberio.shared.domain.models.values.decimal.applyConfiguration

import java.math.BigDecimal

data class Gradient(
    override val value: BigDecimal,
    override val configuration: DecimalValueConfiguration = CONFIGURATION
) : DecimalValue {

    companion object {
        /**
         * Whole degrees from -179 to 180 inclusive, which gives 180 - (-179) + 1 = 360 values,
         * with 180 included and -180 left out.
         */
        val CONFIGURATION =
            DecimalValueConfiguration.fromIntValues(
                range = -179..180,
                defaultValue = 0,
                unit = MeasurementSystemConstants.Units.ANGULAR_DEGREE
            )

        /**
         * The nullable input is resolved by applyConfiguration, which must return a non-null
         * BigDecimal because the constructor requires one.
         */
        fun value(value: BigDecimal? = null) =
            Gradient(value = value.applyConfiguration(CONFIGURATION))
    }
}
