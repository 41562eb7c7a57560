package com.pelberio.shared.ui.viewComponents.input

/**
 * Builds a TextInputViewItem from a nullable string, turning null into empty text.
 */
fun String?.toTextInputViewItem(
    title: String,
    isEnabled: Boolean = true,
    isVisible : Boolean = true
) = TextInputViewItem(
    title,
    this ?: "",
    "",
    false,
    "",
    isEnabled,
    isVisible
)
