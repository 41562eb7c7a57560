/*
 * Immutable dialog data: title, content text and whether it is shown.
 */
package com.pelberio.shared.ui.components.dialog

data class DialogViewItem(
    val title: String,
    val content: String,
    val isShown: Boolean
) {
    companion object
}
