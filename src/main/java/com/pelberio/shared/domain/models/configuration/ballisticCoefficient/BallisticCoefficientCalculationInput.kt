/*
 * Holds the editable inputs of a ballistic coefficient calculation as an aggregate, where each
 * public mutator replaces one or more value objects and then stamps the modification time.
 * Instances come either fresh from ammunition values and a measurement system, or back from a
 * saved state snapshot, and are read out through the state property. The distance between
 * measuring points is tied to the zero range distance and the measurement point two type: when any
 * of the three is set, the distance is passed through updateRange with the current values of the
 * other two.
 */
package com.pelberio.shared.domain.models.configuration.ballisticCoefficient

import com.pelberio.shared.domain.models.base.AggregateRoot
import com.pelberio.shared.domain.models.configuration.CalculationModel
import com.pelberio.shared.domain.models.configuration.ammunition.AmmunitionValues
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem
import com.pelberio.shared.domain.models.values.BallisticCoefficient
import com.pelberio.shared.domain.models.values.DistanceBetweenMeasuringPoints
import com.pelberio.shared.domain.models.values.Elevation
import com.pelberio.shared.domain.models.values.MuzzleVelocity
import com.pelberio.shared.domain.models.values.Pressure
import com.pelberio.shared.domain.models.values.Temperature
import com.pelberio.shared.domain.models.values.ZeroRangeDistance
import java.util.Date
import java.util.UUID

/**
 * All fields are private; id, calibrationId and ammunitionId are vals and keep their constructor
 * values for the object's whole life.
 */
class BallisticCoefficientCalculationInput(
    private val id: UUID,
    private val calibrationId: UUID,
    private val ammunitionId: UUID,
    private var muzzleVelocityPointOne: MuzzleVelocity,
    private var muzzleVelocityPointTwo: MuzzleVelocity,
    private var distanceBetweenMeasuringPoints: DistanceBetweenMeasuringPoints,
    private var airPressure: Pressure,
    private var temperature: Temperature,
    private var relativeElevationOffset: Elevation,
    private var measurementPointTwoType: MeasurementPointTwoType,
    private var referenceBallisticCoefficient: BallisticCoefficient,
    private var zeroRangeDistance: ZeroRangeDistance,
    private var calculationModel: CalculationModel,
    private var modified: Date
) : AggregateRoot {

    /**
     * Builds a new snapshot on every read, so it reflects all changes made so far, and two reads
     * give two separate state objects.
     */
    val state get() = BallisticCoefficientCalculationInputState(
        id,
        calibrationId,
        ammunitionId,
        muzzleVelocityPointOne,
        muzzleVelocityPointTwo,
        distanceBetweenMeasuringPoints,
        airPressure,
        temperature,
        relativeElevationOffset,
        measurementPointTwoType,
        referenceBallisticCoefficient,
        zeroRangeDistance,
        calculationModel,
        modified
    )

    /**
     * The coefficient is picked using the calculationModel held at call time, so order matters:
     * changing the model later does not re-pick it from the ammunition. The nested calls also mark
     * the object modified, so the time is set three times.
     */
    fun updateAmmunitionValues(values: AmmunitionValues) {
        updateReferenceBallisticCoefficient(values.ballisticCoefficients[calculationModel])
        updateMuzzleVelocityPointOne(values.muzzleVelocity)
        markAsModified()
    }

    /**
     * Only the model is stored; referenceBallisticCoefficient keeps its old value until
     * updateAmmunitionValues or updateReferenceBallisticCoefficient runs.
     */
    fun updateCalculationModel(calculationModel: CalculationModel) {
        this.calculationModel = calculationModel
        markAsModified()
    }

    fun updateZeroRangeDistance(value: ZeroRangeDistance) {
        zeroRangeDistance = value
        // The distance is adjusted with the new zero range and the current point two type.
        distanceBetweenMeasuringPoints =
            distanceBetweenMeasuringPoints.updateRange(value, measurementPointTwoType)
        markAsModified()
    }

    fun changeMeasurementPointTwoType(value: MeasurementPointTwoType) {
        measurementPointTwoType = value
        // Runs after the assignment, so updateRange sees the new point two type.
        distanceBetweenMeasuringPoints =
            distanceBetweenMeasuringPoints.updateRange(zeroRangeDistance, measurementPointTwoType)
        markAsModified()
    }

    fun updateMuzzleVelocityPointOne(value: MuzzleVelocity) {
        muzzleVelocityPointOne = value
        markAsModified()
    }

    fun updateMuzzleVelocityPointTwo(value: MuzzleVelocity) {
        muzzleVelocityPointTwo = value
        markAsModified()
    }

    fun updateDistanceBetweenMeasuringPoints(value: DistanceBetweenMeasuringPoints) {
        // The given distance is not stored as is; it first goes through updateRange with the
        // current zero range and point two type, so the stored value can differ from the argument.
        distanceBetweenMeasuringPoints = value.updateRange(zeroRangeDistance, measurementPointTwoType)
        markAsModified()
    }

    fun updateAirPressure(value: Pressure) {
        airPressure = value
        markAsModified()
    }

    fun updateTemperature(value: Temperature) {
        temperature = value
        markAsModified()
    }

    fun updateRelativeElevationOffset(value: Elevation) {
        relativeElevationOffset = value
        markAsModified()
    }

    fun updateReferenceBallisticCoefficient(value: BallisticCoefficient?) {
        // A null coefficient, such as a failed lookup for the current model, is replaced by
        // BallisticCoefficient.default().
        referenceBallisticCoefficient = value ?: BallisticCoefficient.default()
        markAsModified()
    }

    private fun markAsModified() {
        // Uses the wall-clock time of the call.
        modified = Date()
    }

    companion object {

        fun create(
            calibrationId: UUID,
            ammunitionId: UUID,
            ammunitionValues: AmmunitionValues,
            zeroRangeDistance: ZeroRangeDistance,
            calculationModel: CalculationModel,
            measurementSystem: MeasurementSystem
        ): BallisticCoefficientCalculationInput {
            // Gets a new random id. Point two velocity starts from MuzzleVelocity.value(null,
            // measurementSystem), and both the distance default and the stored type use
            // MeasurementPointTwoType.default(), so they start out matching.
            return BallisticCoefficientCalculationInput(
                id = UUID.randomUUID(),
                calibrationId,
                ammunitionId,
                muzzleVelocityPointOne = ammunitionValues.muzzleVelocity,
                muzzleVelocityPointTwo = MuzzleVelocity.value(null, measurementSystem),
                distanceBetweenMeasuringPoints = DistanceBetweenMeasuringPoints.default(
                    zeroRangeDistance,
                    MeasurementPointTwoType.default(),
                    measurementSystem
                ),
                airPressure = Pressure.default(measurementSystem),
                temperature = Temperature.default(measurementSystem),
                relativeElevationOffset = Elevation.default(measurementSystem),
                measurementPointTwoType = MeasurementPointTwoType.default(),
                referenceBallisticCoefficient = ammunitionValues.ballisticCoefficients[calculationModel],
                zeroRangeDistance = zeroRangeDistance,
                calculationModel = calculationModel,
                modified = Date()
            )
        }

        /**
         * Restores every field from the snapshot, keeping its id and modified time; it neither
         * calls markAsModified nor runs updateRange on the distance.
         */
        fun create(state: BallisticCoefficientCalculationInputState) =
            BallisticCoefficientCalculationInput(
                id = state.id,
                calibrationId = state.calibrationId,
                ammunitionId = state.ammunitionId,
                muzzleVelocityPointOne = state.muzzleVelocityPointOne,
                muzzleVelocityPointTwo = state.muzzleVelocityPointTwo,
                distanceBetweenMeasuringPoints = state.distanceBetweenMeasuringPoints,
                airPressure = state.airPressure,
                temperature = state.temperature,
                relativeElevationOffset = state.relativeElevationOffset,
                measurementPointTwoType = state.measurementPointTwoType,
                referenceBallisticCoefficient = state.referenceBallisticCoefficient,
                zeroRangeDistance = state.zeroRangeDistance,
                calculationModel = state.calculationModel,
                modified = state.modified
            )
    }
}

/**
 * Lets a loaded state be turned back into an aggregate by delegating to create(state).
 */
fun BallisticCoefficientCalculationInputState.toAggregateRoot() =
    BallisticCoefficientCalculationInput.create(this)
