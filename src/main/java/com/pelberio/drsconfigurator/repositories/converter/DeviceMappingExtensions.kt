/*
 * Maps a stored device configuration entity to a DeviceState and back again. Reading always builds
 * the configuration part, and builds the calibration part from the calibration UUID, using
 * defaults when sight height or zero range cannot be parsed. Writing creates a new entity and
 * takes its id and nested records from the optional existing entities. Calibration-derived fields
 * are reached through null-safe calls, so a state without calibration still converts.
 */
package com.pelberio.drsconfigurator.repositories.converter

import at.solvonex.mobile.csslib.utils.Optional
import com.pelberio.drsconfigurator.application.device.DeviceState
import com.pelberio.drsconfigurator.application.extensions.toOptional
import com.pelberio.drsconfigurator.domain.configuration.DeviceConfigurationState
import com.pelberio.drsconfigurator.domain.configuration.settings.DeviceSettings
import com.pelberio.drsconfigurator.entities.DeviceInfoEntity
import com.pelberio.drsconfigurator.entities.configuration.DeviceConfigurationEntity
import com.pelberio.shared.domain.models.configuration.BallisticCalibrationState
import com.pelberio.shared.domain.models.configuration.CalculationModel
import com.pelberio.shared.domain.models.configuration.ammunition.AmmunitionType
import com.pelberio.shared.domain.models.configuration.zeroRangeDistance.ZeroRangeDistanceCalculation
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem
import com.pelberio.shared.domain.models.values.SightHeight
import com.pelberio.shared.domain.models.values.ZeroRangeDistance
import java.util.Date
import java.util.UUID

/**
 * The result carries the configuration and, when present, the calibration; measurementSystem
 * chooses the defaults and the unit handling for the nested ammunition and condition converters.
 */
fun DeviceConfigurationEntity.toDomainModel(measurementSystem: MeasurementSystem): DeviceState {
    // The calibration is built inside map over the wrapped calibrationUuid, so no calibration
    // fields are read unless that wrapper holds a value; UUID.fromString throws for a malformed
    // id.
    val calibration = calibrationUuid.toOptional().map { calibrationId ->
        val ammunition = handloadAmmunitionEntity.toDomainModel(
            measurementSystem = measurementSystem
        )

        // Both ammunition variants are always converted, and activeAmmunition below records which
        // one applies.
        val dbAmmunition = toDatabaseAmmunitionDomainModel(measurementSystem)

        BallisticCalibrationState(
            id = UUID.fromString(calibrationId),
            handloadAmmunition = ammunition,
            databaseAmmunition = dbAmmunition,
            activeAmmunition = if (isHandloadAmmunition) {
                // Stored as isHandloadAmmunition by toEntity; a false flag, including one written
                // for a state without calibration, reads back as DATABASE.
                AmmunitionType.HANDLOAD
            } else {
                AmmunitionType.DATABASE
            },
            modified = calibrationModified ?: Date(),
            calculationModel = CalculationModel.valueOf(calculationModel),
            sightHeight = bigDecimalFormat.parseMeasurementValue(
                rifleScopeMount?.sightHeightCentimeters,
                rifleScopeMount?.sightHeightInch
            )?.let { SightHeight(it) } ?: run {
                // Used when parseMeasurementValue gives null for both the centimetre and inch
                // columns, for example when rifleScopeMount is missing.
                SightHeight.default(measurementSystem)
            },
            zeroRangeDistanceCalculation = ZeroRangeDistanceCalculation(),
            configuredZeroRangeDistance = bigDecimalFormat.parseMeasurementValue(
                overwrittenZeroRangeMeters,
                overwrittenZeroRangeYards
            )?.let { ZeroRangeDistance(it) } ?: run {
                // Same fallback for the overwritten zero range, taken from the meters and yards
                // columns.
                ZeroRangeDistance.default(measurementSystem)
            },
            externalConditions = externalConditions.toDomainModel(measurementSystem)
        )
    }
    // calibrationId comes from the calibration built above, so it is null exactly when that
    // calibration is absent; settings prefer the V1 column and fall back to V2.
    val deviceState = DeviceConfigurationState(
        id = UUID.fromString(uuid),
        calibrationId = calibration.orNull?.id,
        lastSynchronizationDate = lastSynchronized,
        info = deviceInfo.toDomainModel(),
        settings = deviceSettings?.toDomainModel() ?: deviceSettingsV2.toDomainModel(),
        modified = lastModified
    )
    // Sensor values and firmware version are always empty here, because this conversion fills only
    // configuration and calibration.
    return DeviceState(
        configuration = deviceState,
        calibration = calibration,
        sensorValuesState = Optional.empty(),
        firmwareVersion = Optional.empty()
    )
}

/**
 * Each call builds a fresh entity. The existing entities supply the id and are passed on to the
 * nested converters, and isCurrent defaults to false.
 */
fun DeviceState.toEntity(
    existingEntity: DeviceConfigurationEntity? = null,
    existingDeviceInfoEntity: DeviceInfoEntity? = null,
    isCurrent: Boolean = false
) = DeviceConfigurationEntity().apply {
    // When existingEntity is null, the id keeps the new entity's default.
    existingEntity?.let { id = it.id }

    uuid = configuration.id.toString()
    calibrationUuid = calibration.orNull?.id?.toString()
    // isCompleted and isInitial are always written as false by this conversion.
    isCompleted = false
    isInitial = false
    isHandloadAmmunition = calibration.orNull?.activeAmmunition == AmmunitionType.HANDLOAD
    externalConditions =
        calibration.orNull?.externalConditions?.let { externalConditions ->
            externalConditions.toEntity(
                existingEntity = existingEntity?.externalConditions
            )
        }
    rifleScopeMount = calibration.orNull?.sightHeight?.let { sightHeight ->
        sightHeight.toEntity(
            existingEntity = existingEntity?.rifleScopeMount
        )
    }
    // Unlike the other nested records, the selected ammunition is converted without an existing
    // entity.
    selectedAmmunition = calibration.orNull?.databaseAmmunition?.ammunition?.let { ammunition ->
        ammunition.toEntity()
    }
    databaseAmmunitionUuid = calibration.orNull?.databaseAmmunition?.id?.toString()
    // Both unit columns are written, so the reader can parse either one.
    overwrittenZeroRangeMeters = bigDecimalFormat.format(calibration.orNull?.configuredZeroRangeDistance?.metricValue)
    overwrittenZeroRangeYards = bigDecimalFormat.format(calibration.orNull?.configuredZeroRangeDistance?.imperialValue)
    handloadAmmunitionEntity =
        calibration.orNull?.handloadAmmunition?.let { ammunition ->
            ammunition.toEntity(
                existingEntity = existingEntity?.handloadAmmunitionEntity
            )
        }
    deviceInfo = configuration.info.toEntity(existingDeviceInfoEntity)

    when (val settings = configuration.settings) {
        is DeviceSettings.DeviceSettingsV1 -> {
            deviceSettings = settings.toEntity(existingEntity?.deviceSettings)
            deviceSettingsV2 = null
        }
        is DeviceSettings.DeviceSettingsV2 -> {
            deviceSettingsV2 = settings.toEntity(existingEntity?.deviceSettingsV2)
            deviceSettings = null
        }
    }

    // The overwrite flags are always false, even though the configured muzzle velocity and
    // ballistic coefficient values are still stored below.
    isMuzzleVelocityOverwritten = false
    overwrittenMuzzleVelocityFeetPerSecond = bigDecimalFormat.format(calibration.orNull?.databaseAmmunition?.configuredValues?.muzzleVelocity?.imperialValue)
    overwrittenMuzzleVelocityMeterPerSecond = bigDecimalFormat.format(calibration.orNull?.databaseAmmunition?.configuredValues?.muzzleVelocity?.metricValue)
    isBallisticCoefficientOverwritten = false
    overwrittenBallisticCoefficient = bigDecimalFormat.format(calibration.orNull?.databaseAmmunition?.configuredValues?.ballisticCoefficients?.g1?.value)
    overwrittenBallisticCoefficientG7 = bigDecimalFormat.format(calibration.orNull?.databaseAmmunition?.configuredValues?.ballisticCoefficients?.g7?.value)
    calculationModel = calibration.orNull?.calculationModel?.toString()
    // Goes through setCurrent rather than a property assignment; with the default argument, the
    // entity is marked not current.
    setCurrent(isCurrent)
    lastModified = configuration.modified
    // Synchronization and modification dates are copied straight from the configuration, and
    // calibrationModified stays null when there is no calibration.
    lastSynchronized = configuration.lastSynchronizationDate
    calibrationModified = calibration.orNull?.modified
}
