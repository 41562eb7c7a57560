package com.pelberio.drsconfigurator.helper

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData as fromPublisher
import androidx.lifecycle.toPublisher
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations

import at.solvonex.mobile.csslib.utils.Optional

import com.pelberio.drsconfigurator.application.extensions.toOptional

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Converts an [Observable] to a [LiveData].
 * Values are buffered until they are observed by some [Observer].
 */
fun <T> Observable<T>.toLiveData() = toFlowable(BackpressureStrategy.BUFFER).toLiveData()

/**
 * Converts a [Single] to a [LiveData].
 */
fun <T> Single<T>.toLiveData() = toFlowable().toLiveData()

/**
 * Converts a [Flowable] to a [LiveData].
 */
fun <T> Flowable<T>.toLiveData(): LiveData<T> {
    return fromPublisher()
}

/**
 * Converts a [LiveData] to a [Flowable], using the specified [lifecycleOwner] to determine
 * when the [Flowable] should be terminated.
 */
fun <T> LiveData<T>.toFlowable(lifecycleOwner: LifecycleOwner): Flowable<T> {
    return toPublisher(lifecycleOwner).let { Flowable.fromPublisher(it) }
}

/**
 * Converts this [LiveData] to an [Observable] of [Optional].
 * The returned [Observable] is subscribed/unsubscribed to on the main thread.
 */
fun <T> LiveData<T>.toOptionalObservable(): Observable<Optional<T>> {
    return Observable.create<Optional<T>> { observableEmitter ->
        val observer = Observer<T> {
            try {
                if (!observableEmitter.isDisposed) {
                    observableEmitter.onNext(it.toOptional())
                }
            } catch (e: Throwable) {
                observableEmitter.onError(e)
            }
        }
        observeForever(observer)
        observableEmitter.setCancellable { removeObserver(observer) }
    }
        .subscribeOn(AndroidSchedulers.mainThread())
        .unsubscribeOn(AndroidSchedulers.mainThread())
}

/**
 * Converts this [LiveData] to an [Observable].
 * The returned [Observable] is subscribed/unsubscribed to on the main thread.
 */
fun <T> LiveData<T>.toObservable(): Observable<T> {
    return toOptionalObservable()
        .filter(Optional<T>::hasValue)
        .map(Optional<T>::get)
}

/**
 * Returns a [LiveData] mapped from the original [LiveData] using the specified [mapper].
 * Simply a shortcut for [Transformations.map].
 */
fun <T, U> LiveData<T>.map(mapper: (T) -> U): LiveData<U> {
    return Transformations.map(this) { mapper(it) }
}
