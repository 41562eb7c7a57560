/*
 * Builds BallisticCore InputModel objects from a BallisticCalibrationState, one for the reticle
 * preview and one for the ballistic table. Both convert sight height, zero range, ammunition
 * values and weather into the chosen measurement system. Both cap the calculation at 1024 metres,
 * request interval output and set the same adjustment factor on both axes. They differ in where
 * the weather comes from, the spacing between points, the cross wind and whether a shot distance
 * is set.
 */
package com.pelberio.drsconfigurator.application.calculation

import com.pelberio.ballisticcore.InputModel
import com.pelberio.ballisticcore.OutputMode
import com.pelberio.shared.application.calculation.toCalculationValue
import com.pelberio.shared.domain.models.configuration.BallisticCalibrationState
import com.pelberio.shared.domain.models.configuration.externalConditions.ExternalConditions
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem
import com.pelberio.shared.domain.models.values.decimal.DecimalScaling
import com.pelberio.shared.domain.models.values.measurement.MeasurementValue
import com.pelberio.shared.domain.models.values.measurement.MeasurementValueConverters

import java.math.RoundingMode

/**
 * Set as both the vertical and horizontal adjustment factor, so totalClicks in the results is on
 * the scale that ReticlePreviewCalculatorImpl compares against pixel positions.
 */
const val pixelDropFactor = 0.00081933

/**
 * Preview input: weather comes from the state's own externalConditions, point spacing is supplied
 * by the caller and cross wind is zero.
 */
fun BallisticCalibrationState.toReticlePreviewCalculationInputModel(
        measurementSystem: MeasurementSystem,
        distanceBetweenMeasuringPoints: Double,
): InputModel {
    val sightHeightValue = sightHeight.toCalculationValue(measurementSystem)
    val zeroRangeDistanceValue = zeroRangeDistance.toCalculationValue(measurementSystem)
    val measurementSystemValue = measurementSystem.toCalculationValue()
    // With no active ammunition, the safe call hands null to toCalculationValue, which has a
    // nullable receiver.
    val muzzleVelocityValue = activeAmmunitionValues?.muzzleVelocity.toCalculationValue(measurementSystem)
    val bulletWeightValue = activeAmmunitionValues?.bulletWeight.toCalculationValue(measurementSystem)
    val ballisticCoefficientsValue = activeAmmunitionValues?.ballisticCoefficients.toCalculationValue(calculationModel)
    val humidityValue = externalConditions.humidity.toCalculationValue()
    val airPressureValue = externalConditions.airPressure.toCalculationValue(measurementSystem)
    val temperatureValue = externalConditions.temperature.toCalculationValue(measurementSystem)
    val maximumDistanceOfCalculation = MeasurementValue.metric(1024.toBigDecimal()) {
        MeasurementValueConverters.METER_TO_YARDS(it, DecimalScaling(10, RoundingMode.HALF_UP))
    }.get(measurementSystem).toDouble()

    // Positional arguments must follow InputModel's constructor order; the sixth, 0.0 here, is
    // where the table builder passes the cross wind.
    val inputModel = InputModel(
            zeroRangeDistanceValue,
            muzzleVelocityValue,
            bulletWeightValue,
            ballisticCoefficientsValue,
            sightHeightValue,
            0.0,
            measurementSystemValue,
            OutputMode.INTERVAL,
    )

    with(inputModel) {
        airHumidity = humidityValue
        airPressure = airPressureValue
        temperature = temperatureValue
        // Only the preview sets shotDistance, to the zero range distance.
        shotDistance = zeroRangeDistanceValue
        this.distanceBetweenMeasuringPoints = distanceBetweenMeasuringPoints
        this.maximumDistanceOfCalculation = maximumDistanceOfCalculation
        horizontalAdjustmentFactor = pixelDropFactor
        adjustmentFactor = pixelDropFactor
    }

    return inputModel
}

/**
 * The externalConditions parameter shadows the state's own property, so table weather comes from
 * the caller; a null crossWind becomes 0.0.
 */
fun BallisticCalibrationState.toTableCalculationInputModel(
        externalConditions: ExternalConditions,
        crossWind: Double?,
        measurementSystem: MeasurementSystem,
): InputModel {
    val sightHeightValue = sightHeight.toCalculationValue(measurementSystem)
    val zeroRangeDistanceValue = zeroRangeDistance.toCalculationValue(measurementSystem)
    val measurementSystemValue = measurementSystem.toCalculationValue()
    val muzzleVelocityValue = activeAmmunitionValues?.muzzleVelocity.toCalculationValue(measurementSystem)
    val bulletWeightValue = activeAmmunitionValues?.bulletWeight.toCalculationValue(measurementSystem)
    val ballisticCoefficientsValue = activeAmmunitionValues?.ballisticCoefficients.toCalculationValue(calculationModel)
    val humidityValue = externalConditions.humidity.toCalculationValue()
    val airPressureValue = externalConditions.airPressure.toCalculationValue(measurementSystem)
    val temperatureValue = externalConditions.temperature.toCalculationValue(measurementSystem)
    val maximumDistanceOfCalculation = MeasurementValue.metric(1024.toBigDecimal()) {
        MeasurementValueConverters.METER_TO_YARDS(it, DecimalScaling(10, RoundingMode.HALF_UP))
    }.get(measurementSystem).toDouble()
    // Table rows are fixed 16 m apart (about 17.5 yd in imperial), unlike the caller-chosen
    // spacing of the preview.
    val distanceBetweenMeasuringPoints = MeasurementValue.metric(16.toBigDecimal()) {
        MeasurementValueConverters.METER_TO_YARDS(it, DecimalScaling(10, RoundingMode.HALF_UP))
    }.get(measurementSystem).toDouble()

    val inputModel = InputModel(
            zeroRangeDistanceValue,
            muzzleVelocityValue,
            bulletWeightValue,
            ballisticCoefficientsValue,
            sightHeightValue,
            crossWind ?: 0.0,
            measurementSystemValue,
            OutputMode.INTERVAL,
    )

    with(inputModel) {
        airHumidity = humidityValue
        airPressure = airPressureValue
        temperature = temperatureValue
        this.distanceBetweenMeasuringPoints = distanceBetweenMeasuringPoints
        this.maximumDistanceOfCalculation = maximumDistanceOfCalculation
        horizontalAdjustmentFactor = pixelDropFactor
        adjustmentFactor = pixelDropFactor
    }

    return inputModel
}
