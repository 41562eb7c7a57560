/*
 * Models battery charge as a percent decimal on the shared DecimalValue type, using one fixed
 * configuration with range 0 to 100 and default 0.
 */
package com.pelberio.drsconfigurator.domain.configuration.sensorValues

import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystemConstants
import com.pelberio.shared.domain.models.values.decimal.DecimalValue
import com.pelberio.shared.domain.models.values.decimal.DecimalValueConfiguration
import com.pelberio.shared.domain.models.values.decimal.applyConfiguration
import java.math.BigDecimal

data class BatteryLevel(
    override val value: BigDecimal,
    override val configuration: DecimalValueConfiguration = CONFIGURATION
) : DecimalValue {

    companion object {

        val CONFIGURATION = DecimalValueConfiguration.fromIntValues(
            unit = MeasurementSystemConstants.Units.PERCENT,
            range = 0..100,
            defaultValue = 0
        )

        /**
         * Passes the raw number through applyConfiguration with CONFIGURATION before building it,
         * while the primary constructor stores whatever value it is given unchanged.
         */
        fun value(value: BigDecimal) = BatteryLevel(value.applyConfiguration(CONFIGURATION))

        fun default() = BatteryLevel(CONFIGURATION.defaultValue)
    }

}
