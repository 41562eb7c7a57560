/*
 * Maps the stored input of a ballistic coefficient calculation to its domain state and back. Each
 * physical quantity is kept as one text column per unit. Reading parses each column with
 * bigDecimalFormat.parseNumber into a MeasurementValue holding the metric and imperial numbers,
 * and writing formats metricValue and imperialValue back. Identifiers travel as UUID strings and
 * the two enums as their names, so reading and writing must agree on that text for a row to load.
 */
package com.pelberio.drsconfigurator.repositories.converter

import com.pelberio.drsconfigurator.entities.BallisticCoefficientCalculationInputEntity
import com.pelberio.shared.domain.models.configuration.CalculationModel
import com.pelberio.shared.domain.models.configuration.ballisticCoefficient.BallisticCoefficientCalculationInputState
import com.pelberio.shared.domain.models.configuration.ballisticCoefficient.MeasurementPointTwoType
import com.pelberio.shared.domain.models.values.BallisticCoefficient
import com.pelberio.shared.domain.models.values.DistanceBetweenMeasuringPoints
import com.pelberio.shared.domain.models.values.Elevation
import com.pelberio.shared.domain.models.values.MuzzleVelocity
import com.pelberio.shared.domain.models.values.Pressure
import com.pelberio.shared.domain.models.values.Temperature
import com.pelberio.shared.domain.models.values.ZeroRangeDistance
import com.pelberio.shared.domain.models.values.measurement.MeasurementValue

import java.util.UUID

/**
 * No defaults are substituted here: whatever parseNumber returns for each column goes straight
 * into the value objects. UUID.fromString and Enum.valueOf throw IllegalArgumentException on
 * malformed or unknown text, so a row with a bad identifier or enum name fails the whole
 * conversion instead of loading partially.
 */
fun BallisticCoefficientCalculationInputEntity.toDomainModel() =
    BallisticCoefficientCalculationInputState(
        id = UUID.fromString(uuid),
        calibrationId = UUID.fromString(calibrationUuid),
        ammunitionId = ammunitionUuid.let(UUID::fromString),
        muzzleVelocityPointOne = MuzzleVelocity(
            MeasurementValue(
                bigDecimalFormat.parseNumber(muzzleVelocityPointOneMeterPerSecond),
                bigDecimalFormat.parseNumber(muzzleVelocityPointOneFeetPerSecond)
            )
        ),
        muzzleVelocityPointTwo = MuzzleVelocity(
            MeasurementValue(
                bigDecimalFormat.parseNumber(muzzleVelocityPointTwoMeterPerSecond),
                bigDecimalFormat.parseNumber(muzzleVelocityPointTwoFeetPerSecond)
            )
        ),
        distanceBetweenMeasuringPoints = DistanceBetweenMeasuringPoints(
            MeasurementValue(
                bigDecimalFormat.parseNumber(distanceBetweenMeasuringPointsMeters),
                bigDecimalFormat.parseNumber(distanceBetweenMeasuringPointsYards)
            )
        ),
        airPressure = Pressure(
            MeasurementValue(
                bigDecimalFormat.parseNumber(airPressureMBar),
                bigDecimalFormat.parseNumber(airPressureInHg)
            )
        ),
        temperature = Temperature(
            MeasurementValue(
                bigDecimalFormat.parseNumber(temperatureCelsius),
                bigDecimalFormat.parseNumber(temperatureFahrenheit)
            )
        ),
        relativeElevationOffset = Elevation(
            MeasurementValue(
                bigDecimalFormat.parseNumber(relativeElevationOffsetCentimeters),
                bigDecimalFormat.parseNumber(relativeElevationOffsetInch)
            )
        ),
        measurementPointTwoType = MeasurementPointTwoType.valueOf(measurementPointTwoType),
        referenceBallisticCoefficient = BallisticCoefficient.value(bigDecimalFormat.parseNumber(referenceBallisticCoefficient)),
        zeroRangeDistance = ZeroRangeDistance(
            MeasurementValue(
                bigDecimalFormat.parseNumber(zeroRangeDistanceMeters),
                bigDecimalFormat.parseNumber(zeroRangeDistanceYards)
            )
        ),
        calculationModel = CalculationModel.valueOf(calculationModel),
        modified = modified
    )

/**
 * Builds a fresh entity instead of changing existingEntity. Only the database id is copied from
 * it, keeping the identity of the stored row. When existingEntity is null, the id keeps the new
 * entity's initial value.
 */
fun BallisticCoefficientCalculationInputState.toEntity(existingEntity: BallisticCoefficientCalculationInputEntity?): BallisticCoefficientCalculationInputEntity {
    val entity = BallisticCoefficientCalculationInputEntity()

    existingEntity?.let { entity.id = it.id }

    // The domain id is written to uuid, which is separate from the database id copied above.
    entity.uuid = id.toString()
    entity.calibrationUuid = calibrationId.toString()
    entity.ammunitionUuid = ammunitionId.toString()
    entity.muzzleVelocityPointOneMeterPerSecond = bigDecimalFormat.format(muzzleVelocityPointOne.metricValue)
    entity.muzzleVelocityPointOneFeetPerSecond = bigDecimalFormat.format(muzzleVelocityPointOne.imperialValue)
    entity.muzzleVelocityPointTwoMeterPerSecond = bigDecimalFormat.format(muzzleVelocityPointTwo.metricValue)
    entity.muzzleVelocityPointTwoFeetPerSecond = bigDecimalFormat.format(muzzleVelocityPointTwo.imperialValue)
    entity.distanceBetweenMeasuringPointsMeters = bigDecimalFormat.format(distanceBetweenMeasuringPoints.metricValue)
    entity.distanceBetweenMeasuringPointsYards = bigDecimalFormat.format(distanceBetweenMeasuringPoints.imperialValue)
    entity.airPressureMBar = bigDecimalFormat.format(airPressure.metricValue)
    entity.airPressureInHg = bigDecimalFormat.format(airPressure.imperialValue)
    entity.temperatureCelsius = bigDecimalFormat.format(temperature.metricValue)
    entity.temperatureFahrenheit = bigDecimalFormat.format(temperature.imperialValue)
    entity.relativeElevationOffsetCentimeters = bigDecimalFormat.format(relativeElevationOffset.metricValue)
    entity.relativeElevationOffsetInch = bigDecimalFormat.format(relativeElevationOffset.imperialValue)
    entity.measurementPointTwoType = measurementPointTwoType.toString()
    entity.referenceBallisticCoefficient = bigDecimalFormat.format(referenceBallisticCoefficient.value)
    entity.zeroRangeDistanceMeters = bigDecimalFormat.format(zeroRangeDistance.metricValue)
    entity.zeroRangeDistanceYards = bigDecimalFormat.format(zeroRangeDistance.imperialValue)
    entity.calculationModel = calculationModel.toString()
    // modified is copied unchanged in both directions, and this mapping never sets or advances it
    // by itself.
    entity.modified = modified

    return entity
}
