/*
 * Immutable state that ErrorDialog renders: title, message and visibility.
 */
package com.pelberio.shared.ui.components.dialog.error

data class ErrorDialogViewItem(val title: String, val error: String, val isShown: Boolean)
