/*
 * Immutable state for one render of the error dialog, including whether it should be visible.
 */
package com.pelberio.shared.ui.components.errorDialog

data class ErrorDialogViewItem(
    val title: String,
    val error: String,
    val isShown: Boolean
)
