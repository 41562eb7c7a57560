/*
 * Drives an AlertDialog built around an inflated error layout: each render call sets the title and
 * error text, then shows or hides the dialog by isShown.
 */
package com.pelberio.shared.ui.components.dialog.error

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import com.pelberio.shared.ui.R
import com.pelberio.shared.ui.components.RenderComponent
import com.pelberio.shared.ui.databinding.ErrorDialogBinding

class ErrorDialog(context: Context) : RenderComponent<ErrorDialogViewItem> {
    val binding: ErrorDialogBinding = ErrorDialogBinding.inflate(LayoutInflater.from(context), null, false)
    val dialog: AlertDialog = AlertDialog.Builder(context, R.style.AlertDialogTheme).apply {
        setView(binding.root)
        setPositiveButton(R.string.menu_confirm, null)
    }.create().also {
        with(it) {
            setCanceledOnTouchOutside(false)
            // Reads onDismissed only when the dialog is dismissed, so a callback assigned after
            // construction still runs.
            setOnDismissListener { onDismissed?.invoke() }
        }
    }
    var onDismissed: (() -> Unit)? = null

    override fun render(viewItem: ErrorDialogViewItem) {
        dialog.setTitle(viewItem.title)
        binding.errorText.text = viewItem.error

        // Hiding does not dismiss the dialog, so it does not trigger onDismissed.
        if (viewItem.isShown) dialog.show() else dialog.hide()
    }
}
