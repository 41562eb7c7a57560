package at.solvonex.mobile.csslib.location.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.GoogleApiAvailability;

/**
 * Fragment to show a google play error dialog.
 *
 */
public class GooglePlayErrorDialogImpl extends DialogFragment implements GooglePlayErrorDialog {

    public static final String ERROR_CODE = "dialog_error_code";

    private GooglePlayErrorDialogListener mListener;

    /**
     * code to identify the resolution request
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    /**
     * Callback interface for the dialog.
     */
    public interface GooglePlayErrorDialogListener {

        /**
         * Called when the dialog is dismissed.
         * @param dialog The triggered dialog.
         */
        void onGooglePlayErrorDialogDismissed(DialogFragment dialog);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        final FragmentActivity activity = getActivity();
        // Verify that the host activity implements the callback interface
        if (mListener == null && activity != null) {
            try {
                // Instantiate the listener so we can send events to the host
                mListener = (GooglePlayErrorDialogListener) activity;
            } catch (ClassCastException e) {
                // The activity doesn't implement the interface, throw exception
                throw new ClassCastException(activity.toString()
                        + " must implement GooglePlayErrorDialogListener");
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Get the error code and retrieve the appropriate dialog
        int errorCode = getArguments().getInt(ERROR_CODE);
        return GoogleApiAvailability.getInstance().getErrorDialog(getActivity(),
                errorCode, PLAY_SERVICES_RESOLUTION_REQUEST);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        mListener.onGooglePlayErrorDialogDismissed(GooglePlayErrorDialogImpl.this);
    }

    @Override
    public void setGooglePlayErrorDialogListener(GooglePlayErrorDialogListener listener) {
        mListener = listener;
    }
}
