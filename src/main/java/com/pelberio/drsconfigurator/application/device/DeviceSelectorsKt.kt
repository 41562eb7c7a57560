/*
 * Extension properties that read parts of the selected device from AppState. Each one chains
 * through Optional, so a missing device gives an empty result. deviceSettings and deviceInfo are
 * built on deviceConfiguration rather than on device.
 */
package com.pelberio.drsconfigurator.application.device

import at.solvonex.mobile.csslib.utils.Optional

import com.pelberio.drsconfigurator.application.root.AppState
import com.pelberio.drsconfigurator.domain.configuration.DeviceConfigurationState
import com.pelberio.drsconfigurator.domain.configuration.DeviceInfo
import com.pelberio.drsconfigurator.domain.configuration.settings.DeviceSettings
import com.pelberio.shared.domain.models.configuration.BallisticCalibrationState

/**
 * This uses flatMap because calibration is already an Optional on DeviceState. The result is empty
 * when there is no device or when the device has no calibration.
 */
val AppState.deviceCalibration: Optional<BallisticCalibrationState>
    get() = device.flatMap { it.calibration }

val AppState.deviceConfiguration: Optional<DeviceConfigurationState>
    get() = device.map { it.configuration }

val AppState.deviceSettings: Optional<DeviceSettings>
    get() = deviceConfiguration.map { it.settings }

val AppState.deviceInfo: Optional<DeviceInfo>
    get() = deviceConfiguration.map { it.info }

/**
 * Matches on configuration id only, through isSame. Returns false when no device is selected.
 */
fun AppState.isCurrent(deviceState: DeviceState) = device.getOrNull()?.isSame(deviceState) ?: false
