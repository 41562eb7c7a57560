/*
 * Holds one device's configuration as a mutable aggregate that converts to and from a
 * DeviceConfigurationState snapshot: createNew or create builds it, and the state property reads
 * it back. Settings changes go through a per-variant entry point that only acts when the stored
 * settings are that variant, and they move the modified date only when the result differs.
 * Calibration takes two steps: calibrate records the calibration id at once, and
 * applyConfirmedCalibration later only stamps the modified date.
 */
package com.pelberio.drsconfigurator.domain.configuration

import com.pelberio.drsconfigurator.domain.configuration.settings.DeviceSettings
import com.pelberio.shared.domain.models.base.AggregateRoot
import com.pelberio.shared.domain.models.configuration.BallisticCalibration
import com.pelberio.shared.domain.models.configuration.BallisticCalibrationState
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem

import java.util.Date
import java.util.UUID

/**
 * Represents the device configuration.
 */
class DeviceConfiguration(
    private val id: UUID,
    private var calibrationId: UUID?,
    private var lastSynchronizationDate: Date?,
    private var info: DeviceInfo,
    private var settings: DeviceSettings,
    private var modified: Date
) : AggregateRoot {

    companion object {

        /**
         * Creates a new device configuration.
         */
        fun createNew(info: DeviceInfo): DeviceConfiguration {
            // A fresh configuration gets a random id, no calibration, no synchronization date, and
            // default settings for the device type in info.
            return DeviceConfiguration(
                id = UUID.randomUUID(),
                calibrationId = null,
                lastSynchronizationDate = null,
                info = info,
                settings = DeviceSettings.default(info.deviceType),
                modified = Date()
            )
        }

        /**
         * Reads each field back from the snapshot, the inverse of the state property.
         */
        fun create(state: DeviceConfigurationState): DeviceConfiguration {
            return DeviceConfiguration(
                id = state.id,
                calibrationId = state.calibrationId,
                lastSynchronizationDate = state.lastSynchronizationDate,
                info = state.info,
                settings = state.settings,
                modified = state.modified
            )
        }
    }

    /**
     * Each read builds a new snapshot from the current fields, so later reassignments do not
     * change a snapshot already taken.
     */
    val state: DeviceConfigurationState
        get() = DeviceConfigurationState(
            id, calibrationId, lastSynchronizationDate, info, settings, modified
        )

    /**
     * Calibrates Device with given measurement system.
     */
    fun calibrate(measurementSystem: MeasurementSystem): BallisticCalibration {
        val calibration = BallisticCalibration.empty(measurementSystem)
        // The id is stored before the calibration is confirmed, which is why
        // applyConfirmedCalibration leaves it alone.
        calibrationId = calibration.state.id
        return calibration
    }

    /**
     * Applies a confirmed calibration to the configuration.
     */
    fun applyConfirmedCalibration(calibration: BallisticCalibrationState) {
        /**
         * As the calibration id is already applied on creation, do not need to do anything here.
         */
        markAsModified()
    }

    /**
     * If the stored settings are not V1, the safe cast yields null, the lambda is never called and
     * nothing changes.
     */
    fun updateSettingsV1(update: (DeviceSettings.DeviceSettingsV1) -> DeviceSettings.DeviceSettingsV1) {
        (settings as? DeviceSettings.DeviceSettingsV1)?.let { updateSettings(it, update) }
    }

    fun updateSettingsV2(update: (DeviceSettings.DeviceSettingsV2) -> DeviceSettings.DeviceSettingsV2) {
        (settings as? DeviceSettings.DeviceSettingsV2)?.let { updateSettings(it, update) }
    }

    private fun <SettingsType : DeviceSettings> updateSettings(
        oldSettings: SettingsType,
        update: (SettingsType) -> SettingsType
    ) {
        val newSettings = update(oldSettings)
        // Compared with equals, so a lambda that returns an equal value leaves modified untouched,
        // while settings still takes the returned object.
        if (oldSettings != newSettings) {
            markAsModified()
        }
        settings = newSettings
    }

    /**
     * Update last synchronization date.
     *
     * @param date new date
     */
    fun updateLastSynchronizationDate(date: Date) {
        // Unlike settings updates, this does not change the modified date.
        lastSynchronizationDate = date
    }

    /**
     * Clear last synchronization date.
     */
    fun clearLastSynchronizationDate() {
        lastSynchronizationDate = null
    }

    /**
     * Upgrades the device type from DRSv2 to DRSv2u1.
     */
    fun upgradeDeviceTypeToV2u1() {
        // Any other device type is left as is, and neither settings nor the modified date change
        // here.
        if (info.deviceType == DeviceType.DRSv2) {
            info = info.copy(deviceType = DeviceType.DRSv2u1)
        }
    }

    /**
     * Updates the last modified date.
     */
    fun updateModifiedDate(date: Date) {
        modified = date
    }

    /**
     * Updates the last modified date to the current time.
     */
    fun markAsModified() {
        updateModifiedDate(Date())
    }
}
