/*
 * Shows a two-button confirmation dialog and reports the user's choice to the fragment that hosts
 * it. Callers use showFragment, which removes any earlier instance under the shared tag and shows
 * a new one built by newInstance. The four texts travel in the argument bundle, so they survive
 * when the framework recreates the fragment. onAttach takes the parent fragment as the Listener,
 * and the buttons built in onCreateDialog call it. The dialog must therefore be shown through the
 * child fragment manager of a fragment that implements Listener.
 */
package com.pelberio.drsconfigurator.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import at.solvonex.mobile.csslib.log.Log;

import com.pelberio.drsconfigurator.R;

public class ConfirmDialogFragment extends DialogFragment {

    /**
     * Used only as the log tag in showFragment.
     */
    private static final String TAG = "ConfirmDialogFragment";

    private static final String ARGUMENT_TITLE = "ARGUMENT_TITLE";
    private static final String ARGUMENT_MESSAGE = "ARGUMENT_MESSAGE";
    private static final String POSITIVE_BUTTON_TEXT = "POSITIVE_BUTTON_TEXT";
    private static final String NEGATIVE_BUTTON_TEXT = "NEGATIVE_BUTTON_TEXT";
    /**
     * Every instance uses this one tag, so showFragment can find an older confirm dialog and
     * replace it, which keeps at most one on screen.
     */
    private static final String CONFIRM_DIALOG_FRAGMENT_TAG = "CONFIRM_DIALOG_FRAGMENT_TAG";
    /**
     * Assigned in onAttach, which runs before onCreateDialog builds the buttons whose click
     * handlers read it.
     */
    private Listener listener;

    /**
     * The framework needs an empty public constructor to recreate the fragment, so all state goes
     * through the arguments set in newInstance.
     */
    public ConfirmDialogFragment() {
    }

    /**
     * Stores all four texts in the arguments bundle. Null values are allowed here and come back as
     * empty strings in onCreateDialog.
     */
    public static ConfirmDialogFragment newInstance(String title,
                                                    String message,
                                                    String positiveButtonText,
                                                    String negativeButtonText) {
        ConfirmDialogFragment dialogFragment = new ConfirmDialogFragment();

        Bundle args = new Bundle();
        args.putString(ARGUMENT_TITLE, title);
        args.putString(ARGUMENT_MESSAGE, message);
        args.putString(POSITIVE_BUTTON_TEXT, positiveButtonText);
        args.putString(NEGATIVE_BUTTON_TEXT, negativeButtonText);

        dialogFragment.setArguments(args);

        return dialogFragment;
    }

    /**
     * The suppression covers show(transaction, tag), whose returned commit id is not used.
     */
    @SuppressWarnings("ResultOfMethodCallIgnored")
    public static void showFragment(FragmentManager fragmentManager,
                                    String title,
                                    String message,
                                    String positiveButtonText,
                                    String negativeButtonText) {

        // The old instance is removed in the same transaction that adds the new one, so both
        // changes take effect together.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        Fragment ConfirmDialogFragment = fragmentManager.findFragmentByTag(CONFIRM_DIALOG_FRAGMENT_TAG);
        if (ConfirmDialogFragment != null) {
            fragmentTransaction.remove(ConfirmDialogFragment);
            Log.d(TAG, "Remove CONFIRM_DIALOG_FRAGMENT.");
        }

        DialogFragment dialogFragment = newInstance(title, message, positiveButtonText, negativeButtonText);
        // show(transaction, tag) adds the fragment under the shared tag and commits the
        // transaction.
        dialogFragment.show(fragmentTransaction, CONFIRM_DIALOG_FRAGMENT_TAG);
        Log.d(TAG, "Showing CONFIRM_DIALOG_FRAGMENT.");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Only the parent fragment is checked for Listener, not the activity. A parent that does
        // not implement it fails at attach time with a RuntimeException, not later on a click.
        if (getParentFragment() instanceof Listener) {
            listener = (Listener) getParentFragment();
        } else {
            throw new RuntimeException(getParentFragment().toString()
                    + " must implement Listener");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // getString with a default returns "" both when the key is missing and when null was
        // stored. For example, newInstance(null, "Delete?", "Yes", "No") gives an empty title.
        String title = getArguments().getString(ARGUMENT_TITLE, "");
        String message = getArguments().getString(ARGUMENT_MESSAGE, "");
        String positiveButtonText = getArguments().getString(POSITIVE_BUTTON_TEXT, "");
        String negativeButtonText = getArguments().getString(NEGATIVE_BUTTON_TEXT, "");

        // Each button forwards to the matching Listener method. The AlertDialog then dismisses
        // itself, so the listener does not need to close it.
        return new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveButtonText, (dialog, which) -> listener.onPositiveConfirmation())
                .setNegativeButton(negativeButtonText, (dialog, which) -> listener.onNegativeConfirmation())
                .create();
    }

    public interface Listener {

        void onPositiveConfirmation();

        void onNegativeConfirmation();
    }
}
