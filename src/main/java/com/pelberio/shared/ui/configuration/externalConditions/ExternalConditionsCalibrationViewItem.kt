/*
 * Holds the state of the calibration screen: whether confirm is enabled, plus the sea level and
 * temperature inputs.
 */
package com.pelberio.shared.ui.configuration.externalConditions

import com.pelberio.shared.ui.viewComponents.input.DecimalInputViewItem

data class ExternalConditionsCalibrationViewItem(
    val isConfirmEnabled: Boolean,
    val seaLevelViewItem: DecimalInputViewItem,
    val temperatureViewItem: DecimalInputViewItem
) {
    /**
     * An empty companion object gives companion extension functions a place to attach.
     */
    companion object
}
