/*
 * Immutable snapshot of one device: its configuration, optional calibration, sensor readings and
 * firmware version. Every change returns a new DeviceState made with copy. Configuration and
 * calibration edits go through a temporary aggregate root: the caller's lambda changes the root,
 * and only the root's state is kept. The AppState extensions in DeviceStateKt call these methods
 * on the selected device.
 */
package com.pelberio.drsconfigurator.application.device

import at.solvonex.mobile.csslib.utils.Optional

import com.pelberio.drsconfigurator.application.extensions.toOptional
import com.pelberio.drsconfigurator.domain.configuration.DeviceConfiguration
import com.pelberio.drsconfigurator.domain.configuration.toAggregateRoot
import com.pelberio.drsconfigurator.domain.configuration.DeviceConfigurationState
import com.pelberio.drsconfigurator.domain.configuration.DeviceSensorValuesState
import com.pelberio.drsconfigurator.domain.configuration.DeviceType
import com.pelberio.shared.domain.models.configuration.BallisticCalibration
import com.pelberio.shared.domain.models.configuration.toAggregateRoot
import com.pelberio.shared.domain.models.configuration.BallisticCalibrationState
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem

data class DeviceState(
        val configuration: DeviceConfigurationState,
        val calibration: Optional<BallisticCalibrationState>,
        val sensorValuesState: Optional<DeviceSensorValuesState>,
        val firmwareVersion: Optional<String>
) {
        /**
         * This is set in the class body, so copy recomputes it from the new configuration each
         * time.
         */
        val deviceType: DeviceType = configuration.info.deviceType

    fun hasValidCalibration(measurementSystem: MeasurementSystem): Boolean {
        // A missing calibration counts as not valid.
        return calibration.map { it.isValid(measurementSystem) }.getOrDefault(false)
    }

    fun isSame(other: DeviceState): Boolean {
        // Identity is the configuration id alone. Two states with different calibration, sensor
        // values or firmware still count as the same device.
        return configuration.id == other.configuration.id
    }

    fun calibrate(measurementSystem: MeasurementSystem): DeviceState {
        // A configuration that already has a calibration is returned unchanged. Otherwise
        // root.state is read after root.calibrate runs, so the stored configuration keeps any
        // changes calibrate made to the root, alongside the new calibration.
        return if (configuration.hasCalibration) this
        else configuration.toAggregateRoot()
                .let { root ->
                    val newCalibration = root.calibrate(measurementSystem)
                    copy(
                            configuration = root.state,
                            calibration = newCalibration.state.toOptional()
                    )
                }
    }


    fun modifyConfiguration(modifier: (DeviceConfiguration) -> Unit): DeviceState {
        return configuration.toAggregateRoot()
                .apply { modifier(this) }
                .state
                .let { copy(configuration = it) }
    }

    fun modifyCalibration(modifier: (BallisticCalibration) -> Unit): DeviceState {
        // When calibration is empty, the modifier is never called and the result still has an
        // empty calibration.
        return calibration
                .map {
                    it.toAggregateRoot()
                            .apply { modifier(this) }
                            .state
                }
                .let { copy(calibration = it) }
    }

    fun updateSensorValuesState(deviceSensorValues: DeviceSensorValuesState): DeviceState {
        return copy(sensorValuesState = deviceSensorValues.toOptional())
    }

    fun updateFirmwareVersion(version: String): DeviceState {
        return copy(firmwareVersion = version.toOptional())
    }
}
