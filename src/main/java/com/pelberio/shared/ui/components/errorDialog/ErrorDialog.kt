/*
 * Shows error details in an alert dialog that ignores outside touches. The dialog and its inflated
 * layout are created once and reused, so each render rewrites the title and text and then shows or
 * hides the same dialog.
 */
package com.pelberio.shared.ui.components.errorDialog

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater

import com.pelberio.shared.ui.R
import com.pelberio.shared.ui.components.RenderComponent
import com.pelberio.shared.ui.databinding.ErrorDialogBinding

class ErrorDialog(context: Context) : RenderComponent<ErrorDialogViewItem> {

    var onDismissed: (() -> Unit)? = null

    val binding = ErrorDialogBinding.inflate(LayoutInflater.from(context), null, false)

    val dialog: AlertDialog = AlertDialog.Builder(context, R.style.AlertDialogTheme)
        .setView(binding.root)
        .setPositiveButton(R.string.menu_confirm, null)
        .create().apply {
            setCanceledOnTouchOutside(false)
            // Runs on any dismissal, including a tap on the confirm button, and reads onDismissed
            // at that moment, so it can be assigned after construction.
            setOnDismissListener { onDismissed?.invoke() }
        }

    override fun render(viewItem: ErrorDialogViewItem) {
        dialog.setTitle(viewItem.title)
        binding.errorText.text = viewItem.error

        if (viewItem.isShown) {
            dialog.show()
        } else {
            // hide() only makes the window invisible and does not dismiss it, so onDismissed is
            // not invoked here.
            dialog.hide()
        }
    }

}
