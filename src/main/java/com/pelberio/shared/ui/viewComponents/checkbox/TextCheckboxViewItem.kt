/*
 * Holds a checkbox row's title and value. The row counts as checked when value equals
 * checkedValue.
 */
package com.pelberio.shared.ui.viewComponents.checkbox

data class TextCheckboxViewItem<ValueType>(
    val title: String,
    val value: ValueType,
    val checkedValue: ValueType,
    val uncheckedValue: ValueType
) {
    val isChecked: Boolean
        get() = value == checkedValue
}
