/*
 * Holds the whole app state as one immutable data class. Changes are made by copying, as
 * finishInitialization does. Optional parts use Optional rather than null.
 */
package com.pelberio.drsconfigurator.application.root

import at.solvonex.mobile.csslib.utils.Optional
import com.pelberio.drsconfigurator.application.calibration.BallisticCoefficientCalculationState
import com.pelberio.drsconfigurator.application.device.DeviceState
import com.pelberio.drsconfigurator.application.reticlePreview.ReticlePreviewState
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem

/**
 * calibratingDevice and calibratingDeviceSnapshot are separate slots of the same type, so either
 * can be empty or set independently of the other.
 */
data class AppState(val isInitialized: Boolean,
                    val measurementSystem: MeasurementSystem,
                    val device: Optional<DeviceState>,
                    val editingMeasurementSystem: Optional<MeasurementSystem>,
                    val calibratingDevice: Optional<DeviceState>,
                    val calibratingDeviceSnapshot: Optional<DeviceState>,
                    val ballisticCoefficientCalculation: Optional<BallisticCoefficientCalculationState>,
                    val reticlePreviewState: ReticlePreviewState) {
    companion object {

        /**
         * This is the starting point before ApplicationInitialized: not initialized, metric units,
         * every Optional empty, and the reticle preview in its own initial state.
         */
        fun initial() = AppState(
            isInitialized = false,
            measurementSystem = MeasurementSystem.METRIC,
            device = Optional.empty(),
            editingMeasurementSystem = Optional.empty(),
            calibratingDevice = Optional.empty(),
            calibratingDeviceSnapshot = Optional.empty(),
            ballisticCoefficientCalculation = Optional.empty(),
            reticlePreviewState = ReticlePreviewState.initial())
    }
}
