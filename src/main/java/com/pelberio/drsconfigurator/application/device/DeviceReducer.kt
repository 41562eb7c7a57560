/*
 * Maps device events and the settings confirm event onto a new AppState via AppState helpers;
 * unmatched events return the input state unchanged.
 */
package com.pelberio.drsconfigurator.application.device

import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import com.pelberio.drsconfigurator.application.root.AppState
import com.pelberio.drsconfigurator.application.settings.SettingsEvents
import com.pelberio.drsconfigurator.application.settings.changeMeasurementSystem
import com.pelberio.drsconfigurator.application.cleanState.reducer.Reducer

class DeviceReducer : Reducer<AppState, Event> {
    override fun reduce(state: AppState, event: Event): AppState {
        var newState = state
        when (event) {
            is DeviceEvents.ChangeCurrentDeviceRequested -> {
                newState = newState.changeCurrentDevice(event.device)
            }
            is DeviceEvents.UpdateCurrentDeviceRequested -> {
                // Replaces the current device only when the given device is already current;
                // updates to any other device leave the state as is.
                if (newState.isCurrent(event.device))
                    newState = newState.changeCurrentDevice(event.device)
            }
            is DeviceEvents.ClearCurrentDeviceRequested -> {
                newState = newState.clearCurrentDevice()
            }
            is DeviceEvents.SynchronizationWithRifleScopeFinished -> {
                newState = newState.markCurrentDeviceAsSynchronized(event.syncDate)
            }
            is SettingsEvents.ConfirmRequested -> {
                // Confirming settings marks the current configuration as modified, so this reducer
                // also reacts to another feature's event.
                newState = newState.modifyCurrentConfiguration { it.markAsModified() }
            }
            is DeviceEvents.SensorValuesLoaded -> {
                newState = newState.updateSensorValues(event.sensorValues)
            }
            is DeviceEvents.FirmwareVersionLoaded -> {
                // AppState keeps the firmware version as text, so the SemanticVersion is converted
                // with toString.
                newState = newState.updateFirmwareVersion(event.version.toString())
            }
            is DeviceEvents.ImportDeviceFinished -> {
                newState = newState.changeCurrentDevice(event.device)
                // The device is switched first so the measurement system applies to the state
                // holding it; if changeMeasurementSystem returns null, the state with the new
                // device is kept.
                event.measurementSystem?.let { newState = newState.changeMeasurementSystem(it) ?: newState }
            }
            is DeviceEvents.UpdateDeviceTypeRequested -> {
                newState = newState.modifyCurrentConfiguration { it.upgradeDeviceTypeToV2u1() }
            }
        }

        return newState
    }
}
