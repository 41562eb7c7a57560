/*
 * Builds and shows an error AlertDialog directly on an activity, without a fragment. The error
 * text goes into an inflated custom layout, and there is a single confirm button. The title comes
 * from either a resource id or a plain string, depending on the constructor. A dismiss listener
 * set before show() is attached to the dialog.
 */
package com.pelberio.drsconfigurator.ui.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.pelberio.drsconfigurator.R;

/**
 * @deprecated Use error dialog from shared ui module
 */
@Deprecated
public class ErrorDialog {

    private int titleResId;
    private FragmentActivity activity;
    private String text;
    private String titleString;
    private DialogInterface.OnDismissListener onDismissListener;

    public ErrorDialog(final FragmentActivity activity, int titleResId, final String text) {
        this.activity = activity;
        this.titleResId = titleResId;
        this.text = text;
    }

    public ErrorDialog(final FragmentActivity activity, String titleString, final String text) {
        this.activity = activity;
        // -1 marks the string-title variant. show() only uses titleResId when it is greater than
        // 0, so a 0 passed to the other constructor also falls back to titleString, which is then
        // null.
        this.titleResId = -1;
        this.titleString = titleString;
        this.text = text;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public void show() {

        View view = activity.getLayoutInflater().inflate(R.layout.view_dialog_error, null);
        ((TextView) view.findViewById(R.id.errorText)).setText(text);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        // A null click listener means the button only dismisses the dialog.
        dialogBuilder
                .setPositiveButton(R.string.menu_confirm, null)
                .setView(view);

        if (titleResId > 0) {
            dialogBuilder.setTitle(titleResId);
        } else {
            dialogBuilder.setTitle(titleString);
        }

        AlertDialog dialog = dialogBuilder.create();
        // Touching outside does not close the dialog, so the button or the back key is needed.
        dialog.setCanceledOnTouchOutside(false);
        // The listener may be null if setOnDismissListener was never called.
        dialog.setOnDismissListener(onDismissListener);
        dialog.show();
    }
}
