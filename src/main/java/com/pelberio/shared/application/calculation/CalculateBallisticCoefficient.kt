/*
 * Defines the use case contract for computing a ballistic coefficient: a Request bundles
 * calibration state, calculation inputs and measurement system, and the Response is either Success
 * with the result or Error with an integer code.
 */
package com.pelberio.shared.application.calculation

import com.pelberio.shared.application.base.UseCase
import com.pelberio.shared.domain.models.configuration.BallisticCalibrationState
import com.pelberio.shared.domain.models.configuration.ballisticCoefficient.BallisticCoefficientCalculationInputState
import com.pelberio.shared.domain.models.configuration.ballisticCoefficient.BallisticCoefficientCalculationResult
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem

interface CalculateBallisticCoefficient : UseCase<CalculateBallisticCoefficient.Request, CalculateBallisticCoefficient.Response> {

    data class Request(
        val ballisticCalibrationState: BallisticCalibrationState,
        val ballisticCoefficientCalculationInputState: BallisticCoefficientCalculationInputState,
        val measurementSystem: MeasurementSystem
    )

    /**
     * Sealed, so a when over Response can cover Success and Error without an else branch.
     */
    sealed class Response {
        data class Success(val ballisticCoefficientCalculationResult: BallisticCoefficientCalculationResult) : Response()
        data class Error(val errorCode: Int) : Response()
    }
}
