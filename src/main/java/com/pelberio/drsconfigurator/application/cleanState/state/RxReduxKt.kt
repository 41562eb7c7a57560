@file:JvmName("RxReduxKt")

package com.pelberio.drsconfigurator.application.cleanState.state

import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import com.pelberio.drsconfigurator.application.cleanState.reducer.Reducer
import com.pelberio.drsconfigurator.application.cleanState.useCase.EventHandlerUseCase

import io.reactivex.Observable

/**
 * Map a list of [EventHandlerUseCase]s to a list of Rx-redux side-effects
 */
fun <State> List<EventHandlerUseCase>.toRxReduxSideEffects(): List<(Observable<Event>, State) -> Observable<Event>> = map {
    it.toRxReduxSideEffect<State>()
}

/**
 * Map an [EventHandlerUseCase] to an Rx-redux side-effect
 */
fun <State> EventHandlerUseCase.toRxReduxSideEffect(): (Observable<Event>, State) -> Observable<Event> =
    { events, _ -> handle(events) }

/**
 * Map a [Reducer] to an Rx-redux reducer
 */
fun <State> Reducer<State, Event>.toRxReduxReducer(): (State, Event) -> State = { state, event -> reduce(state, event) }
