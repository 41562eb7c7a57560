/*
 * Dispatches several events one at a time, in argument order, through the receiver's dispatch.
 */
@file:JvmName("EventDispatcherKt")

package com.pelberio.drsconfigurator.application.cleanState.dispatching

fun <T> EventDispatcher<T>.dispatchMultiple(vararg events: T) {
    events.forEach { dispatch(it) }
}
