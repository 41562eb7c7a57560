/*
 * Contract for turning a calibration and measurement system into a reticle preview result, which
 * carries either the data or an error.
 */
package com.pelberio.drsconfigurator.application.calculation

import com.pelberio.drsconfigurator.domain.calculation.ReticlePreviewCalculationResult
import com.pelberio.shared.domain.models.configuration.BallisticCalibrationState
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem

interface ReticlePreviewCalculator {
    fun calculateReticlePreview(calibration: BallisticCalibrationState, measurementSystem: MeasurementSystem): ReticlePreviewCalculationResult
}
