/*
 * Holds both button labels and which one ToggleButton.render shows as checked.
 */
package com.pelberio.shared.ui.viewComponents.toggle

data class ToggleButtonViewItem(
    val firstButtonText: String,
    val secondButtonText: String,
    val checkedToggleButton: ToggleButtonType
)
