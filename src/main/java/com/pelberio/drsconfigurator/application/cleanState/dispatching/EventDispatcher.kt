/*
 * Declares the single-method contract for sending an event of type T.
 */
package com.pelberio.drsconfigurator.application.cleanState.dispatching

interface EventDispatcher<T> {
    fun dispatch(event: T)
}
