/*
 * Wraps a terrain angle in degrees as a DecimalValue configured for the range 0 to 60 with a
 * default of 0. The constructor is private, so every instance comes from value() or default().
 * Both of these pass the raw number through applyConfiguration with CONFIGURATION.
 */
package com.pelberio.shared.domain.models.values

import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystemConstants
import com.pelberio.shared.domain.models.values.decimal.DecimalValue
import com.pelberio.shared.domain.models.values.decimal.DecimalValueConfiguration
import com.pelberio.shared.domain.models.values.decimal.applyConfiguration
import java.math.BigDecimal

data class TerrainAngle private constructor(
    override val value: BigDecimal,
    override val configuration: DecimalValueConfiguration = CONFIGURATION
) : DecimalValue {

    companion object {
        val CONFIGURATION = DecimalValueConfiguration.fromIntValues(
            unit = MeasurementSystemConstants.Units.ANGULAR_DEGREE,
            range = 0..60,
            defaultValue = 0
        )

        /**
         * Passes null, so the result depends only on how applyConfiguration treats a missing
         * value.
         */
        fun default() = value(value = null)

        fun value(
            value: BigDecimal? = null,
        ) =
            TerrainAngle(
                value = value.applyConfiguration(
                    configuration = CONFIGURATION
                )
            )
    }
}
