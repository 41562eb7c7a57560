/*
 * Event types for the device feature, grouped as nested members of one class. DeviceReducer turns
 * several of them into AppState changes. Request events it does not match, such as deletion or
 * loading sensor values and firmware, pass through that reducer and leave the state unchanged.
 */
package com.pelberio.drsconfigurator.application.device

import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import com.pelberio.drsconfigurator.domain.configuration.DeviceSensorValuesState
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem
import java.util.Date

class DeviceEvents {
    data class ChangeCurrentDeviceRequested(val device: DeviceState) : Event
    data class UpdateCurrentDeviceRequested(val device: DeviceState) : Event
    object ClearCurrentDeviceRequested : Event
    data class DeleteDeviceRequested(val deviceIdentifier: String) : Event
    data class SynchronizationWithRifleScopeFinished(val syncDate: Date) : Event
    object LoadSensorValuesRequested : Event
    data class SensorValuesLoaded(val sensorValues: DeviceSensorValuesState) : Event
    data class ImportDeviceFinished(
        val device: DeviceState,
        val measurementSystem: MeasurementSystem?
    ) : Event

    object LoadFirmwareVersionRequested : Event
    /**
     * The reducer stores this version in AppState only in its string form.
     */
    data class FirmwareVersionLoaded(val version: SemanticVersion) : Event
    object UpdateDeviceTypeRequested : Event
}
