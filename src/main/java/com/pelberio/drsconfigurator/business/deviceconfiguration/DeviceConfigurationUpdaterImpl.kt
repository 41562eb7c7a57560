/*
 * Copies the settings and ballistic data reported by a digital rifle scope into a device's stored
 * configuration and calibration. The public update method first checks that both scope responses
 * report success. It then applies the configuration response to the device settings and the
 * calculation response to the ballistic calibration, in that order. Values the scope omits become
 * defaults, or leave the stored value as it was, depending on the field. Any exception is logged
 * and turned into an Error result, so callers never see it thrown.
 */
package com.pelberio.drsconfigurator.business.deviceconfiguration

import at.solvonex.mobile.csslib.log.Log
import com.pelberio.drsconfigurator.application.device.DeviceState
import com.pelberio.drsconfigurator.business.drs.OperationStatusCode
import com.pelberio.drsconfigurator.business.drs.result.CalculationResponse
import com.pelberio.drsconfigurator.business.drs.result.ConfigurationResponse
import com.pelberio.drsconfigurator.domain.configuration.DeviceConfiguration
import com.pelberio.drsconfigurator.domain.configuration.settings.v1.KnockDownPower
import com.pelberio.drsconfigurator.domain.configuration.settings.v1.PointWidth
import com.pelberio.drsconfigurator.domain.configuration.settings.v1.StrokeWidth
import com.pelberio.drsconfigurator.domain.configuration.settings.v1.WindForce
import com.pelberio.drsconfigurator.domain.configuration.settings.v2.AdaptiveBrightness
import com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType
import com.pelberio.drsconfigurator.domain.configuration.settings.v2.SlotType
import com.pelberio.drsconfigurator.domain.configuration.settings.v2.StrokeWidthV2
import com.pelberio.drsconfigurator.domain.configuration.settings.v2.TiltMessage
import com.pelberio.drsconfigurator.domain.configuration.settings.v2.Wind
import com.pelberio.drsconfigurator.domain.configuration.settings.v2.WindForceV2
import com.pelberio.shared.business.measurementsystem.proxies.MeasurementSystemProvider
import com.pelberio.shared.domain.models.configuration.BallisticCalibration
import com.pelberio.shared.domain.models.configuration.CalculationModel
import com.pelberio.shared.domain.models.configuration.ammunition.AmmunitionType
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem
import com.pelberio.shared.domain.models.values.BallisticCoefficient
import com.pelberio.shared.domain.models.values.BulletWeight
import com.pelberio.shared.domain.models.values.Humidity
import com.pelberio.shared.domain.models.values.MuzzleVelocity
import com.pelberio.shared.domain.models.values.SeaLevel
import com.pelberio.shared.domain.models.values.SightHeight
import com.pelberio.shared.domain.models.values.Temperature
import com.pelberio.shared.domain.models.values.ZeroRangeDistance
import com.pelberio.shared.models.Ammunition
import com.pelberio.shared.models.mapping.toDomainModel
import com.pelberio.shared.repositories.interfaces.AmmunitionRepository
import java.util.Date

/**
 * Ammunition for a non-zero index is looked up in the repository, and the provider supplies the
 * unit system used to map that record.
 */
class DeviceConfigurationUpdaterImpl(
    private val measurementSystemProvider: MeasurementSystemProvider,
    private val ammunitionRepository: AmmunitionRepository
) : DeviceConfigurationUpdater {

    /**
     * Returns Success holding the device returned by the modify calls and the response's
     * measurement system; every other path returns Error.
     */
    override fun updateWithDataFromRifleScope(
        device: DeviceState,
        calculationResponse: CalculationResponse,
        configurationResponse: ConfigurationResponse,
        lastSyncDate: Date
    ): DeviceConfigurationUpdater.UpdateResult {
        try {
            // Both responses must succeed, so a failed configuration read also discards a good
            // calculation read; nothing is modified before this check.
            if (calculationResponse.statusCode != OperationStatusCode.SUCCESS ||
                configurationResponse.statusCode != OperationStatusCode.SUCCESS
            ) {
                return DeviceConfigurationUpdater.UpdateResult.Error
            }

            // The lambda parameter of modifyConfiguration and modifyCalibration is mutated in
            // place, and the device they return is what goes into Success.
            return device
                .modifyConfiguration {
                    updateDeviceSettings(it, configurationResponse)

                    // The configuration and the calibration both get lastSyncDate as their
                    // modified date, so a single sync stamps them with the same time.
                    it.updateLastSynchronizationDate(lastSyncDate)
                    it.updateModifiedDate(lastSyncDate)
                }
                .modifyCalibration {
                    // Sight height, zero range and calculation model change only when the scope
                    // sends them; ammunition and external conditions are written on every sync.
                    updateSightHeight(it, calculationResponse)
                    updateAmmunition(it, calculationResponse)
                    updateZeroRangeDistance(it, calculationResponse)
                    updateExternalConditions(it, calculationResponse)
                    updateCalculationModel(it, calculationResponse)

                    it.updateModifiedDate(lastSyncDate)
                }
                .let {
                    DeviceConfigurationUpdater.UpdateResult.Success(
                        updatedDevice = it,
                        measurementSystem = configurationResponse.measurementSystem
                    )
                }
        } catch (exception: Exception) {
            // An exception thrown inside either modify block ends up here, then falls through to
            // the Error return below.
            Log.e(
                this,
                "Error while updating current device configuration with device configuration " +
                        "received from the digital rifle scope.",
                exception
            )
        }

        return DeviceConfigurationUpdater.UpdateResult.Error
    }

    /**
     * The ammunition index selects the source: 0 means handload values taken straight from the
     * response, and any other index is a repository key.
     */
    private fun updateAmmunition(ballisticCalibration: BallisticCalibration, calculationResponse: CalculationResponse) {
        if (calculationResponse.ammunitionIndex == 0)
            updateHandloadAmmunition(ballisticCalibration, calculationResponse).also {
                ballisticCalibration.changeActiveAmmunition(AmmunitionType.HANDLOAD)
            }
        else
            ammunitionRepository.read(calculationResponse.ammunitionIndex, false).also {
                // Only the mapped repository record uses the current measurement system; the
                // scope's own numbers are always read as metric.
                val measurementSystem = measurementSystemProvider.currentMeasurementSystem
                updateDatabaseAmmunition(ballisticCalibration, calculationResponse, it, measurementSystem)
                ballisticCalibration.changeActiveAmmunition(AmmunitionType.DATABASE)
            }
    }

    /**
     * The `when` covers both response versions, and each version updates only its own settings
     * block. A missing field gets that setting's default, with one exception: display duration is
     * passed through as null.
     */
    private fun updateDeviceSettings(deviceConfiguration: DeviceConfiguration, configurationResponse: ConfigurationResponse) {

        when (configurationResponse) {
            is ConfigurationResponse.ConfigurationResponseV1 -> deviceConfiguration.updateSettingsV1 {
                it
                    .updateKnockDownPower(configurationResponse.knockDownPower ?: KnockDownPower.default())
                    .updateWindForce(configurationResponse.windForce ?: WindForce.default())
                    .updateDisplayDuration(configurationResponse.displayDuration?.value)
                    .updateStrokeWidth(configurationResponse.strokeWidth ?: StrokeWidth.default())
                    .updatePointWidth(configurationResponse.pointWidth ?: PointWidth.default())
            }
            is ConfigurationResponse.ConfigurationResponseV2 -> deviceConfiguration.updateSettingsV2 {
                // The V2 settings carry point type, tilt message, three slots, wind and adaptive
                // brightness, which V1 does not have.
                it
                    .updateDisplayDuration(configurationResponse.displayDuration?.value)
                    .updatePointType(configurationResponse.pointType ?: PointType.default())
                    .updateStrokeWidth(configurationResponse.strokeWidth ?: StrokeWidthV2.default())
                    .updateTiltMessage(configurationResponse.tiltMessage ?: TiltMessage.default())
                    .updateSlot1(configurationResponse.slot1 ?: SlotType.default())
                    .updateSlot2(configurationResponse.slot2 ?: SlotType.default())
                    .updateSlot3(configurationResponse.slot3 ?: SlotType.default())
                    .updateWindForce(configurationResponse.windForce ?: WindForceV2.default())
                    .updateWind(configurationResponse.wind ?: Wind.default())
                    .updateAdaptiveBrightness(configurationResponse.adaptiveBrightness ?: AdaptiveBrightness.defaultValue())
            }
        }
    }

    /**
     * Weight and velocity from the response are taken as metric. A null calculation model falls
     * back to the default for the coefficient, while the calibration's own model stays as it is.
     */
    private fun updateHandloadAmmunition(ballisticCalibration: BallisticCalibration, calculationResponse: CalculationResponse) =
        ballisticCalibration.updateHandloadAmmunitionValues {
            it
                .updateBulletWeight(BulletWeight.value(calculationResponse.bulletWeight, MeasurementSystem.METRIC))
                .updateMuzzleVelocity(MuzzleVelocity.value(calculationResponse.muzzleVelocity, MeasurementSystem.METRIC))
                .updateBallisticCoefficient(
                    BallisticCoefficient.value(calculationResponse.ballisticCoefficient),
                    calculationResponse.calculationModel ?: CalculationModel.defaultValue()
                )
        }

    /**
     * The response carries no bullet weight for database ammunition, so only muzzle velocity and
     * ballistic coefficient override the stored record.
     */
    private fun updateDatabaseAmmunition(
        ballisticCalibration: BallisticCalibration,
        calculationResponse: CalculationResponse,
        ammunition: Ammunition?,
        measurementSystem: MeasurementSystem
    ) = if (ammunition != null) {
        // The record is assigned first, so the override block below works on the ammunition just
        // read rather than on an older one.
        ballisticCalibration.assignDatabaseAmmunition(ammunition.toDomainModel(measurementSystem))

        ballisticCalibration.updateDatabaseAmmunitionValues {
            it
                .updateMuzzleVelocity(MuzzleVelocity.value(calculationResponse.muzzleVelocity, MeasurementSystem.METRIC))
                .updateBallisticCoefficient(
                    BallisticCoefficient.value(calculationResponse.ballisticCoefficient),
                    calculationResponse.calculationModel ?: CalculationModel.defaultValue()
                )
        }
    } else {
        // Clearing here means a non-zero index with no matching record leaves no database
        // ammunition assigned.
        ballisticCalibration.clearAssignedDatabaseAmmunition()
    }

    /**
     * A null sight height leaves the stored height unchanged.
     */
    private fun updateSightHeight(ballisticCalibration: BallisticCalibration, calculationResponse: CalculationResponse) =
        calculationResponse.sightHeight?.let {
            ballisticCalibration.updateSightHeight(SightHeight.value(it, MeasurementSystem.METRIC))
        }

    /**
     * A null zero range leaves the stored distance unchanged.
     */
    private fun updateZeroRangeDistance(ballisticCalibration: BallisticCalibration, calculationResponse: CalculationResponse) =
        calculationResponse.zeroRange?.let {
            ballisticCalibration.updateZeroRangeDistance(ZeroRangeDistance.value(it, MeasurementSystem.METRIC))
        }

    /**
     * Unlike sight height, these values are passed on even when null, so how a missing reading is
     * handled depends on Humidity, Temperature and SeaLevel.
     */
    private fun updateExternalConditions(ballisticCalibration: BallisticCalibration, calculationResponse: CalculationResponse) =
        ballisticCalibration.updateExternalConditions {
            // Humidity goes through Long before BigDecimal, so it becomes a whole number, e.g. 55
            // becomes 55L and then BigDecimal 55. A null percentage stays null.
            it
                .updateHumidity(Humidity.value(calculationResponse.humidityPercentage?.toLong()?.toBigDecimal()))
                .updateTemperature(Temperature.value(calculationResponse.temperature, MeasurementSystem.METRIC))
                .updateSeaLevel(SeaLevel.value(calculationResponse.seaLevel, MeasurementSystem.METRIC))
        }

    /**
     * Runs after updateAmmunition, which reads the same model for the coefficient; a null model
     * changes nothing here.
     */
    private fun updateCalculationModel(ballisticCalibration: BallisticCalibration, calculationResponse: CalculationResponse) =
        calculationResponse.calculationModel?.let { ballisticCalibration.changeCalculationModel(it) }
}
