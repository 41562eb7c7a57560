/*
 * Multiplies whole meters by ten as a Double, then rounds at scale 0, so 3 becomes 30 decimeters.
 */
package com.pelberio.shared.domain.models.values.measurement

import com.pelberio.shared.domain.models.shared.toScaledBigDecimal

internal object MeterToDecimeterConversion : (Int) -> Int {

    override operator fun invoke(value: Int): Int {
        return (value * 10.0).toScaledBigDecimal(0).toInt()
    }
}
