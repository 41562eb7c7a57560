package at.solvonex.mobile.csslib.helper;

import android.os.AsyncTask;

/**
 * Helper for running AsyncTasks.
 */
public class AsyncTaskHelper {

    private AsyncTaskHelper() {
    }

    /**
     * Executes the task on the thread pool, so that it runs in parallel with other tasks instead of after them.
     */
    @SafeVarargs
    public static <Params> void executeParallel(AsyncTask<Params, ?, ?> task, Params... params) {
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }
}
