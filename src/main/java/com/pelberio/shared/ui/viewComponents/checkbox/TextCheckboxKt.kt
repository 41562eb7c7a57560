/*
 * Wraps a Boolean as a checkbox item, with true meaning checked.
 */
@file:JvmName("TextCheckboxKt")

package com.pelberio.shared.ui.viewComponents.checkbox

fun Boolean.toTextCheckboxViewItem(title: String) = TextCheckboxViewItem(
    title = title,
    value = this,
    checkedValue = true,
    uncheckedValue = false
)
