package at.solvonex.mobile.csslib.location.rx;

import com.google.android.gms.common.api.Status;

/**
 * A PendingResult of the Google API ended with a status that is not a success.
 */
public class PendingResultError extends Exception {

    public PendingResultError(Status status) {
        super(status.toString());
    }
}
