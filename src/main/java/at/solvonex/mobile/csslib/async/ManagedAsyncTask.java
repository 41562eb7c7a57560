package at.solvonex.mobile.csslib.async;

import android.os.AsyncTask;

/**
 * An AsyncTask run by the {@link AsyncTaskManager}: doInBackground runs off the main thread, and its start,
 * progress and result are handed to the listeners registered for the task's key on the main thread.
 *
 * @param <Params> Type of the task's parameters.
 * @param <Result> Type of the result data.
 */
public abstract class ManagedAsyncTask<Params, Result>
        extends AsyncTask<Params, AsyncTaskProgress<Result>, AsyncTaskResult<Result>> {

    private AsyncTaskKey asyncTaskKey;
    private AsyncTaskManager asyncTaskManager;

    public AsyncTaskKey getAsyncTaskKey() {
        return asyncTaskKey;
    }

    public void setAsyncTaskKey(AsyncTaskKey asyncTaskKey) {
        this.asyncTaskKey = asyncTaskKey;
    }

    void setAsyncTaskManager(AsyncTaskManager asyncTaskManager) {
        this.asyncTaskManager = asyncTaskManager;
    }

    @Override
    protected void onPreExecute() {
        if (asyncTaskManager != null) {
            asyncTaskManager.dispatchStarted(this);
        }
    }

    @SafeVarargs
    @Override
    protected final void onProgressUpdate(AsyncTaskProgress<Result>... values) {
        if (asyncTaskManager != null) {
            for (AsyncTaskProgress<Result> progress : values) {
                asyncTaskManager.dispatchProgress(this, progress);
            }
        }
    }

    @Override
    protected void onPostExecute(AsyncTaskResult<Result> result) {
        if (asyncTaskManager != null) {
            asyncTaskManager.dispatchFinished(this, result);
        }
    }
}
