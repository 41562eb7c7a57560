/*
 * Converts inches to centimeters by reusing the converter's inch-to-meter method, so no separate
 * centimeter conversion is needed. For example, 2 inches is sent as 200, and the meter result then
 * reads in centimeters.
 */
package com.pelberio.shared.domain.models.values.measurement

import com.pelberio.shared.domain.models.shared.toScaledBigDecimal
import com.pelberio.shared.domain.models.values.decimal.DecimalScaling
import java.math.BigDecimal

internal object InchToCentimetersConversion : (BigDecimal, DecimalScaling) -> BigDecimal {

    override operator fun invoke(value: BigDecimal, scaling: DecimalScaling): BigDecimal {
        // Scaling the input by 100 turns the meter result into centimeters
        return MeasurementValueConverters.UNIT_CONVERTER.inchToMeter(value.toDouble() * 100).toScaledBigDecimal(scaling)
    }
}
