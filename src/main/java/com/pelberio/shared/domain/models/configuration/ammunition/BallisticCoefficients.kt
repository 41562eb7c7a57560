/*
 * Holds one G1 and one G7 ballistic coefficient, and reads, replaces or validates whichever one a
 * calculation model selects. The class is immutable, so update returns a copy.
 */
package com.pelberio.shared.domain.models.configuration.ammunition

import com.pelberio.shared.domain.models.configuration.CalculationModel
import com.pelberio.shared.domain.models.values.BallisticCoefficient

data class BallisticCoefficients(val g1: BallisticCoefficient, val g7: BallisticCoefficient) {
    /**
     * Returns a new instance with only the selected coefficient replaced, and leaves the receiver
     * unchanged.
     */
    fun update(
        value: BallisticCoefficient,
        calculationModel: CalculationModel
    ): BallisticCoefficients = when (calculationModel) {
        CalculationModel.G1 -> copy(g1 = value)
        CalculationModel.G7 -> copy(g7 = value)
    }

    operator fun get(calculationModel: CalculationModel): BallisticCoefficient =
        when (calculationModel) {
            CalculationModel.G1 -> g1
            CalculationModel.G7 -> g7
        }

    fun isValid(calculationModel: CalculationModel): Boolean = get(calculationModel).isValid()

    companion object {
        // Both coefficients start from BallisticCoefficient.default().
        fun default() = BallisticCoefficients(
            g1 = BallisticCoefficient.default(),
            g7 = BallisticCoefficient.default()
        )
    }
}
