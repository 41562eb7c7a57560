/*
 * Persistence contract for ballistic coefficient calculation inputs, which are read back by the
 * pair of calibration and ammunition identifiers they belong to.
 */
package com.pelberio.drsconfigurator.application.contract.repositories

import com.pelberio.shared.domain.models.configuration.ballisticCoefficient.BallisticCoefficientCalculationInputState
import java.util.UUID

interface BallisticCoefficientCalculationInputRepository {
    fun read(calibrationId: UUID, ammunitionId: UUID): BallisticCoefficientCalculationInputState?
    fun save(model: BallisticCoefficientCalculationInputState)
}
