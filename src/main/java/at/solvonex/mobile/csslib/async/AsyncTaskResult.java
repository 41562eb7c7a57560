package at.solvonex.mobile.csslib.async;

/**
 * The outcome of an async task: its data or its error.
 *
 * @param <T> Type of the result data.
 */
public class AsyncTaskResult<T> {

    private T data;
    private AsyncTaskError error;

    public AsyncTaskResult() {
    }

    public AsyncTaskResult(T data) {
        this.data = data;
    }

    public AsyncTaskResult(AsyncTaskError error) {
        this.error = error;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public AsyncTaskError getError() {
        return error;
    }

    public void setError(AsyncTaskError error) {
        this.error = error;
    }
}
