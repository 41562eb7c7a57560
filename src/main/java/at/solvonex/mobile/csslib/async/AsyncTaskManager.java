/*
 * Connects tasks to listeners by key, using two maps that only main-thread calls touch.
 * startAsyncTask records the task as running under its key and binds it to this manager. The
 * task's main-thread callbacks then call dispatchStarted, dispatchProgress and dispatchFinished,
 * which forward to a copy of that key's listeners. A task unbound with a null manager goes silent,
 * and cancelling relies on this.
 */
package at.solvonex.mobile.csslib.async;

import at.solvonex.mobile.csslib.helper.AsyncTaskHelper;
import at.solvonex.mobile.csslib.log.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Starts {@link ManagedAsyncTask}s under a key and hands their events to the listeners registered for that key.
 * To be used from the main thread.
 */
public class AsyncTaskManager {

    /**
     * Holds no duplicate listener per key. A key is removed once its list is empty.
     */
    private final Map<AsyncTaskKey, List<AsyncTaskListener<?>>> listeners = new HashMap<>();
    /**
     * At most one task per key. A newer task replaces the entry even while the older one still
     * runs.
     */
    private final Map<AsyncTaskKey, ManagedAsyncTask<?, ?>> runningTasks = new HashMap<>();

    public void registerListener(String key, AsyncTaskListener<?> listener) {
        registerListener(new AsyncTaskKey(key), listener);
    }

    public void registerListener(AsyncTaskKey key, AsyncTaskListener<?> listener) {
        List<AsyncTaskListener<?>> keyListeners = listeners.get(key);
        if (keyListeners == null) {
            keyListeners = new ArrayList<>();
            listeners.put(key, keyListeners);
        }
        // Registering the same listener twice (by equals) still delivers each event once.
        if (!keyListeners.contains(listener)) {
            keyListeners.add(listener);
        }
    }

    public void unregisterListener(String key, AsyncTaskListener<?> listener) {
        unregisterListener(new AsyncTaskKey(key), listener);
    }

    public void unregisterListener(AsyncTaskKey key, AsyncTaskListener<?> listener) {
        List<AsyncTaskListener<?>> keyListeners = listeners.get(key);
        if (keyListeners != null) {
            keyListeners.remove(listener);
            // Dropping empty lists keeps keys that are no longer used from piling up in the map.
            if (keyListeners.isEmpty()) {
                listeners.remove(key);
            }
        }
    }

    /**
     * Starts the task under the given key.
     *
     * @param cancelRunningTask true to cancel a task still running under the key first (it then reports nothing more);
     *                          false to let it run on and report as well.
     */
    @SafeVarargs
    public final <Params, Result> void startAsyncTask(AsyncTaskKey key, boolean cancelRunningTask,
                                                      ManagedAsyncTask<Params, Result> task, Params... params) {
        ManagedAsyncTask<?, ?> runningTask = runningTasks.get(key);
        if (cancelRunningTask && runningTask != null) {
            // Unbinding before cancel stops any queued progress or finish from the old task.
            // Unlike cancelAsyncTask, its listeners get no onFinished(null) here.
            runningTask.setAsyncTaskManager(null);
            runningTask.cancel(true);
        }
        task.setAsyncTaskKey(key);
        // Key and manager must be set before executing, since onPreExecute dispatches onStarted on
        // this thread while the task starts.
        task.setAsyncTaskManager(this);
        // With cancelRunningTask false, the old task leaves the map but keeps reporting under the
        // same key.
        runningTasks.put(key, task);
        Log.v(this, "Starting async task for key " + key);
        AsyncTaskHelper.executeParallel(task, params);
    }

    /**
     * Cancels the task running under the given key; its listeners are told at once with a null result.
     */
    public void cancelAsyncTask(AsyncTaskKey key) {
        // remove returns null when nothing runs under the key, and then no listener is told
        // anything.
        ManagedAsyncTask<?, ?> task = runningTasks.remove(key);
        if (task != null) {
            task.setAsyncTaskManager(null);
            task.cancel(true);
            Log.v(this, "Cancelled async task for key " + key);
            for (AsyncTaskListener<?> listener : listenersOf(key)) {
                listener.onFinished(key, null);
            }
        }
    }

    void dispatchStarted(ManagedAsyncTask<?, ?> task) {
        AsyncTaskKey key = task.getAsyncTaskKey();
        for (AsyncTaskListener<?> listener : listenersOf(key)) {
            listener.onStarted(key);
        }
    }

    /**
     * Raw types pass the wildcard progress on unchecked, so a listener whose type differs from the
     * task's Result fails only inside the listener.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    void dispatchProgress(ManagedAsyncTask<?, ?> task, AsyncTaskProgress<?> progress) {
        AsyncTaskKey key = task.getAsyncTaskKey();
        for (AsyncTaskListener listener : listenersOf(key)) {
            listener.onProgressUpdate(key, progress);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    void dispatchFinished(ManagedAsyncTask<?, ?> task, AsyncTaskResult<?> result) {
        AsyncTaskKey key = task.getAsyncTaskKey();
        // Identity check: if task A is replaced by B without cancelling, A finishing first must
        // not drop B from runningTasks.
        if (runningTasks.get(key) == task) {
            runningTasks.remove(key);
        }
        for (AsyncTaskListener listener : listenersOf(key)) {
            listener.onFinished(key, result);
        }
    }

    private List<AsyncTaskListener<?>> listenersOf(AsyncTaskKey key) {
        List<AsyncTaskListener<?>> keyListeners = listeners.get(key);
        // A copy lets listeners register or unregister during dispatch without changing the list
        // being iterated.
        return keyListeners == null ? new ArrayList<>() : new ArrayList<>(keyListeners);
    }
}
