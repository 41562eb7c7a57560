/*
 * Holds what the zero range distance screen draws: the input's contents and whether confirming is
 * allowed. create derives both from the edited distance and the measurement system, with the input
 * built by the toInputViewItem extension.
 */
package com.pelberio.drsconfigurator.ui.calibration.zeroRangeDistance

import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem
import com.pelberio.shared.domain.models.values.ZeroRangeDistance
import com.pelberio.shared.ui.resource.ResourceProvider
import com.pelberio.shared.ui.viewComponents.input.DecimalInputViewItem

data class ZeroRangeDistanceCalibrationViewItem(
    val isConfirmEnabled: Boolean,
    val zeroRangeDistanceViewItem: DecimalInputViewItem
) {
    companion object {
        fun create(
            zeroRangeDistance: ZeroRangeDistance,
            measurementSystem: MeasurementSystem,
            resourceProvider: ResourceProvider
        ) = ZeroRangeDistanceCalibrationViewItem(
            isConfirmEnabled = zeroRangeDistance.isValid(measurementSystem),
            zeroRangeDistanceViewItem = zeroRangeDistance.toInputViewItem(
                measurementSystem,
                resourceProvider
            )
        )
    }
}
