/*
 * Computes the most recommended zero distance for the active calibration state, then the elevation
 * at that distance, using the injected ballistic calculator. execute runs lazily inside a Single.
 * calculateDistance picks the G1 or G7 GEE routine to get the distance. calculateElevation then
 * feeds that distance into a trajectory run of the same model and reads one item's elevation. Each
 * raw double becomes a domain value checked with isValid before the next step, and the first
 * failure ends with an Error response.
 */
package com.pelberio.shared.application.calculation

import com.pelberio.ballisticcore.BallisticCalculator
import com.pelberio.ballisticcore.CalculationResult
import com.pelberio.ballisticcore.DoubleResult
import com.pelberio.ballisticcore.ErrorCode
import com.pelberio.ballisticcore.InputModel
import com.pelberio.shared.domain.models.configuration.CalculationModel
import com.pelberio.shared.domain.models.configuration.mostRecommendedDistance.MostRecommendedDistanceCalculationResult
import com.pelberio.shared.domain.models.configuration.zeroRangeDistance.CalculatedZeroRangeDistance
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem
import com.pelberio.shared.domain.models.values.Elevation
import com.pelberio.shared.domain.models.values.ZeroRangeDistance

import io.reactivex.Single

import kotlin.reflect.KFunction1

class CalculateMostRecommendedDistanceImpl(
        private val ballisticCalculator: BallisticCalculator
) : CalculateMostRecommendedDistance {
    override fun execute(request: CalculateMostRecommendedDistance.Request): Single<CalculateMostRecommendedDistance.Response> {
        return Single.fromCallable {
            val measurementSystem = request.measurementSystem
            val zeroRangeDistanceResult = calculateDistance(request)
            // The double passes through its string form into BigDecimal, so the decimal value
            // follows Double.toString rather than the exact binary expansion.
            val calculatedZeroRangeDistance = ZeroRangeDistance.value(zeroRangeDistanceResult.value.toString().toBigDecimal(), measurementSystem)
            // Either a nonzero calculator error code or a failed isValid check ends the call, and
            // in both cases the Error carries the calculator's code value.
            if (zeroRangeDistanceResult.errorCode != ErrorCode.NONE || !calculatedZeroRangeDistance.isValid(measurementSystem)) {
                return@fromCallable CalculateMostRecommendedDistance.Response.Error(zeroRangeDistanceResult.errorCode.value)
            }

            // The trajectory run takes the raw distance double as input, so this step can only
            // follow a successful distance step.
            val zeroRangeElevationResult = calculateElevation(request, zeroRangeDistanceResult.value)
            val calculatedZeroRangeElevation = Elevation.value(zeroRangeElevationResult.value.toString().toBigDecimal(), measurementSystem)
            if (zeroRangeElevationResult.errorCode != ErrorCode.NONE || !calculatedZeroRangeElevation.isValid(measurementSystem)) {
                return@fromCallable CalculateMostRecommendedDistance.Response.Error(zeroRangeElevationResult.errorCode.value)
            }

            CalculateMostRecommendedDistance.Response.Success(
                    MostRecommendedDistanceCalculationResult(
                            request.ballisticCalibrationState.id,
                            request.ballisticCalibrationState.activeAmmunitionId,
                            CalculatedZeroRangeDistance(calculatedZeroRangeDistance, calculatedZeroRangeElevation),
                            request.ballisticCalibrationState.calculationModel
                    )
            )
        }
    }

    private fun calculateDistance(request: CalculateMostRecommendedDistance.Request): DoubleResult {
        val ballisticCalibrationState = request.ballisticCalibrationState
        val inputModel = ballisticCalibrationState.toMostRecommendedDistanceCalculationInputModel(request.measurementSystem)
        val calculationMethod = determineMrdCalculationMethod(ballisticCalibrationState.calculationModel)

        return calculationMethod.invoke(inputModel)
    }

    private fun calculateElevation(request: CalculateMostRecommendedDistance.Request, zeroRangeDistance: Double): DoubleResult {
        val ballisticCalibrationState = request.ballisticCalibrationState
        val measurementSystem = request.measurementSystem
        val inputModel = ballisticCalibrationState.toMostRecommendedDistanceCalculationInputModel(measurementSystem, zeroRangeDistance)
        val calculationMethod = determineElevationCalculationMethod(ballisticCalibrationState.calculationModel)

        val calculationResult = calculationMethod.invoke(inputModel)
        if (calculationResult.errorCode != ErrorCode.NONE) {
            // The 0.0 value is not meaningful here, since execute checks errorCode before using
            // it.
            return DoubleResult(0.0, calculationResult.errorCode)
        }

        // elevation at the first calculated distance of at least 100
        val mrdElevation = calculationResult.calculationItems
                .first { it.distance >= 100.0 }
                .syReal_

        // If no calculation item reaches 100, first throws NoSuchElementException before this
        // line, and inside fromCallable that becomes the Single's error signal rather than an
        // Error response.
        return DoubleResult(convertElevationUnit(mrdElevation, measurementSystem), ErrorCode.NONE)
    }

    /**
     * The when has no else branch, so it compiles only while G1 and G7 cover every
     * CalculationModel, and each model maps to its own trajectory routine.
     */
    private fun determineElevationCalculationMethod(calculationModel: CalculationModel): KFunction1<InputModel, CalculationResult> =
            when (calculationModel) {
                CalculationModel.G1 -> ballisticCalculator::calculateG1
                CalculationModel.G7 -> ballisticCalculator::calculateG7
            }

    /**
     * Mirrors the elevation selector so both steps of one request always use the same drag model.
     */
    private fun determineMrdCalculationMethod(calculationModel: CalculationModel): KFunction1<InputModel, DoubleResult> =
            when (calculationModel) {
                CalculationModel.G1 -> ballisticCalculator::calculateGEEForG1
                CalculationModel.G7 -> ballisticCalculator::calculateGEEForG7
            }

    /**
     * Scales by 36 for IMPERIAL and by 100 for any other system, so a syReal_ of 0.5 becomes 18.0
     * or 50.0.
     */
    private fun convertElevationUnit(elevation: Double, measurementSystem: MeasurementSystem) =
        elevation * if (measurementSystem == MeasurementSystem.IMPERIAL) 36.0 else 100.0
}
