/*
 * Immutable state for editing one distance: a decimal input, a Boolean-valued checkbox item and a
 * text item for elevation info. As a data class, copy can replace one part.
 */
package com.pelberio.shared.ui.configuration.zeroRange

import com.pelberio.shared.ui.viewComponents.checkbox.TextCheckboxViewItem
import com.pelberio.shared.ui.viewComponents.font.TextViewItem
import com.pelberio.shared.ui.viewComponents.input.DecimalInputViewItem

data class DistanceEditingViewItem(
    val distanceInputItem: DecimalInputViewItem,
    val automaticMRDViewItem: TextCheckboxViewItem<Boolean>,
    val elevationInfoViewItem: TextViewItem
) {
    companion object
}
