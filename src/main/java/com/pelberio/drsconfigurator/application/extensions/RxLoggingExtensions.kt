/*
 * Attaches logging to Rx streams by composing the transformers from RxLogging, optionally with a
 * formatter that turns each emitted item into its logged text, and renders any value as indented
 * JSON.
 */
package com.pelberio.drsconfigurator.application.extensions

import at.solvonex.mobile.csslib.log.java.Log
import at.solvonex.mobile.csslib.rx.RxLogging
import com.fasterxml.jackson.databind.ObjectMapper
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

fun Completable.log(context: Any, message: String): Completable =
    compose(RxLogging.logCompletable(context, message))

fun <T : Any> Observable<T>.log(context: Any, message: String): Observable<T> =
    compose(RxLogging.log<T>(context, message))

fun <T : Any> Observable<T>.log(context: Any, message: String, onNextFormatter: (T) -> String): Observable<T> =
    compose(RxLogging.log(context, message) { onNextFormatter(it) })

fun <T : Any> Single<T>.log(context: Any, message: String): Single<T> =
    compose(RxLogging.logSingle(context, message))

fun <T : Any> Single<T>.log(context: Any, message: String, onNextFormatter: (T) -> String): Single<T> =
    compose(RxLogging.logSingle(context, message) { onNextFormatter(it) })

/**
 * Subscribes only for the side effect: completion logs at info level and failure at error level,
 * both with the given message.
 */
fun Completable.subscribeAndLog(context: Any, message: String): Disposable =
    subscribe(
        { Log.i(context, "Completed: $message") },
        { Log.e(context, "Error: $message") }
    )

/**
 * Returns null instead of throwing when Jackson cannot serialise the input, after logging a
 * warning tagged with the RxLogging class.
 */
fun <T> formatAsPrettyJson(input: T, objectMapper: ObjectMapper): String? =
    try {
        val writer = objectMapper.writerWithDefaultPrettyPrinter()
        writer.writeValueAsString(input)
    } catch (e: Exception) {
        Log.w(RxLogging::class.java, "Could not format as pretty json: $input")
        null
    }
