/*
 * Shows an error dialog as a fragment so that it survives recreation. The title and message pass
 * through BaseDialogFragment's argument helpers, and the action for the positive button is stored
 * as its int code. showFragment hands the instance to the base class under a single shared tag. On
 * confirm, the parent fragment receives the stored action if it implements Listener. Unlike
 * ConfirmDialogFragment, a parent without Listener is silently ignored.
 */
package com.pelberio.drsconfigurator.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.pelberio.drsconfigurator.R;
import com.pelberio.shared.ui.dialog.BaseDialogFragment;

@Deprecated
public class ErrorDialogFragment extends BaseDialogFragment {

    private static final String ARGUMENT_POSITIVE_BUTTON_ACTION = "ARGUMENT_POSITIVE_BUTTON_ACTION";
    /**
     * All error dialogs share this tag, which is passed to the base class showFragment.
     */
    private static final String ERROR_DIALOG_FRAGMENT_TAG = "ERROR_DIALOG_FRAGMENT_TAG";

    public ErrorDialogFragment() {
    }

    public static ErrorDialogFragment newInstance(String title,
                                                  String message,
                                                  ErrorDialogPositiveAction positiveButtonAction) {
        ErrorDialogFragment errorDialogFragment = new ErrorDialogFragment();

        Bundle args = createArguments(title, message);
        // The enum is stored as its int code and decoded again by getPositiveAction. A null action
        // throws here, because getValue is called on it.
        args.putInt(ARGUMENT_POSITIVE_BUTTON_ACTION, positiveButtonAction.getValue());
        errorDialogFragment.setArguments(args);

        return errorDialogFragment;
    }

    public static void showFragment(FragmentManager fragmentManager,
                                    String title,
                                    String message,
                                    ErrorDialogPositiveAction positiveButtonAction) {

        BaseDialogFragment errorDialogFragment = newInstance(title, message, positiveButtonAction);
        showFragment(fragmentManager, errorDialogFragment, ERROR_DIALOG_FRAGMENT_TAG);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View errorDialogView = getActivity().getLayoutInflater().inflate(R.layout.view_dialog_error, null);
        ((TextView) errorDialogView.findViewById(R.id.errorText)).setText(getMessage());

        AlertDialog errorDialog = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme)
                .setTitle(getTitle())
                .setPositiveButton(R.string.menu_confirm, (dialogInterface, i) -> {
                    // The parent fragment is checked at click time, not at attach time, and a
                    // click does nothing if the parent does not implement Listener.
                    if (getParentFragment() instanceof Listener) {
                        ((Listener) getParentFragment()).onPositiveClick(getPositiveAction());
                    }
                })
                .setView(errorDialogView)
                .create();
        // Only the button or the back key closes the dialog.
        errorDialog.setCanceledOnTouchOutside(false);

        return errorDialog;
    }

    private ErrorDialogPositiveAction getPositiveAction() {
        // The int read from the arguments is mapped back through the enum's lookup table. For
        // example, 1 gives DO_NOTHING.
        int positiveButtonAction = getArguments().getInt(ARGUMENT_POSITIVE_BUTTON_ACTION);
        return ErrorDialogPositiveAction.valueOf(positiveButtonAction);
    }

    public interface Listener {
        void onPositiveClick(ErrorDialogPositiveAction positiveButtonAction);
    }
}
