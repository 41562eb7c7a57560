/*
 * Holds the inputs for a ballistic coefficient calculation and checks them against a measurement
 * system. The second measurement point is either a second muzzle velocity or an elevation offset,
 * selected by measurementPointTwoType. measurementPointTwo resolves that choice to a single value,
 * which isValid then checks. isValid and areVelocityPointsValid are independent checks, so a
 * caller needing both must call both.
 */
package com.pelberio.shared.domain.models.configuration.ballisticCoefficient

import com.pelberio.shared.domain.models.configuration.CalculationModel
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem
import com.pelberio.shared.domain.models.values.BallisticCoefficient
import com.pelberio.shared.domain.models.values.DistanceBetweenMeasuringPoints
import com.pelberio.shared.domain.models.values.Elevation
import com.pelberio.shared.domain.models.values.MuzzleVelocity
import com.pelberio.shared.domain.models.values.Pressure
import com.pelberio.shared.domain.models.values.Temperature
import com.pelberio.shared.domain.models.values.ZeroRangeDistance
import com.pelberio.shared.domain.models.values.measurement.decimal.DecimalMeasurementValue
import java.util.Date
import java.util.UUID

data class BallisticCoefficientCalculationInputState(
    val id: UUID,
    val calibrationId: UUID,
    val ammunitionId: UUID,
    val muzzleVelocityPointOne: MuzzleVelocity,
    val muzzleVelocityPointTwo: MuzzleVelocity,
    val distanceBetweenMeasuringPoints: DistanceBetweenMeasuringPoints,
    val airPressure: Pressure,
    val temperature: Temperature,
    val relativeElevationOffset: Elevation,
    val measurementPointTwoType: MeasurementPointTwoType,
    val referenceBallisticCoefficient: BallisticCoefficient,
    val zeroRangeDistance: ZeroRangeDistance,
    val calculationModel: CalculationModel,
    val modified: Date
) {

    /**
     * Resolves the active second point from the type. For example, with ELEVATION this returns
     * relativeElevationOffset, and muzzleVelocityPointTwo plays no part in validation.
     */
    val measurementPointTwo: DecimalMeasurementValue
        get() = when (measurementPointTwoType) {
            MeasurementPointTwoType.VELOCITY -> muzzleVelocityPointTwo
            MeasurementPointTwoType.ELEVATION -> relativeElevationOffset
        }

    /**
     * The reference ballistic coefficient only has to be valid when point two is an elevation,
     * since VELOCITY short-circuits that clause. zeroRangeDistance and calculationModel are not
     * part of this check.
     */
    fun isValid(measurementSystem: MeasurementSystem) =
        measurementPointTwo.isValid(measurementSystem) &&
            (referenceBallisticCoefficient.isValid() || measurementPointTwoType == MeasurementPointTwoType.VELOCITY) &&
            muzzleVelocityPointOne.isValid(measurementSystem) &&
            distanceBetweenMeasuringPoints.isValid(measurementSystem) &&
            airPressure.isValid(measurementSystem) &&
            temperature.isValid(measurementSystem)

    /**
     * In VELOCITY mode, point one must be strictly faster than point two in the given system's
     * units. For example, 800 against 780 passes, while equal speeds fail. Any other mode always
     * returns true.
     */
    fun areVelocityPointsValid(measurementSystem: MeasurementSystem): Boolean =
        measurementPointTwoType != MeasurementPointTwoType.VELOCITY || muzzleVelocityPointOne.get(measurementSystem) > muzzleVelocityPointTwo.get(measurementSystem)
}
