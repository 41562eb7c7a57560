/*
 * Gathers the reducers and event handlers of several feature modules for building one combined
 * store, keeping module order in both results.
 */
package com.pelberio.shared.application.cleanState.feature

import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import com.pelberio.shared.application.cleanState.reducer.Reducer
import com.pelberio.shared.application.cleanState.useCase.EventHandlerUseCase

val <State> Iterable<FeatureModule<State>>.allReducers: List<Reducer<State, Event>>
    get() = map { it.reducer }

val <State> Iterable<FeatureModule<State>>.allEventHandlerUseCases: List<EventHandlerUseCase>
    get() {
        val eventHandlers = mutableListOf<EventHandlerUseCase>()
        // Appends all of a module's handlers, so an empty module adds nothing and duplicates are
        // kept.
        forEach { eventHandlers += it.eventHandlers }
        return eventHandlers
    }
