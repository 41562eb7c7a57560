/*
 * Builds pass-through transformers, applied with compose, that log each RxJava type's signals
 * under an owner and tag without altering them. Items go to info level, formatted by a
 * caller-supplied function or toString in the shorter overloads. Subscribe, complete, dispose and
 * cancel go to debug, and errors go to error level with the throwable.
 */
package at.solvonex.mobile.csslib.rx;

import at.solvonex.mobile.csslib.log.java.Log;

import io.reactivex.CompletableTransformer;
import io.reactivex.FlowableTransformer;
import io.reactivex.MaybeTransformer;
import io.reactivex.ObservableTransformer;
import io.reactivex.SingleTransformer;
import io.reactivex.functions.Function;

/**
 * Contains loggers for all RxJava datatypes that can be used for debugging purposes.
 */
public class RxLogging {

    public static <T> ObservableTransformer<T, T> log(final Object owner, final String tag) {
        return log(owner, tag, Object::toString);
    }

    public static <T> ObservableTransformer<T, T> log(final Object owner, final String tag, final Function<T, String> itemToString) {
        // The formatter is applied only to non-null items, and a null one prints <null>. If the
        // formatter throws, doOnNext turns that into an onError downstream, which the following
        // doOnError logs, so a throwing formatter ends the stream with that error.
        return observable -> observable.doOnNext(o -> Log.i(owner, tag + " | onNext: " + (o == null ? "<null>" : itemToString.apply(o))))
                .doOnComplete(() -> Log.d(owner, "onComplete | " + tag))
                .doOnError(throwable -> Log.e(owner, "onError | " + tag, throwable))
                .doOnSubscribe(disposable -> Log.d(owner, "onSubscribe | " + tag))
                .doOnDispose(() -> Log.d(owner, "onDispose | " + tag));
    }

    public static <T> FlowableTransformer<T, T> logFlowable(final Object owner, final String tag) {
        return logFlowable(owner, tag, Object::toString);
    }

    public static <T> FlowableTransformer<T, T> logFlowable(final Object owner, final String tag, final Function<T, String> itemToString) {
        // Flowable has no dispose callback, so cancellation of the Subscription is logged instead.
        return flowable -> flowable.doOnNext(o -> Log.i(owner, tag + " | onNext: " + (o == null ? "<null>" : itemToString.apply(o))))
                .doOnComplete(() -> Log.d(owner, "onComplete | " + tag))
                .doOnError(throwable -> Log.e(owner, "onError | " + tag, throwable))
                .doOnSubscribe(subscription -> Log.d(owner, "onSubscribe | " + tag))
                .doOnCancel(() -> Log.d(owner, "doOnCancel | " + tag));
    }

    public static <T> SingleTransformer<T, T> logSingle(final Object owner, final String tag) {
        return logSingle(owner, tag, Object::toString);
    }

    public static <T> SingleTransformer<T, T> logSingle(final Object owner, final String tag, final Function<T, String> itemToString) {
        // A Single emits one value or an error, so there is no onNext or onComplete to log, and
        // the value is logged as onSuccess.
        return single -> single.doOnSuccess(o -> Log.i(owner, tag + " | onSuccess: " + (o == null ? "<null>" : itemToString.apply(o))))
                .doOnError(throwable -> Log.e(owner, "onError | " + tag, throwable))
                .doOnSubscribe(disposable -> Log.d(owner, "onSubscribe | " + tag))
                .doOnDispose(() -> Log.d(owner, "onDispose | " + tag));
    }

    public static <T> MaybeTransformer<T, T> logMaybe(final Object owner, final String tag) {
        return logMaybe(owner, tag, Object::toString);
    }

    public static <T> MaybeTransformer<T, T> logMaybe(final Object owner, final String tag, final Function<T, String> itemToString) {
        // A Maybe ends in exactly one of onSuccess, onComplete (when empty) or onError, so all
        // three are logged; a success is not followed by onComplete.
        return maybe -> maybe.doOnSuccess(o -> Log.i(owner, tag + " | onSuccess: " + (o == null ? "<null>" : itemToString.apply(o))))
                .doOnError(throwable -> Log.e(owner, "onError | " + tag, throwable))
                .doOnComplete(() -> Log.d(owner, "onComplete | " + tag))
                .doOnSubscribe(disposable -> Log.d(owner, "onSubscribe | " + tag))
                .doOnDispose(() -> Log.d(owner, "onDispose | " + tag));
    }

    public static CompletableTransformer logCompletable(final Object owner, final String tag) {
        // A Completable carries no items, so there is no formatter overload, and completion itself
        // is logged at info level.
        return completable -> completable.doOnError(throwable -> Log.e(owner, "onError | " + tag, throwable))
                .doOnComplete(() -> Log.i(owner, tag + " | onComplete"))
                .doOnSubscribe(disposable -> Log.d(owner, "onSubscribe | " + tag))
                .doOnDispose(() -> Log.d(owner, "onDispose | " + tag));
    }
}
