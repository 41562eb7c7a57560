/*
 * Writes a temperature into the calibration's external conditions. Through
 * updateExternalConditions, the value from CalibrationEvents.TemperatureChanged is wrapped by
 * Temperature.value in the app's measurement system and passed to updateTemperature.
 */
package com.pelberio.drsconfigurator.application.calibration

import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import com.pelberio.drsconfigurator.application.root.AppState
import com.pelberio.shared.domain.models.configuration.BallisticCalibration
import com.pelberio.shared.domain.models.values.Temperature

internal class TemperatureUpdate(private val event: Event, private val state: AppState) :
    (BallisticCalibration) -> Unit {
    override fun invoke(calibration: BallisticCalibration) {
        calibration.updateExternalConditions { conditions ->
            conditions.updateTemperature(
                Temperature.value(
                    (event as CalibrationEvents.TemperatureChanged).value,
                    state.measurementSystem
                )
            )
        }
    }
}
