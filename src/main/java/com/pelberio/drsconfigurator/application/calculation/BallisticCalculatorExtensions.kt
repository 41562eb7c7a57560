/*
 * Picks the G1 or G7 routine of BallisticCalculator from the configured CalculationModel.
 */
package com.pelberio.drsconfigurator.application.calculation

import com.pelberio.ballisticcore.BallisticCalculator
import com.pelberio.ballisticcore.InputModel
import com.pelberio.shared.domain.models.configuration.CalculationModel

/**
 * Used as an expression, the when must cover every CalculationModel constant to compile.
 */
fun BallisticCalculator.calculate(inputModel: InputModel, calculationModel: CalculationModel) = when (calculationModel) {
    CalculationModel.G1 -> calculateG1(inputModel)
    CalculationModel.G7 -> calculateG7(inputModel)
}
