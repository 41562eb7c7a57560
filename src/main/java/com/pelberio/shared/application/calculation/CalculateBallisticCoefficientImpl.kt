/*
 * Computes a ballistic coefficient from calibration data. The request's calibration state and
 * input state are converted into the calculator's input and model objects. One of four calculator
 * functions is picked by drag model and by the type of the second measurement point, and the
 * numeric result is wrapped in a Success or Error response. Nothing runs until the returned Single
 * is subscribed.
 */
package com.pelberio.shared.application.calculation

import com.pelberio.ballisticcore.BCModel
import com.pelberio.ballisticcore.BallisticCalculator
import com.pelberio.ballisticcore.DoubleResult
import com.pelberio.ballisticcore.ErrorCode
import com.pelberio.ballisticcore.InputModel
import com.pelberio.shared.domain.models.configuration.BallisticCalibrationState
import com.pelberio.shared.domain.models.configuration.CalculationModel
import com.pelberio.shared.domain.models.configuration.ballisticCoefficient.BallisticCoefficientCalculationInputState
import com.pelberio.shared.domain.models.configuration.ballisticCoefficient.BallisticCoefficientCalculationResult
import com.pelberio.shared.domain.models.configuration.ballisticCoefficient.MeasurementPointTwoType
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem
import com.pelberio.shared.domain.models.values.BallisticCoefficient
import io.reactivex.Single
import java.math.BigDecimal

class CalculateBallisticCoefficientImpl(private val ballisticCalculator: BallisticCalculator) : CalculateBallisticCoefficient {

    override fun execute(request: CalculateBallisticCoefficient.Request): Single<CalculateBallisticCoefficient.Response> {
        // fromCallable defers all work to subscription, and an exception thrown while converting
        // or calculating reaches subscribers as onError, not as a Response.Error.
        return Single.fromCallable {
            val ballisticCalibrationState = request.ballisticCalibrationState
            val ballisticCoefficientCalculationInputState = request.ballisticCoefficientCalculationInputState
            val measurementSystem = request.measurementSystem

            val bCInputModel = ballisticCalibrationState.toBallisticCoefficientCalculationInputModel(ballisticCoefficientCalculationInputState, measurementSystem)
            val calculationModel = ballisticCoefficientCalculationInputState.toBallisticCoefficientCalculationModel(measurementSystem)
            // The selected function reference is invoked straight away with both converted models.
            val calcResult = determineCalculationMethod(ballisticCalibrationState.calculationModel, ballisticCoefficientCalculationInputState.measurementPointTwoType)(bCInputModel, calculationModel)

            // Going through toString gives the BigDecimal the double's shortest decimal form, so
            // 0.475 stays 0.475 instead of the long binary expansion BigDecimal(0.475) would
            // produce.
            val calculatedBallisticCoefficient = BallisticCoefficient.value(BigDecimal(calcResult.value.toString()))
            val errorCode = calcResult.errorCode

            // Success needs both a NONE error code and a value that passes BallisticCoefficient
            // validation, and it carries the calibration id, active ammunition id and drag model.
            if (errorCode == ErrorCode.NONE && calculatedBallisticCoefficient.isValid()) {
                CalculateBallisticCoefficient.Response.Success(
                        BallisticCoefficientCalculationResult(
                                ballisticCalibrationState.id,
                                ballisticCalibrationState.activeAmmunitionId,
                                calculatedBallisticCoefficient,
                                ballisticCalibrationState.calculationModel))
            } else {
                // When the calculator reports NONE but validation fails, the code sent here is
                // NONE's value.
                CalculateBallisticCoefficient.Response.Error(errorCode.value)
            }
        }
    }

    /**
     * The nested when expressions have no else branch, so every drag model and point type
     * combination must map to a calculator function for this to compile.
     */
    private fun determineCalculationMethod(
            calculationModel: CalculationModel,
            measurementPointTwoType: MeasurementPointTwoType
    ): (InputModel, BCModel) -> DoubleResult {
        return when (calculationModel) {
            CalculationModel.G1 -> when (measurementPointTwoType) {
                MeasurementPointTwoType.ELEVATION -> ballisticCalculator::calculateBCWithElevationForG1
                MeasurementPointTwoType.VELOCITY -> ballisticCalculator::calculateBCForG1
            }
            CalculationModel.G7 -> when (measurementPointTwoType) {
                MeasurementPointTwoType.ELEVATION -> ballisticCalculator::calculateBCWithElevationForG7
                MeasurementPointTwoType.VELOCITY -> ballisticCalculator::calculateBCForG7
            }
        }
    }

}
