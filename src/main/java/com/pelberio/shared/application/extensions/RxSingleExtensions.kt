/*
 * Single counterparts of the Completable and Optional helpers, which either discard or unwrap the
 * success value.
 */
package com.pelberio.shared.application.extensions

import at.solvonex.mobile.csslib.utils.Optional

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * ignoreElement drops the success value, so only an error reaches the Completable helper, which
 * then completes.
 */
fun <T> Single<T>.onErrorLogAndComplete(
    context: Any,
    message: String
): Completable = ignoreElement().onErrorLogAndComplete(
    context,
    message
)

fun <T> Single<T>.onErrorLogInfoAndComplete(
    context: Any,
    message: String
): Completable = ignoreElement().onErrorLogInfoAndComplete(context, message)

fun <T : Any> Single<Optional<T>>.filterNotEmptySingle(): Maybe<T> =
    flatMapMaybe { it.toMaybe() }
