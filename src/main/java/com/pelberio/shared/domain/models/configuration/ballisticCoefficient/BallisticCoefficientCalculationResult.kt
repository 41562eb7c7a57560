/*
 * Carries a calculation outcome: the computed coefficient and the model used, keyed by the
 * calibration and ammunition ids. As a data class, it compares by value.
 */
package com.pelberio.shared.domain.models.configuration.ballisticCoefficient

import com.pelberio.shared.domain.models.base.ValueObject
import com.pelberio.shared.domain.models.configuration.CalculationModel
import com.pelberio.shared.domain.models.values.BallisticCoefficient
import java.util.UUID

data class BallisticCoefficientCalculationResult(
    val calibrationId: UUID,
    val ammunitionId: UUID,
    val ballisticCoefficient: BallisticCoefficient,
    val calculationModel: CalculationModel
) : ValueObject
