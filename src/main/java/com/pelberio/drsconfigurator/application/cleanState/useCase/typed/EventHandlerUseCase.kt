/*
 * Narrows the untyped event handler contract to one event type. handle keeps only events that are
 * instances of the class given at construction, logs each one, and passes the narrowed stream to
 * the subclass's execute.
 */
package com.pelberio.drsconfigurator.application.cleanState.useCase.typed

import at.solvonex.mobile.csslib.log.java.Log

import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event

import io.reactivex.Observable

import kotlin.jvm.java
import kotlin.reflect.KClass

abstract class EventHandlerUseCase<TypedEvent : Event>(private val eventType: KClass<TypedEvent>) :
    com.pelberio.drsconfigurator.application.cleanState.useCase.EventHandlerUseCase {

    abstract fun execute(eventStream: Observable<TypedEvent>): Observable<Event>

    /**
     * Events of other types are dropped, and subclasses of eventType also pass the filter.
     */
    override fun handle(eventStream: Observable<Event>) =
        eventStream
            .ofType(eventType.java)
            .doOnNext { event -> Log.i(this, "Handling event $event") }
            .let { execute(it) }
}
