/*
 * Checks whether Google Play services are usable and, when they are not, leads the user through
 * fixing them, either by launching a resolution intent or by showing an error dialog fragment. The
 * isResolvingError flag is set before a dialog or resolution starts. While it is set, further
 * handleError calls return early, until the dialog's dismissal callback or a failed resolution
 * clears it. Outcomes reach the host through GooglePlayErrorListener: a retry request when the
 * resolution intent cannot be sent, and a cancel notice when the dialog is dismissed.
 */
package at.solvonex.mobile.csslib.location.ui;

import android.content.IntentSender;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ResolvableApiException;

import io.reactivex.functions.Action;

public class GooglePlayErrorResolver implements GooglePlayErrorDialogImpl.GooglePlayErrorDialogListener {

    /**
     * Request code sent with the resolution intent, so the result that returns to the activity can
     * be matched to it.
     */
    private final static int REQUEST_RESOLVE_ERROR = 1001;

    private boolean isResolvingError = false;
    private FragmentActivity activity;
    private GooglePlayErrorListener listener;

    public GooglePlayErrorResolver(FragmentActivity activity, GooglePlayErrorListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Returns true only on SUCCESS. A user-resolvable status also shows the dialog; any other
     * failure returns false and shows nothing.
     */
    public boolean checkPlayServices() {
        // Ask to update / install Google Play Services
        int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity);
        if (status != ConnectionResult.SUCCESS) {
            if (GoogleApiAvailability.getInstance().isUserResolvableError(status)) {
                isResolvingError = true;
                showGooglePlayErrorDialog(status);
            }
            return false;
        }
        return true;
    }

    public void handleError(final ConnectionResult result) {
        // The resolution is wrapped in an Action so the shared method decides whether it runs.
        handleError(result.hasResolution(), result.getErrorCode(), () -> result.startResolutionForResult(activity, REQUEST_RESOLVE_ERROR));
    }

    public void handleError(final ResolvableApiException result) {
        // hasResolution is always true here, because the exception carries its own resolution
        // PendingIntent.
        handleError(true, result.getStatusCode(),
                () -> activity.startIntentSenderForResult(result.getResolution().getIntentSender(), REQUEST_RESOLVE_ERROR, null, 0, 0, 0));
    }

    private void handleError(boolean hasResolution, int statusCode, Action resolutionAction) {
        if (this.isResolvingError) {
            // Already attempting to resolve an error.
            return;
        } else if (hasResolution) {
            try {
                isResolvingError = true;
                resolutionAction.run();
            } catch (IntentSender.SendIntentException e) {
                // There was an error with the resolution intent. Try again.
                isResolvingError = false;
                listener.tryConnectAgainToGooglePlayServices();
            } catch (Exception e) {
                // Any other failure clears the flag without notifying the listener.
                isResolvingError = false;
            }
        } else {
            isResolvingError = true;
            showGooglePlayErrorDialog(statusCode);
        }
    }

    private void showGooglePlayErrorDialog(int status) {
        Bundle args = new Bundle();
        args.putInt(GooglePlayErrorDialogImpl.ERROR_CODE, status);
        GooglePlayErrorDialog errorFragment = new GooglePlayErrorDialogImpl();
        errorFragment.setArguments(args);
        errorFragment.setGooglePlayErrorDialogListener(this);
        errorFragment.show(activity.getSupportFragmentManager(), "error_dialog");
    }

    public boolean isResolvingError() {
        return isResolvingError;
    }

    @Override
    public void onGooglePlayErrorDialogDismissed(DialogFragment dialog) {
        // Clearing the flag lets the next error start a new resolution.
        isResolvingError = false;
        if (dialog != null) {
            dialog.dismiss();
        }
        listener.resolveGooglePlayErrorCanceled();
    }

    public interface GooglePlayErrorListener {
        void tryConnectAgainToGooglePlayServices();

        void resolveGooglePlayErrorCanceled();
    }
}
