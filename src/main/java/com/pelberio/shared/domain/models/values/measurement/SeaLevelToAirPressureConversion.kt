/*
 * Derives air pressure from a sea-level pressure value through the shared converter, and is the
 * only conversion here that also takes a UnitSystem. It passes that system unchanged to the
 * converter, then rounds the Double result to the given scaling.
 */
package com.pelberio.shared.domain.models.values.measurement

import com.pelberio.ballisticcore.UnitSystem
import com.pelberio.shared.domain.models.shared.toScaledBigDecimal
import com.pelberio.shared.domain.models.values.decimal.DecimalScaling
import java.math.BigDecimal

internal object SeaLevelToAirPressureConversion : (BigDecimal, DecimalScaling, UnitSystem) -> BigDecimal {

    override operator fun invoke(value: BigDecimal, scaling: DecimalScaling, unitSystem: UnitSystem): BigDecimal {
        return MeasurementValueConverters.UNIT_CONVERTER.seaLevelToAirPressure(value.toDouble(), unitSystem)
            .toScaledBigDecimal(scaling)
    }
}
