/*
 * Immutable state of the sight height calibration screen: whether confirm is enabled, plus one
 * decimal input.
 */
package com.pelberio.shared.ui.configuration.sightHeight

import com.pelberio.shared.ui.viewComponents.input.DecimalInputViewItem

data class SightHeightCalibrationViewItem(

    val isConfirmEnabled: Boolean,

    val sightHeightViewItem: DecimalInputViewItem
) {
    companion object
}
