/*
 * Wraps a wind direction in degrees as a DecimalValue configured for the range 0 to 180 with a
 * default of 90. value() passes the raw number, or null when called from default(), through
 * applyConfiguration with CONFIGURATION.
 */
package com.pelberio.shared.domain.models.values

import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystemConstants
import com.pelberio.shared.domain.models.values.decimal.DecimalValue
import com.pelberio.shared.domain.models.values.decimal.DecimalValueConfiguration
import com.pelberio.shared.domain.models.values.decimal.applyConfiguration
import java.math.BigDecimal

/**
 * The constructor is public, so a caller can supply a value and configuration directly, without
 * going through applyConfiguration.
 */
data class WindDirection(
    override val value: BigDecimal,
    override val configuration: DecimalValueConfiguration = CONFIGURATION
) : DecimalValue {

    companion object {
        val CONFIGURATION = DecimalValueConfiguration.fromIntValues(
            unit = MeasurementSystemConstants.Units.ANGULAR_DEGREE,
            range = 0..180,
            defaultValue = 90
        )

        fun default() = value(value = null)

        fun value(
            value: BigDecimal? = null
        ) =
            WindDirection(
                value = value.applyConfiguration(
                    configuration = CONFIGURATION
                )
            )
    }
}
