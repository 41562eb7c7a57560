/*
 * Contract for a handler that turns a stream of incoming events into a stream of events it emits
 * in response.
 */
package com.pelberio.drsconfigurator.application.cleanState.useCase

import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event

import io.reactivex.Observable

interface EventHandlerUseCase {

    fun handle(eventStream: Observable<Event>): Observable<Event>
}
