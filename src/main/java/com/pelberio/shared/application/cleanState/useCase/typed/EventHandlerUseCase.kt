/*
 * Base for use cases that react to only one event type: handle narrows the shared event stream to
 * that type, logs each matching event, and passes the narrowed stream to the subclass's execute.
 */
package com.pelberio.shared.application.cleanState.useCase.typed

import at.solvonex.mobile.csslib.log.java.Log

import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event

import io.reactivex.Observable

import kotlin.jvm.java
import kotlin.reflect.KClass

abstract class EventHandlerUseCase<TypedEvent : Event>(
    private val `class`: KClass<TypedEvent>
) : com.pelberio.shared.application.cleanState.useCase.EventHandlerUseCase {
    override fun handle(eventStream: Observable<Event>): Observable<Event> {
        return execute(
            eventStream
                .ofType(`class`.java)
                .doOnNext { Log.i(this, "Handling event ${it}") }
        )
    }

    abstract fun execute(eventStream: Observable<TypedEvent>): Observable<Event>
}
