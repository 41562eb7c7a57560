/*
 * Immutable pair of a numeric code and a message, carried by AsyncTaskResult in place of data.
 */
package at.solvonex.mobile.csslib.async;

/**
 * The error an async task ended with.
 */
public class AsyncTaskError {

    private final int errorCode;
    private final String errorMessage;

    public AsyncTaskError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        // Either part may be null or any value, and both are printed unchanged.
        return "AsyncTaskError(" + errorCode + ", " + errorMessage + ")";
    }
}
