/*
 * Holds the display state of one decimal input field, with its integer and fraction digit limits,
 * as an immutable view item.
 */
package com.pelberio.shared.ui.viewComponents.input

data class DecimalInputViewItem(
    override val title: String,
    override val value: String,
    override val valueUnit: String,
    override val isErrorTextVisible: Boolean,
    override val errorText: String,
    override val isEnabled: Boolean,
    override val isVisible: Boolean,
    val maximumIntegerDigits: Int,
    val maximumFractionDigits: Int
) : TextInputContainerViewItem {

    companion object {

        /**
         * Builds a hidden, disabled item with empty texts and zero digit limits, for a field that
         * should not appear at all.
         */
        fun invisible() = DecimalInputViewItem(
            title = "",
            value = "",
            valueUnit = "",
            isErrorTextVisible = false,
            errorText = "",
            isEnabled = false,
            isVisible = false,
            maximumFractionDigits = 0,
            maximumIntegerDigits = 0
        )
    }
}
