/*
 * AppState transitions for the selected device. Each one maps a DeviceState method over the device
 * Optional and copies the result back. When no device is selected, the device stays empty.
 */
package com.pelberio.drsconfigurator.application.device

import at.solvonex.mobile.csslib.utils.Optional

import com.pelberio.drsconfigurator.application.extensions.toOptional
import com.pelberio.drsconfigurator.application.root.AppState
import com.pelberio.drsconfigurator.domain.configuration.DeviceConfiguration
import com.pelberio.drsconfigurator.domain.configuration.DeviceSensorValuesState
import com.pelberio.shared.domain.models.configuration.BallisticCalibration

import java.util.Date

fun AppState.changeCurrentDevice(device: DeviceState) = copy(device = device.toOptional())

fun AppState.clearCurrentDevice() = copy(device = Optional.empty<DeviceState>())

/**
 * Sets syncDate as both the last-synchronization date and the modified date of the configuration,
 * then as the modified date of the calibration. A device without a calibration gets only the
 * configuration update.
 */
fun AppState.markCurrentDeviceAsSynchronized(syncDate: Date) = modifyCurrentConfiguration {
    it.updateLastSynchronizationDate(syncDate)
    it.updateModifiedDate(syncDate)
}.modifyCurrentCalibration {
    it.updateModifiedDate(syncDate)
}

fun AppState.modifyCurrentConfiguration(modifier: (DeviceConfiguration) -> Unit) = device
        .map { it.modifyConfiguration(modifier) }
        .let { copy(device = it) }

fun AppState.modifyCurrentCalibration(modifier: (BallisticCalibration) -> Unit) = device
        .map { it.modifyCalibration(modifier) }
        .let { copy(device = it) }

fun AppState.updateSensorValues(deviceSensorValues: DeviceSensorValuesState)  = device
        .map { it.updateSensorValuesState(deviceSensorValues) }
        .let { copy(device = it) }

fun AppState.updateFirmwareVersion(version: String) = device
        .map { it.updateFirmwareVersion(version) }
        .let { copy(device = it)}
