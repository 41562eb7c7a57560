/*
 * Holds what the sight height screen draws: the input's view item and whether confirming is
 * allowed. create derives both from the same SightHeight and measurement system. The confirm
 * action is therefore enabled exactly when the value is valid under the current unit system.
 */
package com.pelberio.drsconfigurator.ui.calibration.sightHeight

import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem
import com.pelberio.shared.domain.models.values.SightHeight
import com.pelberio.shared.ui.resource.ResourceProvider
import com.pelberio.shared.ui.viewComponents.input.DecimalInputViewItem

data class SightHeightCalibrationViewItem(
    val isConfirmEnabled: Boolean,
    val sightHeightViewItem: DecimalInputViewItem
) {
    companion object {
        fun create(
            sightHeight: SightHeight,
            measurementSystem: MeasurementSystem,
            resourceProvider: ResourceProvider
        ): SightHeightCalibrationViewItem {
            return SightHeightCalibrationViewItem(
                isConfirmEnabled = sightHeight.isValid(measurementSystem),
                sightHeightViewItem = sightHeight.toInputViewItem(measurementSystem, resourceProvider)
            )
        }
    }
}
