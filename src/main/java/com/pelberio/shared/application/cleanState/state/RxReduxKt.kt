/*
 * Adapts Reducer and EventHandlerUseCase to the plain function shapes that RxRedux's reduxStore
 * expects, one side effect per use case.
 */
package com.pelberio.shared.application.cleanState.state

import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import com.pelberio.shared.application.cleanState.reducer.Reducer
import com.pelberio.shared.application.cleanState.useCase.EventHandlerUseCase
import io.reactivex.Observable

fun <State> Reducer<State, Event>.toRxReduxReducer(): (State, Event) -> State =
    { state, event -> reduce(state, event) }

/**
 * The state argument is ignored, so the side effect is only the use case's handle applied to the
 * event stream.
 */
fun <State> EventHandlerUseCase.toRxReduxSideEffect(): (Observable<Event>, State) -> Observable<Event> =
    {events, _ -> this.handle(events)}

fun <State> List<EventHandlerUseCase>.toRxReduxSideEffects(): List<(Observable<Event>, State) -> Observable<Event>> =
    map {it.toRxReduxSideEffect<State>()}
