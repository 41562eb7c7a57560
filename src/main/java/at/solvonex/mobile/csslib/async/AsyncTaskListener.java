package at.solvonex.mobile.csslib.async;

/**
 * Receives the events of the async tasks of the key it is registered for at the {@link AsyncTaskManager}.
 * All methods are called on the main thread.
 *
 * @param <T> Type of the result data.
 */
public interface AsyncTaskListener<T> {

    void onStarted(AsyncTaskKey asyncTaskKey);

    void onProgressUpdate(AsyncTaskKey asyncTaskKey, AsyncTaskProgress<T> asyncTaskProgress);

    /**
     * @param asyncTaskResult the task's result; null if the task was cancelled or gave no result.
     */
    void onFinished(AsyncTaskKey asyncTaskKey, AsyncTaskResult<T> asyncTaskResult);
}
