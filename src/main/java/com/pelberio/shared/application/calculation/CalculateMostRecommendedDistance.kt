/*
 * Defines the contract for computing a most recommended distance from a calibration state and a
 * measurement system, answered either by a Success holding the calculation result or by an Error
 * holding an integer code.
 */
package com.pelberio.shared.application.calculation

import com.pelberio.shared.application.base.UseCase
import com.pelberio.shared.domain.models.configuration.BallisticCalibrationState
import com.pelberio.shared.domain.models.configuration.mostRecommendedDistance.MostRecommendedDistanceCalculationResult
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem

interface CalculateMostRecommendedDistance : UseCase<CalculateMostRecommendedDistance.Request, CalculateMostRecommendedDistance.Response> {

    data class Request(val ballisticCalibrationState: BallisticCalibrationState,
                       val measurementSystem: MeasurementSystem)

    sealed class Response {
        data class Success(val mrdCalculationResult: MostRecommendedDistanceCalculationResult) : Response()
        data class Error(val errorCode: Int) : Response()
    }
}
