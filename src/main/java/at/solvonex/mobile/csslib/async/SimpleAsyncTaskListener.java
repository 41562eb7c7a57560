package at.solvonex.mobile.csslib.async;

/**
 * An {@link AsyncTaskListener} that only needs {@link #onFinished(AsyncTaskKey, AsyncTaskResult)}.
 */
public abstract class SimpleAsyncTaskListener<T> implements AsyncTaskListener<T> {

    @Override
    public void onStarted(AsyncTaskKey asyncTaskKey) {
        // noop
    }

    @Override
    public void onProgressUpdate(AsyncTaskKey asyncTaskKey, AsyncTaskProgress<T> asyncTaskProgress) {
        // noop
    }
}
