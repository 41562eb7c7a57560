/*
 * State of the zero range distance screen: the confirm flag, the nested distance editor, and the
 * error and progress dialog items.
 */
package com.pelberio.shared.ui.configuration.zeroRange

import com.pelberio.shared.ui.components.dialog.DialogViewItem
import com.pelberio.shared.ui.components.dialog.error.ErrorDialogViewItem

data class ZeroRangeDistanceCalibrationViewItem(
    val isConfirmEnabled: Boolean,
    val zeroRangeDistanceViewItem:DistanceEditingViewItem,
    val error: ErrorDialogViewItem,
    val progress:DialogViewItem
) {
    companion object
}
