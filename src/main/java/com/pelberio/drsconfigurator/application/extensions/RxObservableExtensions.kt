/*
 * Observable shortcuts for combining with another stream's latest value, mapping and unwrapping
 * Optional payloads, summing, and dropping items while keeping termination.
 */
package com.pelberio.drsconfigurator.application.extensions

import at.solvonex.mobile.csslib.utils.Optional
import com.pelberio.drsconfigurator.application.root.LocalizationContext
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

/**
 * As with withLatestFrom, items arriving before other has emitted anything are dropped.
 */
fun <T : Any, U : Any> Observable<T>.pairWithLatestFrom(other: Observable<U>): Observable<Pair<T, U>> {
    return withLatestFrom(other, BiFunction { first, second -> Pair(first, second) })
}

/**
 * Keeps only other's latest value; this stream just decides when that value is emitted.
 */
fun <T : Any, U : Any> Observable<T>.mapLatestFrom(other: Observable<U>): Observable<U> {
    return withLatestFrom(other, BiFunction { _, second -> second })
}

fun <T : Any, U : Any> Observable<Optional<T>>.mapOptional(mapper: (T) -> U): Observable<Optional<U>> {
    return map { it.map { value -> mapper(value) } }
}

fun <T : Any, U : Any> Observable<T>.mapDistinctUntilChanged(mapper: (T) -> U): Observable<U> {
    return map { mapper(it) }.distinctUntilChanged()
}

/**
 * Emits once, on completion; an empty source gives 0, and 2, 3, 4 gives 9.
 */
fun Observable<Int>.sum(): Observable<Int> =
        reduce(0) { a, b -> a + b }.toObservable()

/**
 * Each item maps to an empty stream, so only completion or error passes through.
 */
fun <T : Any, U : Any> Observable<T>.withoutElements(): Observable<U> {
    return flatMap { _ -> Observable.empty<U>() }
}

fun <T : Any> Observable<Optional<T>>.filterNotEmpty(): Observable<T> =
    flatMapMaybe { it.toMaybe() }

/**
 * Drops contexts whose payload is empty and rewraps the value with the same measurement system.
 */
fun <T : Any> Observable<LocalizationContext<Optional<T>>>.filterNotEmptyLocalized(): Observable<LocalizationContext<T>> =
    filter { it.payload.hasValue() }
        .map { LocalizationContext(it.measurementSystem, it.payload.get()) }

fun <T : Any, U : Any> Observable<Optional<T>>.mapUnwrappedOptional(mapper: (T) -> U): Observable<U> =
    flatMapMaybe { it.toMaybe() }
        .map { mapper(it) }

fun <T> T.toObservable(): Observable<T> {
    return Observable.just(this)
}
