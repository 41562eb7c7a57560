/*
 * Turns the external-conditions part of the calibration being edited into one immutable view
 * state. It holds an input view item for sea level, one for temperature, and the flag that enables
 * confirmation.
 */
package com.pelberio.drsconfigurator.ui.calibration.externalConditions

import com.pelberio.shared.domain.models.configuration.externalConditions.ExternalConditions
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem
import com.pelberio.shared.ui.resource.ResourceProvider
import com.pelberio.shared.ui.viewComponents.input.DecimalInputViewItem

data class ExternalConditionsCalibrationViewItem(
    val isConfirmEnabled: Boolean,
    val seaLevelViewItem: DecimalInputViewItem,
    val temperatureViewItem: DecimalInputViewItem
) {

    companion object {
        fun create(
            externalConditions: ExternalConditions,
            measurementSystem: MeasurementSystem,
            resourceProvider: ResourceProvider
        ): ExternalConditionsCalibrationViewItem =

            ExternalConditionsCalibrationViewItem(
                isConfirmEnabled = externalConditions.isValid(measurementSystem),
                seaLevelViewItem = externalConditions.seaLevel.toInputViewItem(measurementSystem, resourceProvider),
                temperatureViewItem = externalConditions.temperature.toInputViewItem(measurementSystem, resourceProvider)
            )
    }
}
