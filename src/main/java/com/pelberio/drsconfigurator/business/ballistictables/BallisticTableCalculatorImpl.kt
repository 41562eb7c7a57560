/*
 * Builds a ballistic table by running the ballistic core on the device's calibration, with the
 * weather or wind inputs adjusted to the table type. calculate reads the current measurement
 * system, derives the external conditions and an optional cross wind, converts them with the
 * calibration into an input model, runs the core and turns the returned items into data points
 * through toDataPoints. Any exception is caught and reported as an ERROR result with an empty
 * table. An error code from the core is only logged, and the result code depends solely on how
 * many data points came back.
 */
package com.pelberio.drsconfigurator.business.ballistictables

import at.solvonex.mobile.csslib.log.Log

import com.pelberio.ballisticcore.BallisticCalculator
import com.pelberio.ballisticcore.ErrorCode
import com.pelberio.drsconfigurator.application.calculation.calculate
import com.pelberio.drsconfigurator.application.calculation.toTableCalculationInputModel
import com.pelberio.drsconfigurator.application.device.DeviceState
import com.pelberio.drsconfigurator.models.ballistictable.BallisticTable
import com.pelberio.drsconfigurator.models.ballistictable.BallisticTableCalculationResult
import com.pelberio.drsconfigurator.models.ballistictable.BallisticTableType
import com.pelberio.drsconfigurator.models.ballistictable.ResultCode
import com.pelberio.shared.business.measurementsystem.proxies.MeasurementSystemProvider
import com.pelberio.shared.domain.models.configuration.BallisticCalibrationState
import com.pelberio.shared.domain.models.configuration.externalConditions.ExternalConditions
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem
import com.pelberio.shared.domain.models.values.Pressure
import com.pelberio.shared.domain.models.values.Temperature
import com.pelberio.shared.domain.models.values.WindSpeed

class BallisticTableCalculatorImpl(
    private val ballisticCalculator: BallisticCalculator,
    private val measurementSystemProvider: MeasurementSystemProvider
) : BallisticTableCalculator {

    override fun calculate(
        device: DeviceState,
        ballisticTableType: BallisticTableType
    ): BallisticTableCalculationResult {
        // A missing calibration is the one failure that is not caught: requireNotNull sits outside
        // the try, so its IllegalArgumentException reaches the caller.
        requireNotNull(device.calibration.getOrNull()) { "Ballistic calibration must not be null" }.let { calibration ->
            return try {
                val currentMeasurementSystem = measurementSystemProvider.getCurrentMeasurementSystem()

                val externalConditions = createExternalConditions(calibration, ballisticTableType)
                val crossWind = createCrossWind(ballisticTableType, currentMeasurementSystem)

                val inputModel = calibration.toTableCalculationInputModel(
                    externalConditions,
                    crossWind,
                    currentMeasurementSystem
                )

                val calculationResult = ballisticCalculator.calculate(inputModel, calibration.calculationModel)
                // A core error code does not stop processing; the items are still converted, and
                // the point count alone decides the result.
                if (calculationResult.errorCode != ErrorCode.NONE) {
                    Log.d(this, "Cannot calculate the ballistic table. BallisticCore returned the error code: ${calculationResult.errorCode.name}")
                }
                val dataPoints = calculationResult.calculationItems.toDataPoints(ballisticTableType, currentMeasurementSystem)
                // toDataPoints returns either an empty list (fewer than 65 items) or one point per
                // item after the first, so exactly 64 points means the core returned 65 items; for
                // example, 70 items give 69 points and an ERROR code, although the table still
                // holds them.
                val resultCode = if (dataPoints.size == 64) {
                    ResultCode.OK
                } else {
                    ResultCode.ERROR
                }
                val ballisticTable = BallisticTable(ballisticTableType, dataPoints)
                BallisticTableCalculationResult(ballisticTable, resultCode)
            } catch (e: Exception) {
                Log.e(this, "Error while calculating ballistic table for ballistic table type: $ballisticTableType", e)
                // Even on failure the table keeps its type, but it holds no data points.
                val ballisticTable = BallisticTable(ballisticTableType, emptyList())
                BallisticTableCalculationResult(ballisticTable, ResultCode.ERROR)
            }
        }
    }

    /**
     * MIN, MAX and both MIDDLE types replace the air pressure and temperature with fixed values
     * given in the metric system, from 600 at 10 degrees for MIN to 1050 at -10 degrees for MAX;
     * every other type keeps the calibration's own conditions.
     */
    private fun createExternalConditions(
        calibration: BallisticCalibrationState,
        ballisticTableType: BallisticTableType
    ): ExternalConditions {
        val metric = MeasurementSystem.METRIC
        return calibration.externalConditions.let { externalConditions ->
            when (ballisticTableType) {
                BallisticTableType.MIN -> externalConditions
                    .updateAirPressure(Pressure.value(600.0.toBigDecimal(), metric))
                    .updateTemperature(Temperature.value(10.0.toBigDecimal(), metric))
                BallisticTableType.MAX -> externalConditions
                    .updateAirPressure(Pressure.value(1050.0.toBigDecimal(), metric))
                    .updateTemperature(Temperature.value((-10.0).toBigDecimal(), metric))
                BallisticTableType.MIDDLE_1 -> externalConditions
                    .updateAirPressure(Pressure.value(762.83.toBigDecimal(), metric))
                    .updateTemperature(Temperature.value(0.0.toBigDecimal(), metric))
                BallisticTableType.MIDDLE_2 -> externalConditions
                    .updateAirPressure(Pressure.value(907.56.toBigDecimal(), metric))
                    .updateTemperature(Temperature.value(0.0.toBigDecimal(), metric))
                else -> externalConditions
            }
        }
    }

    /**
     * Only WIND1 gets a cross wind: 1 in metric units, converted to the current measurement
     * system, which is also the system passed to the input model; for every other type null means
     * no cross wind.
     */
    private fun createCrossWind(
        ballisticTableType: BallisticTableType,
        measurementSystem: MeasurementSystem
    ): Double? {
        return when (ballisticTableType) {
            BallisticTableType.WIND1 -> WindSpeed.value(1.0.toBigDecimal(), MeasurementSystem.METRIC).get(measurementSystem).toDouble()
            else -> null
        }
    }
}
