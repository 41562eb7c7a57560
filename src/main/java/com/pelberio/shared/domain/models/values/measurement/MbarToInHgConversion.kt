/*
 * Converts millibar to inches of mercury by treating the input as hectopascals, which are the same
 * size, and rescales the converter's Double result to the requested scaling.
 */
package com.pelberio.shared.domain.models.values.measurement

import com.pelberio.shared.domain.models.shared.toScaledBigDecimal
import com.pelberio.shared.domain.models.values.decimal.DecimalScaling
import java.math.BigDecimal

internal object MbarToInHgConversion : (BigDecimal, DecimalScaling) -> BigDecimal {

    override operator fun invoke(value: BigDecimal, scaling: DecimalScaling): BigDecimal {
        return MeasurementValueConverters.UNIT_CONVERTER.hectoPascalToInchOfMercury(value.toDouble())
            .toScaledBigDecimal(scaling)
    }
}
