/*
 * Shows and dismisses dialog fragments by tag and keeps their title and message in the argument
 * bundle. A subclass builds its arguments with createArguments, passes an instance and a tag to
 * showFragment, and later removes it with dismissFragment using the same tag. onCreateDialog then
 * reads the strings back through getTitle and getMessage.
 */
package com.pelberio.shared.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import at.solvonex.mobile.csslib.log.Log;

public abstract class BaseDialogFragment extends DialogFragment {

    private static final String ARGUMENT_TITLE = "ARGUMENT_TITLE";
    protected static final String ARGUMENT_MESSAGE = "ARGUMENT_MESSAGE";

    protected static final String TAG = BaseDialogFragment.class.getSimpleName();

    /**
     * Either string may be null; the getters read a null value back as an empty string.
     */
    protected static Bundle createArguments(final String title, final String message) {

        final Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_TITLE, title);
        bundle.putString(ARGUMENT_MESSAGE, message);
        return bundle;
    }

    protected static void showFragment(final FragmentManager fragmentManager, final BaseDialogFragment dialogFragment, final String dialogFragmentTag) {

        final FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Any fragment already added under this tag is removed in the same transaction, so the new
        // dialog replaces it instead of stacking on top of it.
        final Fragment previousFragment = fragmentManager.findFragmentByTag(dialogFragmentTag);
        if (previousFragment != null) {
            transaction.remove(previousFragment);
            Log.d(TAG, "Remove BaseDialogFragment.");
        }
        try {
            // show commits the transaction. If it throws IllegalStateException, the error is
            // logged and the dialog is simply not shown.
            dialogFragment.show(transaction, dialogFragmentTag);
        } catch (final IllegalStateException e) {
            Log.e(dialogFragment, "Error at showing dialog fragment. Ignoring show().", e);
        }
        // Runs the commit right away, so a dismissFragment call straight after can already find
        // the fragment by its tag.
        fragmentManager.executePendingTransactions();
        Log.d(TAG, String.format("Show loading dialog with tag: %s", dialogFragmentTag));
    }

    protected static void dismissFragment(final FragmentManager fragmentManager, final String dialogFragmentTag) {
        // Whatever fragment holds the tag is cast, so the tag must only ever be used for dialog
        // fragments.
        final DialogFragment dialogFragment = (DialogFragment) fragmentManager.findFragmentByTag(dialogFragmentTag);

        if (dialogFragment != null) {
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(dialogFragment);
            // Allowing state loss lets the removal go through even after the host's state has been
            // saved.
            transaction.commitAllowingStateLoss();

            fragmentManager.executePendingTransactions();
            Log.d(TAG, String.format("Dismiss loading dialog with tag: %s", dialogFragmentTag));
        }
    }

    @NonNull
    @Override
    public abstract Dialog onCreateDialog(@Nullable final Bundle savedInstanceState);

    /**
     * Returns an empty string when the title argument is missing or null.
     */
    protected String getTitle() {
        return getArguments().getString(ARGUMENT_TITLE, "");
    }

    protected String getMessage() {
        return getArguments().getString(ARGUMENT_MESSAGE, "");
    }
}
