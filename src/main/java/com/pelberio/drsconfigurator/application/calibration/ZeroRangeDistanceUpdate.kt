/*
 * Sets the zero range distance directly on the calibration. The value from a
 * ZeroRangeDistanceChanged event is wrapped by ZeroRangeDistance.value in the app's measurement
 * system and passed to updateZeroRangeDistance.
 */
package com.pelberio.drsconfigurator.application.calibration

import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import com.pelberio.drsconfigurator.application.root.AppState
import com.pelberio.shared.domain.models.configuration.BallisticCalibration
import com.pelberio.shared.domain.models.values.ZeroRangeDistance

internal class ZeroRangeDistanceUpdate(private val event: Event, private val state: AppState) :
    (BallisticCalibration) -> Unit {
    override fun invoke(calibration: BallisticCalibration) {
        calibration.updateZeroRangeDistance(
            ZeroRangeDistance.value(
                (event as CalibrationEvents.ZeroRangeDistanceChanged).value,
                state.measurementSystem
            )
        )
    }
}
