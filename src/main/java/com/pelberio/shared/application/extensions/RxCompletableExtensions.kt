/*
 * Lets a failing Completable finish normally after recording the failure, so the error is not
 * passed downstream to subscribers.
 */
package com.pelberio.shared.application.extensions

import at.solvonex.mobile.csslib.log.java.Log

import io.reactivex.Completable

fun Completable.onErrorLogAndComplete(context: Any, message: String): Completable =
    log(context, message).onErrorComplete()

fun Completable.onErrorLogInfoAndComplete(context: Any, message: String): Completable =
    doOnError { Log.i(context, message) }
        .onErrorComplete()
