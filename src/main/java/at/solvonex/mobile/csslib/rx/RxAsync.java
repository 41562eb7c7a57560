/*
 * Bridges ManagedAsyncTask objects run by an AsyncTaskManager with RxJava in both directions.
 * fromAsyncTask and fromAsyncTaskIncludingProgress subscribe on the main thread. There they
 * register a listener under the task's key, start the task, and forward progress, result, error
 * and completion to the emitter. Disposing the stream posts the listener's removal to the main
 * looper. toAsyncTask wraps a Single in a task that blocks on it in doInBackground.
 */
package at.solvonex.mobile.csslib.rx;

import android.os.Handler;
import android.os.Looper;

import at.solvonex.mobile.csslib.async.AsyncTaskError;
import at.solvonex.mobile.csslib.async.AsyncTaskKey;
import at.solvonex.mobile.csslib.async.AsyncTaskListener;
import at.solvonex.mobile.csslib.async.AsyncTaskManager;
import at.solvonex.mobile.csslib.async.AsyncTaskProgress;
import at.solvonex.mobile.csslib.async.AsyncTaskResult;
import at.solvonex.mobile.csslib.async.ManagedAsyncTask;
import at.solvonex.mobile.csslib.log.Log;
import at.solvonex.mobile.csslib.provider.web.ResultCode;

import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Cancellable;
import io.reactivex.functions.Consumer;

import java.util.UUID;

public class RxAsync {

    public static <T> Observable<T> fromAsyncTaskIncludingProgress(ManagedAsyncTask<Void, T> managedAsyncTask, AsyncTaskManager asyncTaskManager) {

        // Progress and success both arrive as onNext values of type T; each callback checks
        // isDisposed, so events after disposal are dropped.
        return Observable.<T>create(
                emitter -> ((ObservableEmitter) emitter).setCancellable(
                        startAsyncTask(managedAsyncTask, asyncTaskManager,
                                progressData -> { if (!emitter.isDisposed()) emitter.onNext((T) progressData); },
                                successData -> { if (!emitter.isDisposed()) emitter.onNext((T) successData); },
                                error -> { if(!emitter.isDisposed()) emitter.onError((Throwable) error); },
                                () -> { if (!emitter.isDisposed()) emitter.onComplete(); })))
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    public static <T> Maybe<T> fromAsyncTask(ManagedAsyncTask<Void, T> managedAsyncTask, AsyncTaskManager asyncTaskManager) {

        return Maybe.<T>create(
                emitter -> ((MaybeEmitter) emitter).setCancellable(
                        startAsyncTask(managedAsyncTask, asyncTaskManager,
                                progressData -> { },
                                successData -> { if (!emitter.isDisposed()) emitter.onSuccess(successData); },
                                error -> { if(!emitter.isDisposed()) emitter.onError((Throwable) error); },
                                () -> { if (!emitter.isDisposed()) emitter.onComplete(); })))
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    public static <T> ManagedAsyncTask<Void, T> toAsyncTask(Single<T> singleSubscriber) {

        // The Single is subscribed only when the task's doInBackground runs.
        return new SingleManagedAsyncTask<T>(singleSubscriber);
    }

    private static <T> Cancellable startAsyncTask(ManagedAsyncTask<Void, T> managedAsyncTask,
                                                  AsyncTaskManager asyncTaskManager,
                                                  Consumer<T> onProgressUpdateListener,
                                                  Consumer<T> onSuccessListener,
                                                  Consumer<TaskException> onErrorListener,
                                                  Action completedListener) {

        // A task without its own key gets a random UUID key, so its listener cannot collide with
        // another task's.
        final AsyncTaskKey key;
        if (managedAsyncTask.getAsyncTaskKey() != null)
            key = managedAsyncTask.getAsyncTaskKey();
        else
            key = new AsyncTaskKey(UUID.randomUUID().toString());

        final AsyncTaskListener<T> listener = new AsyncTaskListener<T>() {

            @Override
            public void onStarted(AsyncTaskKey asyncTaskKey) {

                Log.v(RxAsync.class, "onStarted() " + key);
            }

            @Override
            public void onProgressUpdate(AsyncTaskKey asyncTaskKey, AsyncTaskProgress<T> asyncTaskProgress) {

                Log.v(RxAsync.class, "onProgressUpdate() " + key);

                try {

                    // Null progress data is dropped; a consumer exception is logged, not thrown
                    // back into the task manager.
                    if (asyncTaskProgress.getProgressData() != null)
                        onProgressUpdateListener.accept(asyncTaskProgress.getProgressData());
                    else
                        Log.w(this, "Could not dispatch invalid on progress update event. It did not contain progress data.");
                } catch (Exception e) {

                    Log.e(this, "Could not dispatch on progress update!", e);
                }
            }

            @Override
            public void onFinished(AsyncTaskKey asyncTaskKey, AsyncTaskResult<T> asyncTaskResult) {

                Log.v(RxAsync.class, "onFinished() " + key);

                try {

                    // Data takes priority over error, so a result carrying both is dispatched as
                    // success; a null result means completion. The Observable variant therefore
                    // terminates only through an error or a null-result finish, not after data.
                    if (asyncTaskResult != null) {

                        if (asyncTaskResult.getData() != null)
                            onSuccessListener.accept(asyncTaskResult.getData());
                        else if (asyncTaskResult.getError() != null)
                            onErrorListener.accept(TaskException.create(asyncTaskResult.getError()));
                        else
                            Log.w(this, "Could not dispatch invalid on finished event. It did neither contain result data nor an error.");
                    } else
                        completedListener.run();
                } catch (Exception e) {

                    Log.e(this, "Could not dispatch on finished!", e);
                }
            }
        };

        Log.v(RxAsync.class, "Registering listener for key " + key);
        // Registered before the start call so events fired during startup already have a listener.
        asyncTaskManager.registerListener(key, listener);
        Log.v(RxAsync.class, "Registered listener for key " + key);

        Log.v(RxAsync.class, "Starting async task for key " + key);
        asyncTaskManager.startAsyncTask(key, false, managedAsyncTask, new Void[0]);
        Log.v(RxAsync.class, "Started async task for key " + key);

        // The Cancellable may run on any thread, so the unregister is posted to the main looper,
        // where registration happened. It only removes the listener; nothing here stops the task.
        return () -> {

            new Handler(Looper.getMainLooper()).post(() -> {

                Log.v(RxAsync.class, "Unregistering listener for key " + key);
                asyncTaskManager.unregisterListener(key, listener);
                Log.v(RxAsync.class, "Unregistered listener for key " + key);
            });
        };
    }

    /**
     * Runs a Single synchronously on the task's background thread and packs the outcome into an
     * AsyncTaskResult.
     */
    private static class SingleManagedAsyncTask<T> extends ManagedAsyncTask<Void, T> {

        private Single<T> singleEmitter;

        public SingleManagedAsyncTask(Single<T> singleEmitter) {

            this.singleEmitter = singleEmitter;
        }

        @Override
        protected AsyncTaskResult<T> doInBackground(Void... voids) {

            AsyncTaskResult<T> taskResult = new AsyncTaskResult<>();

            try {

                // blockingGet waits for the value or rethrows the failure; a Single failing with
                // an exception whose message is "x" yields RESULT_CODE_GENERAL_ERROR with message
                // "x".
                taskResult.setData(singleEmitter.blockingGet());
            } catch (Exception e) {

                taskResult.setError(new AsyncTaskError(ResultCode.RESULT_CODE_GENERAL_ERROR, e.getMessage()));
            }

            return taskResult;
        }
    }
}
