/*
 * Holds the state of the ballistic coefficient calculation screen: whether an error is shown, plus
 * the calculation input.
 */
package com.pelberio.drsconfigurator.application.calibration

import com.pelberio.shared.domain.models.configuration.ballisticCoefficient.BallisticCoefficientCalculationInputState

data class BallisticCoefficientCalculationState(
    val isErrorShown: Boolean,
    val ballisticCoefficientCalculationInput: BallisticCoefficientCalculationInputState
) {

    companion object {
        /**
         * The error flag starts false, so only the supplied input carries over.
         */
        fun initial(ballisticCoefficientCalculationInput: BallisticCoefficientCalculationInputState) =
            BallisticCoefficientCalculationState(false, ballisticCoefficientCalculationInput)
    }
}
