/*
 * Turns a task run by an AsyncTaskManager into an RxJava stream. Subscribing to either factory's
 * source calls startAsyncTask, which registers a listener under one key and then starts the task.
 * The listener's events are forwarded to callbacks that feed the emitter, and each callback skips
 * the emitter once it is disposed. The returned Cancellable is set on the emitter, so disposing
 * unregisters the listener. subscribeOn moves registration and start onto the main thread.
 */
package com.pelberio.shared.helper.rx;

import android.os.Handler;
import android.os.Looper;

import at.solvonex.mobile.csslib.async.AsyncTaskKey;
import at.solvonex.mobile.csslib.async.AsyncTaskListener;
import at.solvonex.mobile.csslib.async.AsyncTaskManager;
import at.solvonex.mobile.csslib.async.AsyncTaskProgress;
import at.solvonex.mobile.csslib.async.AsyncTaskResult;
import at.solvonex.mobile.csslib.async.ManagedAsyncTask;
import at.solvonex.mobile.csslib.log.Log;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Cancellable;
import io.reactivex.functions.Consumer;

import java.util.UUID;

public class RxAsync {

    /**
     * Each non-null progress value and the final result arrive as onNext, and the result is
     * followed by onComplete. A null finished result completes with no value. A task error arrives
     * as a TaskException through onError.
     */
    public static <T> Observable<T> fromAsyncTaskIncludingProgress(ManagedAsyncTask<Void, T> asyncTask, AsyncTaskManager asyncTaskManager) {
        return Observable.<T>create(emitter -> emitter.setCancellable(startAsyncTask(asyncTask, asyncTaskManager,
                val -> { if (!emitter.isDisposed()) emitter.onNext(val); }, // OnProgress()
                val -> { if (!emitter.isDisposed()) { emitter.onNext(val); emitter.onComplete(); } }, // OnSuccess(result)
                err -> { if (!emitter.isDisposed()) emitter.onError(err); },     // OnError()
                    () -> { if (!emitter.isDisposed()) emitter.onComplete(); })))     // OnCancelled()
            .subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Progress updates are dropped. The result becomes onSuccess, a null finished result completes
     * empty, and a task error fails with a TaskException.
     */
    public static <T> Maybe<T> fromAsyncTask(ManagedAsyncTask<Void, T> asyncTask, AsyncTaskManager asyncTaskManager) {
        return Maybe.<T>create(emitter -> emitter.setCancellable(startAsyncTask(asyncTask, asyncTaskManager,
                val -> {},                                                  // OnProgress()
                val -> { if (!emitter.isDisposed()) emitter.onSuccess(val); },   // OnSuccess(result)
                err -> { if (!emitter.isDisposed()) emitter.onError(err); },     // OnError()
                () -> { if (!emitter.isDisposed()) emitter.onComplete(); })))       // OnCancelled()
            .subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The key is the task's own key or, when that is null, a random UUID string, so register,
     * start and unregister all use the same key.
     */
    private static <T> Cancellable startAsyncTask(ManagedAsyncTask<Void, T> asyncTask, AsyncTaskManager asyncTaskManager,
                                                 Consumer<T> onProgress,
                                                 Consumer<T> onSuccess,
                                                 Consumer<TaskException> onError,
                                                 Action onCancelled) {

        // Register a listener with the task manager, which then starts the async task.
        // The listener is unregistered again when the returned Cancellable is invoked.
        // Events from the task manager are forwarded to the given callbacks.

        final AsyncTaskKey key = asyncTask.getAsyncTaskKey() != null ?
                asyncTask.getAsyncTaskKey() : new AsyncTaskKey(UUID.randomUUID().toString());
        final AsyncTaskListener listener = new AsyncTaskListener<T>() {

            @Override
            public void onStarted(AsyncTaskKey asyncTaskKey) {
                Log.v(RxAsync.class, "onStarted() " + key);
                // no need
            }

            @Override
            public void onProgressUpdate(AsyncTaskKey asyncTaskKey, AsyncTaskProgress<T> progress) {
                Log.v(RxAsync.class, "onProgressUpdate() " + key);
                // An exception thrown by a callback is logged and swallowed here, so it never
                // propagates back into the task manager.
                try {
                    // A progress event without data is logged and skipped, so onProgress never
                    // receives null.
                    if (progress.getProgressData() != null)
                        onProgress.accept(progress.getProgressData());
                    else
                        Log.w(this, "Could not dispatch invalid on progress update event. It did not contain progress data.");
                } catch (Exception e) {
                    Log.e(this, "Could not dispatch on progress update!", e);
                }
            }

            @Override
            public void onFinished(AsyncTaskKey asyncTaskKey, AsyncTaskResult<T> result) {
                Log.v(RxAsync.class, "onFinished() " + key);
                try {
                    if (result != null) {
                        // Data wins over error when both are set. A result with neither is only
                        // logged, so no terminal event is emitted and the stream stays open.
                        if (result.getData() != null)
                            onSuccess.accept(result.getData());
                        else if (result.getError() != null)
                            onError.accept(TaskException.create(result.getError()));
                        else
                            Log.w(this, "Could not dispatch invalid on finished event. It did neither contain result data nor an error.");

                    } else {
                        // A null result is treated as cancellation.
                        onCancelled.run();
                    }
                } catch (Exception e) {
                    Log.e(this, "Could not dispatch on finished!", e);
                }
            }
        };

        Log.v(RxAsync.class, "Registering listener for key " + key);
        // The listener is registered before the task starts, so any event the manager dispatches
        // once the task runs already has a listener to reach.
        asyncTaskManager.registerListener(key, listener);
        Log.v(RxAsync.class, "Registered listener for key " + key);

        Log.v(RxAsync.class, "Starting async task for key " + key);
        asyncTaskManager.startAsyncTask(key, false, asyncTask);
        Log.v(RxAsync.class, "Started async task for key " + key);

        // Dispose may run on any thread, so unregistering is posted to the main looper and happens
        // after dispose returns. Events arriving in between are dropped by the emitters'
        // isDisposed checks.
        return () -> new Handler(Looper.getMainLooper()).post(() -> {
            Log.v(RxAsync.class, "Unregistering listener for key " + key);
            asyncTaskManager.unregisterListener(key, listener);
            Log.v(RxAsync.class, "Unregistered listener for key " + key);
        });
    }
}
