/*
 * Carries calculation values as fields that start null, except ammunitionIndex, and the status
 * starts as UNKNOWN. @JvmField exposes each one to Java as a public field with no getter or
 * setter.
 */
package com.pelberio.drsconfigurator.business.drs.result

import com.pelberio.drsconfigurator.business.drs.OperationStatusCode
import com.pelberio.shared.domain.models.configuration.CalculationModel

import java.math.BigDecimal

class CalculationResponse : OperationResponse(OperationStatusCode.UNKNOWN) {
    @JvmField var calculationModel: CalculationModel? = null
    @JvmField var humidityPercentage: Int? = null
    @JvmField var bulletWeight: BigDecimal? = null
    @JvmField var ballisticCoefficient: BigDecimal? = null
    @JvmField var zeroRange: BigDecimal? = null
    @JvmField var muzzleVelocity: BigDecimal? = null
    @JvmField var sightHeight: BigDecimal? = null
    /**
     * Unlike its siblings, this is non-null and defaults to 0.
     */
    @JvmField var ammunitionIndex: Int = 0
    @JvmField var seaLevel: BigDecimal? = null
    @JvmField var temperature: BigDecimal? = null
}
