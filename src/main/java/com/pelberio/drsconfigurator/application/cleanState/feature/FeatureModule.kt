/*
 * Groups what one feature adds to the shared store: event handlers that the store runs as side
 * effects, and a reducer that turns each Event into a new State.
 */
package com.pelberio.drsconfigurator.application.cleanState.feature

import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import com.pelberio.drsconfigurator.application.cleanState.reducer.Reducer
import com.pelberio.drsconfigurator.application.cleanState.useCase.EventHandlerUseCase

/**
 * Each [FeatureModule] may contribute [EventHandlerUseCase]s and a [reducer]
 */
interface FeatureModule<State> {
    val eventHandlers: Iterable<EventHandlerUseCase>
    val reducer: Reducer<State, Event>
}
