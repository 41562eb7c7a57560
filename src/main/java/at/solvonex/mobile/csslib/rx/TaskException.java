/*
 * Unchecked exception that wraps an AsyncTaskError and builds its message from that error's code
 * and text.
 */
package at.solvonex.mobile.csslib.rx;

import at.solvonex.mobile.csslib.async.AsyncTaskError;

public class TaskException extends RuntimeException {

    private final AsyncTaskError error;

    /**
     * Instances come from create, which does not check for null; a null error makes getErrorCode
     * and getMessage throw NullPointerException.
     */
    private TaskException(AsyncTaskError error) {
        this.error = error;
    }

    public static TaskException create(AsyncTaskError error) {
        return new TaskException(error);
    }

    public AsyncTaskError getError() {
        return error;
    }

    public int getErrorCode() {
        return error.getErrorCode();
    }

    @Override
    public String getMessage() {
        return "ErrorCode: " + error.getErrorCode() + " ErrorMessage: " + error.getErrorMessage();
    }
}
