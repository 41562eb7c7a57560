/*
 * Turns a saved state back into a calibration through BallisticCalibration.create.
 */
package com.pelberio.shared.domain.models.configuration

fun BallisticCalibrationState.toAggregateRoot() = BallisticCalibration.create(this)
