/*
 * Converts the app's calibration and ballistic-coefficient state into the numeric inputs that the
 * ballisticcore calculators take. Three builders each read their fields through the small
 * toCalculationValue converters at the bottom and pass the results in positional order to
 * InputModel or BCModel. Each converter reads its value in the chosen measurement system and
 * widens it to Double. The nullable converters substitute the type's default value when given
 * null. The builders never write to the state they read.
 */
package com.pelberio.shared.application.calculation

import com.pelberio.ballisticcore.BCModel
import com.pelberio.ballisticcore.InputModel
import com.pelberio.ballisticcore.OutputMode
import com.pelberio.ballisticcore.UnitSystem
import com.pelberio.shared.domain.models.configuration.BallisticCalibrationState
import com.pelberio.shared.domain.models.configuration.CalculationModel
import com.pelberio.shared.domain.models.configuration.ammunition.BallisticCoefficients
import com.pelberio.shared.domain.models.configuration.ballisticCoefficient.BallisticCoefficientCalculationInputState
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem
import com.pelberio.shared.domain.models.shared.toScaledBigDecimal
import com.pelberio.shared.domain.models.values.BallisticCoefficient
import com.pelberio.shared.domain.models.values.BulletWeight
import com.pelberio.shared.domain.models.values.DistanceBetweenMeasuringPoints
import com.pelberio.shared.domain.models.values.Elevation
import com.pelberio.shared.domain.models.values.Humidity
import com.pelberio.shared.domain.models.values.MuzzleVelocity
import com.pelberio.shared.domain.models.values.Pressure
import com.pelberio.shared.domain.models.values.SightHeight
import com.pelberio.shared.domain.models.values.Temperature
import com.pelberio.shared.domain.models.values.WindSpeed
import com.pelberio.shared.domain.models.values.ZeroRangeDistance

import java.math.RoundingMode

/**
 * Builds a trajectory input for the coefficient calculation. Air pressure and temperature come
 * from the coefficient input state, while humidity still comes from the shared external
 * conditions.
 */
fun BallisticCalibrationState.toBallisticCoefficientCalculationInputModel(
    ballisticCoefficientCalculationInputState: BallisticCoefficientCalculationInputState,
    measurementSystem: MeasurementSystem,
): InputModel {
    val modelZeroRangeHeight = sightHeight.toCalculationValue(measurementSystem)
    val modelZeroRangeDistance = zeroRangeDistance.toCalculationValue(measurementSystem)
    val modelUnitSystem = measurementSystem.toCalculationValue()
    val modelMuzzleVelocity = activeAmmunitionValues?.muzzleVelocity.toCalculationValue(
        measurementSystem,
    )
    val modelBulletWeight = activeAmmunitionValues?.bulletWeight.toCalculationValue(measurementSystem)
    // Fixed coefficient; the active ammunition's coefficient is not read here, unlike the
    // recommended-distance builder below.
    val modelBallisticCoefficient = 0.7
    val modelHumidity = externalConditions.humidity.toCalculationValue()
    val modelPressure = ballisticCoefficientCalculationInputState.airPressure.toCalculationValue(
        measurementSystem,
    )
    val modelTemperature = ballisticCoefficientCalculationInputState.temperature.toCalculationValue(
        measurementSystem,
    )
    // Arguments are positional, so their order must match the InputModel constructor: zero
    // distance, velocity, weight, coefficient, sight height, a literal 0.0, unit system, output
    // mode.
    return InputModel(
        modelZeroRangeDistance,
        modelMuzzleVelocity,
        modelBulletWeight,
        modelBallisticCoefficient,
        modelZeroRangeHeight,
        0.0,
        modelUnitSystem,
        OutputMode.INTERVAL,
    ).apply {
        airHumidity = modelHumidity
        airPressure = modelPressure
        temperature = modelTemperature
        // Left null here, whereas the recommended-distance builder sets 25.0.
        distanceBetweenMeasuringPoints = null
        maximumDistanceOfCalculation = 2000.0
    }
}

/**
 * Same InputModel shape as above, but every value comes from the state's active ammunition,
 * coefficient and external conditions.
 */
fun BallisticCalibrationState.toMostRecommendedDistanceCalculationInputModel(
    measurementSystem: MeasurementSystem,
    zeroRangeDistance: Double? = null,
): InputModel {
    val modelZeroRangeHeight = sightHeight.toCalculationValue(measurementSystem)
    // The parameter shadows the property, hence `this.` for the fallback. A supplied value is used
    // without passing through a measurement-system conversion, so the caller must give it in the
    // same units that `get(measurementSystem)` would return.
    val modelZeroRangeDistance = (
        zeroRangeDistance
            ?: this.zeroRangeDistance.toCalculationValue(measurementSystem)
        )
    val modelMuzzleVelocity = activeAmmunitionValues?.muzzleVelocity.toCalculationValue(
        measurementSystem,
    )
    val modelBulletWeight = activeAmmunitionValues?.bulletWeight.toCalculationValue(measurementSystem)
    val modelBallisticCoefficient = activeBallisticCoefficient.toCalculationValue()
    val modelUnitSystem = measurementSystem.toCalculationValue()
    val modelHumidity = externalConditions.humidity.toCalculationValue()
    val modelPressure = externalConditions.airPressure.toCalculationValue(measurementSystem)
    val modelTemperature = externalConditions.temperature.toCalculationValue(measurementSystem)
    return InputModel(
        modelZeroRangeDistance,
        modelMuzzleVelocity,
        modelBulletWeight,
        modelBallisticCoefficient,
        modelZeroRangeHeight,
        0.0,
        modelUnitSystem,
        OutputMode.INTERVAL,
    ).apply {
        // Properties are set after construction via apply; InputModel's constructor does not take
        // them.
        distanceBetweenMeasuringPoints = 25.0
        maximumDistanceOfCalculation = 2000.0
        airPressure = modelPressure
        temperature = modelTemperature
        airHumidity = modelHumidity
    }
}

/**
 * Builds the coefficient-solving model from two measured velocities, the elevation offset, the
 * point spacing, the reference coefficient and the atmosphere, all read in one measurement system.
 */
fun BallisticCoefficientCalculationInputState.toBallisticCoefficientCalculationModel(
    measurementSystem: MeasurementSystem,
): BCModel {
    val modelInitialMuzzleVelocity = muzzleVelocityPointOne.toCalculationValue(measurementSystem)
    val modelMeasuredMuzzleVelocity = muzzleVelocityPointTwo.toCalculationValue(measurementSystem)
    val modelRelativeDifferenceInElevation = relativeElevationOffset.toCalculationValue(measurementSystem)
    // Read directly with no null fallback, unlike the nullable converters used elsewhere.
    val modelSelectedBallisticCoefficient = referenceBallisticCoefficient.value.toDouble()
    val modelDistanceBetweenTwoMeasuringPoints =
        distanceBetweenMeasuringPoints.toCalculationValue(measurementSystem)
    val modelPressure = airPressure.toCalculationValue(measurementSystem)
    val modelTemperature = temperature.toCalculationValue(measurementSystem)
    val modelUnitSystem = measurementSystem.toCalculationValue()

    return BCModel(
        modelInitialMuzzleVelocity,
        modelMeasuredMuzzleVelocity,
        modelRelativeDifferenceInElevation,
        modelSelectedBallisticCoefficient,
        modelDistanceBetweenTwoMeasuringPoints,
        modelPressure,
        modelTemperature,
        modelUnitSystem,
    )
}

/**
 * In metric the stored value is divided by 100, then it is rounded to three decimals half up. For
 * example, a metric 5.25 becomes 0.0525 and then 0.053, while an imperial 1.5 passes through as
 * 1.5.
 */
fun SightHeight.toCalculationValue(measurementSystem: MeasurementSystem): Double {
    val modelHeightDouble = get(measurementSystem).toDouble().let {
        if (measurementSystem == MeasurementSystem.METRIC) {
            it.div(100)
        } else {
            it
        }
    }
    return modelHeightDouble.toScaledBigDecimal(
        scale = 3,
        roundingMode = RoundingMode.HALF_UP,
    ).toDouble()
}

/**
 * Non-null receiver, so there is no default fallback.
 */
fun ZeroRangeDistance.toCalculationValue(measurementSystem: MeasurementSystem): Double =
    get(measurementSystem).toDouble()

/**
 * A null coefficient falls back to BallisticCoefficient.default() before its value is widened.
 */
fun BallisticCoefficient?.toCalculationValue(): Double = (this ?: BallisticCoefficient.default()).value.toDouble()

/**
 * This pattern repeats in the unit-bearing converters below: a null receiver is replaced by the
 * type's default for the given system, then read in that same system.
 */
fun MuzzleVelocity?.toCalculationValue(measurementSystem: MeasurementSystem): Double =
    (this ?: MuzzleVelocity.default(measurementSystem)).get(measurementSystem).toDouble()

fun BulletWeight?.toCalculationValue(measurementSystem: MeasurementSystem): Double =
    (this ?: BulletWeight.default(measurementSystem)).get(measurementSystem).toDouble()

/**
 * Picks the coefficient for the given calculation model from the set, or from the default set when
 * the receiver is null.
 */
fun BallisticCoefficients?.toCalculationValue(calculationModel: CalculationModel): Double =
    (this ?: BallisticCoefficients.default()).get(calculationModel).value.toDouble()

fun Pressure?.toCalculationValue(measurementSystem: MeasurementSystem): Double =
    (this ?: Pressure.default(measurementSystem)).get(measurementSystem).toDouble()

fun Temperature?.toCalculationValue(measurementSystem: MeasurementSystem): Double =
    (this ?: Temperature.default(measurementSystem)).get(measurementSystem).toDouble()

fun Elevation?.toCalculationValue(measurementSystem: MeasurementSystem): Double =
    (this ?: Elevation.default(measurementSystem)).get(measurementSystem).toDouble()

fun DistanceBetweenMeasuringPoints.toCalculationValue(measurementSystem: MeasurementSystem): Double =
    get(measurementSystem).toDouble()

fun WindSpeed?.toCalculationValue(measurementSystem: MeasurementSystem): Double =
    (this ?: WindSpeed.default(measurementSystem)).get(measurementSystem).toDouble()

/**
 * Humidity has no unit system, so its default and value are read without one.
 */
fun Humidity?.toCalculationValue(): Double = (this ?: Humidity.default()).value.toDouble()

/**
 * The when is exhaustive with no else branch, so adding a MeasurementSystem constant will not
 * compile until it is mapped here.
 */
fun MeasurementSystem.toCalculationValue(): UnitSystem = when (this) {
    MeasurementSystem.METRIC -> UnitSystem.METRIC
    MeasurementSystem.IMPERIAL -> UnitSystem.IMPERIAL
}
