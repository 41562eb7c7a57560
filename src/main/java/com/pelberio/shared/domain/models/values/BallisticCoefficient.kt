/*
 * Wraps a unitless ballistic coefficient as a BigDecimal decimal value. The companion's value and
 * default run the input through applyConfiguration with the shared CONFIGURATION, which holds the
 * 0.005 to 3.5 range.
 */
package com.pelberio.shared.domain.models.values

import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystemConstants
import com.pelberio.shared.domain.models.values.decimal.DecimalScaling
import com.pelberio.shared.domain.models.values.decimal.DecimalValue
import com.pelberio.shared.domain.models.values.decimal.DecimalValueConfiguration
import com.pelberio.shared.domain.models.values.decimal.applyConfiguration

import java.math.BigDecimal

data class BallisticCoefficient(
    override val value: BigDecimal,
    override val configuration: DecimalValueConfiguration = CONFIGURATION
) : DecimalValue {

    companion object {

        val CONFIGURATION = DecimalValueConfiguration.fromDoubleValues(
            unit = MeasurementSystemConstants.Units.NONE,
            range = 0.005..3.5,
            defaultValue = 0.0,
            scaling = DecimalScaling(3)
        )

        /**
         * A null argument, the default here, is still passed to applyConfiguration, so default
         * only calls this with no value.
         */
        fun value(
            value: BigDecimal? = null
        ) = BallisticCoefficient(
            value = value.applyConfiguration(CONFIGURATION)
        )

        fun default(): BallisticCoefficient = value()
    }
}
