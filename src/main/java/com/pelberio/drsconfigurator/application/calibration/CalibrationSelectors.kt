/*
 * Read-only selectors on AppState for the calibration being edited and the current ballistic
 * coefficient calculation input; each is empty when its source Optional is empty.
 */
package com.pelberio.drsconfigurator.application.calibration

import at.solvonex.mobile.csslib.utils.Optional

import com.pelberio.drsconfigurator.application.root.AppState
import com.pelberio.shared.domain.models.configuration.BallisticCalibrationState
import com.pelberio.shared.domain.models.configuration.ballisticCoefficient.BallisticCoefficientCalculationInputState

/**
 * Empty both when no device is being calibrated and when that device has no calibration.
 */
val AppState.editingCalibration: Optional<BallisticCalibrationState> get() = calibratingDevice.flatMap { it.calibration }

val AppState.ballisticCoefficientCalculationInput: Optional<BallisticCoefficientCalculationInputState>
    get() = ballisticCoefficientCalculation.map { it.ballisticCoefficientCalculationInput }
