/*
 * Holds the display state for a titled pair of decimal inputs, with shared enabled and visible
 * flags.
 */
package com.pelberio.shared.ui.viewComponents.input

data class DecimalPairInputViewItem (
    val title: String,
    val valueViewItemOne: DecimalValueViewItem,
    val valueViewItemTwo: DecimalValueViewItem,
    val isEnabled: Boolean,
    val isVisible: Boolean
) {

    companion object {

        /**
         * Both nested items also come from their own invisible() factory, so they are hidden as
         * well.
         */
        fun invisible() = DecimalPairInputViewItem(
            "",
            DecimalValueViewItem.invisible(),
            DecimalValueViewItem.invisible(),
            false,
            false
        )
    }
}
