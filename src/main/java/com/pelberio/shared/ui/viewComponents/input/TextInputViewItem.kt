/*
 * Immutable state for one text input row: title, value and unit, error text, and its error,
 * enabled and visible flags.
 */
package com.pelberio.shared.ui.viewComponents.input

data class TextInputViewItem(
    override val title: String,
    override val value: String,
    override val valueUnit: String,
    override val isErrorTextVisible: Boolean,
    override val errorText: String,
    override val isEnabled: Boolean,
    override val isVisible: Boolean
) : TextInputContainerViewItem
