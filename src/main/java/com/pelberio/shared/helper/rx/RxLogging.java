/*
 * Builds pass-through RxJava transformers that log the lifecycle events of an Observable, Single,
 * Maybe or Completable through the library's Log, tagged with a caller-supplied context and
 * description. Emitted values go to info level, errors go to error level with the throwable
 * attached, and subscription and disposal go to debug. Completion is logged at debug, except for
 * Completable, which logs it at info because it has no value to report. Each two-argument overload
 * delegates to its three-argument form with Object::toString as the value formatter.
 */
package com.pelberio.shared.helper.rx;

import at.solvonex.mobile.csslib.log.Log;

import io.reactivex.CompletableTransformer;
import io.reactivex.MaybeTransformer;
import io.reactivex.ObservableTransformer;
import io.reactivex.SingleTransformer;
import io.reactivex.functions.Function;

public class RxLogging {

    /**
     * Uses Object::toString as the formatter, so a value of 5 logs as "description | onNext: 5".
     */
    public static <T> ObservableTransformer<T, T> log(Object loggingContext, final String description) {
        return log(loggingContext, description, Object::toString);
    }

    /**
     * A null value is printed as <null> without calling the formatter, so the formatter only ever
     * receives non-null values.
     */
    public static <T> ObservableTransformer<T, T> log(Object loggingContext, final String description, Function<T, String> onNextFormatter) {
        return observable -> observable
            .doOnNext(val -> Log.i(loggingContext, description + " | onNext: " + (val == null ? "<null>" : onNextFormatter.apply(val))))
            .doOnComplete(() -> Log.d(loggingContext, "onCompleted | " + description))
            .doOnError(err -> Log.e(loggingContext, "onError | " + description, err))
            .doOnSubscribe(subs -> Log.d(loggingContext, "onSubscribe | " + description))
            .doOnDispose(() -> Log.d(loggingContext, "onDispose | " + description));
    }

    public static <T> SingleTransformer<T, T> logSingle(Object loggingContext, final String description) {
        return logSingle(loggingContext, description, Object::toString);
    }

    /**
     * Single has no completion signal, so its success value is the only terminal event logged at
     * info.
     */
    public static <T> SingleTransformer<T, T> logSingle(Object loggingContext, final String description, Function<T, String> onNextFormatter) {
        return observable -> observable
            .doOnSuccess(val -> Log.i(loggingContext, description + " | onSuccess: " + (val == null ? "<null>" : onNextFormatter.apply(val))))
            .doOnError(err -> Log.e(loggingContext, "onError | " + description, err))
            .doOnSubscribe(subs -> Log.d(loggingContext, "onSubscribe | " + description))
            .doOnDispose(() -> Log.d(loggingContext, "onDispose | " + description));
    }

    public static <T> MaybeTransformer<T, T> logMaybe(Object loggingContext, final String description) {
        return logMaybe(loggingContext, description, Object::toString);
    }

    /**
     * A Maybe ends either with onSuccess or with an empty onComplete, so both are hooked; the
     * onComplete line appears only when no value was emitted.
     */
    public static <T> MaybeTransformer<T, T> logMaybe(Object loggingContext, final String description,
                                                      Function<T, String> onNextFormatter) {
        return observable -> observable
            .doOnSuccess(val -> Log.i(loggingContext, description + " | onSuccess: " + (val == null ? "<null>" : onNextFormatter.apply(val))))
            .doOnError(err -> Log.e(loggingContext, "onError | " + description, err))
            .doOnComplete(() -> Log.d(loggingContext, "onComplete | " + description))
            .doOnSubscribe(subs -> Log.d(loggingContext, "onSubscribe | " + description))
            .doOnDispose(() -> Log.d(loggingContext, "onDispose | " + description));
    }

    /**
     * Completable carries no value, so this takes no formatter.
     */
    public static CompletableTransformer logCompletable(Object loggingContext, final String description) {
        return observable -> observable
            .doOnError(err -> Log.e(loggingContext, "onError | " + description, err))
            .doOnComplete(() -> Log.i(loggingContext, description + " | onComplete"))
            .doOnSubscribe(subs -> Log.d(loggingContext, "onSubscribe | " + description))
            .doOnDispose(() -> Log.d(loggingContext, "onDispose | " + description));
    }
}
