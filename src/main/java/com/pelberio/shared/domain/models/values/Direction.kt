/*
 * Models a direction in angular degrees as a single decimal value, with a shared configuration and
 * a factory that runs the raw input through that configuration before construction.
 */
package com.pelberio.shared.domain.models.values

import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystemConstants
import com.pelberio.shared.domain.models.values.decimal.DecimalValue
import com.pelberio.shared.domain.models.values.decimal.DecimalValueConfiguration
import com.pelberio.shared.domain.models.values.decimal.applyConfiguration
import java.math.BigDecimal

/**
 * Direction value.
 *
 * @property value Decimal value.
 * @property configuration Configuration that defines type of decimal value.
 */
data class Direction(
    override val value: BigDecimal,
    override val configuration: DecimalValueConfiguration = CONFIGURATION,
) : DecimalValue {

    companion object {
        /**
         * The range covers whole degrees from 0 to 359 with a default of 0, so 360 falls outside
         * it.
         */
        val CONFIGURATION = DecimalValueConfiguration.fromIntValues(
            unit = MeasurementSystemConstants.Units.ANGULAR_DEGREE,
            range = 0..359,
            defaultValue = 0,
        )

        /**
         * The input may be null; applyConfiguration with CONFIGURATION turns it into the non-null
         * BigDecimal that the constructor requires.
         */
        fun value(value: BigDecimal? = null) = Direction(
            value = value.applyConfiguration(CONFIGURATION),
        )
    }
}
