/*
 * Holds one immutable snapshot of a form's display state, built from decimal inputs, a toggle, a
 * confirm flag, optional info text and an error dialog model.
 */
package com.pelberio.shared.ui.configuration.ammunition.ballisticCoefficientCalculation

import com.pelberio.shared.ui.components.dialog.error.ErrorDialogViewItem
import com.pelberio.shared.ui.viewComponents.input.DecimalInputViewItem
import com.pelberio.shared.ui.viewComponents.toggle.ToggleButtonViewItem

/**
 * As a data class, a changed state is produced with copy and compared field by field through
 * equals.
 */
data class BallisticCoefficientCalculationViewItem(
    val title: String,
    val isConfirmEnabled: Boolean,

    val velocityPointOne: DecimalInputViewItem,
    val velocityPointTwo: DecimalInputViewItem,
    val relativeElevationOffset: DecimalInputViewItem,
    val distanceBetweenMeasuringPoints: DecimalInputViewItem,
    val airPressure: DecimalInputViewItem,
    val temperature: DecimalInputViewItem,
    val referenceBallisticCoefficient: DecimalInputViewItem,
    val measurementPointTwoTypeToggle: ToggleButtonViewItem,
    val elevationInfoText: String?,

    val errorDialog: ErrorDialogViewItem
) {
    /**
     * The empty companion gives a target for companion extension functions.
     */
    companion object
}
