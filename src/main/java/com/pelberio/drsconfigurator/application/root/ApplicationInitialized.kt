/*
 * Event carrying the values that AppReducer copies into AppState through finishInitialization.
 */
package com.pelberio.drsconfigurator.application.root

import at.solvonex.mobile.csslib.utils.Optional
import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import com.pelberio.drsconfigurator.application.device.DeviceState
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem

/**
 * Both fields replace the matching state fields exactly as given.
 */
data class ApplicationInitialized(val measurementSystem: MeasurementSystem, val currentDevice: Optional<DeviceState>) : Event
