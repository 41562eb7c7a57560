/*
 * Holds the transition that AppReducer applies for ApplicationInitialized.
 */
package com.pelberio.drsconfigurator.application.root

import at.solvonex.mobile.csslib.utils.Optional
import com.pelberio.drsconfigurator.application.device.DeviceState
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem

/**
 * Marks the state as initialized and overwrites the measurement system and the device. An empty
 * currentDevice clears any existing device, and all other fields keep their values.
 */
fun AppState.finishInitialization(measurementSystem: MeasurementSystem,
                                  currentDevice: Optional<DeviceState>): AppState {

    return copy(isInitialized = true,
            measurementSystem = measurementSystem,
            device = currentDevice)
}
