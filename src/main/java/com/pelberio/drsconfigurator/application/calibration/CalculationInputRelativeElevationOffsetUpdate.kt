/*
 * Writes the relative elevation offset into the calculation input. The value from a
 * RelativeElevationOffsetChanged event is wrapped by Elevation.value in the app's measurement
 * system and passed to updateRelativeElevationOffset.
 */
package com.pelberio.drsconfigurator.application.calibration

import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import com.pelberio.drsconfigurator.application.root.AppState
import com.pelberio.shared.domain.models.configuration.ballisticCoefficient.BallisticCoefficientCalculationInput
import com.pelberio.shared.domain.models.values.Elevation

internal class CalculationInputRelativeElevationOffsetUpdate(private val event: Event, private val state: AppState) :
    (BallisticCoefficientCalculationInput) -> Unit {
    override fun invoke(input: BallisticCoefficientCalculationInput) {
        input.updateRelativeElevationOffset(
            Elevation.value(
                (event as CalibrationEvents.BallisticCoefficientCalculation.RelativeElevationOffsetChanged).value,
                state.measurementSystem
            )
        )
    }
}
