/*
 * Describes one decimal value's display state: its text and unit, its error text and visibility,
 * and limits on integer and fraction digits.
 */
package com.pelberio.shared.ui.viewComponents.input

data class DecimalValueViewItem (
        val value: String,
        val valueUnit: String,
    val isErrorTextVisible: Boolean,
    val errorText: String,
    val maximumIntegerDigits: Int,
    val maximumFractionDigits: Int
    ) {

    companion object {

        /**
         * Digit limits are zero and the error is hidden.
         */
        fun invisible() = DecimalValueViewItem(
            "",
            "",
            false,
            "",
            0,
            0
        )
    }
}
