/*
 * Observable operators for pairing with another stream's latest value, unwrapping Optional
 * emissions, summing integers and dropping elements.
 */
package com.pelberio.shared.application.extensions

import at.solvonex.mobile.csslib.utils.Optional

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

/**
 * Emits only when this stream emits, and drops emissions that arrive before other has emitted
 * anything.
 */
fun <T, U> Observable<T>.pairWithLatestFrom(other: Observable<U>): Observable<Pair<T, U>> =
    withLatestFrom(
        other,
        BiFunction { first: T, second: U -> Pair(first, second) }
    )

fun <T : Any, U : Any> Observable<T>.mapLatestFrom(other: Observable<U>): Observable<U> =
    withLatestFrom(other, BiFunction { _: T, second: U -> second })

fun <T, U> Observable<Optional<T>>.mapOptional(mapper: (T) -> U): Observable<Optional<U>> =
    map { it.map { value -> mapper(value) } }

fun <T : Any, U> Observable<T>.mapDistinctUntilChanged(mapper: (T) -> (U)): Observable<U> =
    map(mapper)
        .distinctUntilChanged()

/**
 * Emits one total only after upstream completes, and an empty stream yields 0.
 */
fun Observable<Int>.sum(): Observable<Int> =
    reduce(0) { sum, value -> sum + value }.toObservable()

/**
 * Keeps completion and errors but discards every element.
 */
fun <T : Any, U> Observable<T>.withoutElements(): Observable<U> = flatMap { Observable.empty<U>() }

/**
 * flatMapMaybe lets each Optional produce zero or one element.
 */
fun <T> Observable<Optional<T>>.filterNotEmpty(): Observable<T> =
    flatMapMaybe { it.toMaybe() }

fun <T : Any, U> Observable<Optional<T>>.mapUnwrappedOptional(mapper: (T) -> U): Observable<U> =
    flatMapMaybe { it.toMaybe() }
        .map(mapper)

fun <T> T.toObservable(): Observable<T> = Observable.just(this)
