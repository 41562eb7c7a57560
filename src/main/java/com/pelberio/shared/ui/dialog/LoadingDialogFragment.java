/*
 * Shows a non-cancelable loading dialog with a title and a progress text under one fixed tag.
 * showFragment builds the fragment with its arguments and shows it under that tag, replacing any
 * loading dialog already shown there. dismissFragment removes it by the same tag.
 */
package com.pelberio.shared.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.pelberio.shared.R;

@Deprecated
public class LoadingDialogFragment extends BaseDialogFragment {

    private static final String LOADING_DIALOG_FRAGMENT_TAG = "LOADING_DIALOG_FRAGMENT_TAG";

    public static LoadingDialogFragment newInstance(final String title, final String text) {
        LoadingDialogFragment fragment = new LoadingDialogFragment();
        fragment.setArguments(LoadingDialogFragment.createArguments(title, text));
        return fragment;
    }

    public static void showFragment(final FragmentManager fragmentManager, String title, String text) {
        showFragment(fragmentManager, newInstance(title, text), LOADING_DIALOG_FRAGMENT_TAG);
    }

    public static void dismissFragment(final FragmentManager fragmentManager) {
        dismissFragment(fragmentManager, LOADING_DIALOG_FRAGMENT_TAG);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable final Bundle savedInstanceState) {
        // Requires the fragment to be attached to an activity. The layout is inflated without a
        // parent, and the dialog then hosts it as its view.
        final LayoutInflater inflater = getActivity().getLayoutInflater();
        final View loadingDialogView = inflater.inflate(R.layout.view_progress_dialog, null);
        final TextView messageTextView = loadingDialogView.findViewById(R.id.tvProgress);

        messageTextView.setText(getMessage());
        // The shared layout's warning icon, error text and spacer are hidden, so only the progress
        // text remains.
        loadingDialogView.findViewById(R.id.warningIcon).setVisibility(View.GONE);
        loadingDialogView.findViewById(R.id.tvError).setVisibility(View.GONE);
        loadingDialogView.findViewById(R.id.progressSpace).setVisibility(View.GONE);

        final AlertDialog loadingDialog = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme)
                .setTitle(getTitle())
                .setView(loadingDialogView)
                .setCancelable(false)
                .create();
        loadingDialog.setCanceledOnTouchOutside(false);

        return loadingDialog;
    }
}
