package com.pelberio.drsconfigurator.application.cleanState.reducer

/**
 * A [Reducer] transforms the current app state into the new state based upon an arbitrary
 * [Event]
 */
interface Reducer<State, Event> {
    fun reduce(state: State, event: Event): State
}
