/*
 * Holds a device's identity, info, settings and timestamps; the calibration id and last
 * synchronization date are mutable and nullable.
 */
package com.pelberio.drsconfigurator.domain.configuration

import com.pelberio.drsconfigurator.domain.configuration.settings.DeviceSettings

import java.util.Date
import java.util.UUID

/**
 * Represents the device configuration state.
 */
data class DeviceConfigurationState(
    val id: UUID,
    var calibrationId: UUID?,
    var lastSynchronizationDate: Date?,
    val info: DeviceInfo,
    val settings: DeviceSettings,
    val modified: Date
) {
    fun isValid(): Boolean = settings.isValid()

    /**
     * A device counts as calibrated whenever any calibration id is set.
     */
    val hasCalibration: Boolean
        get() = calibrationId != null
}
