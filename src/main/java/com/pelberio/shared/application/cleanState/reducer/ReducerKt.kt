package com.pelberio.shared.application.cleanState.reducer

import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event

/**
 * Combines the reducers into one that applies them in list order.
 */
fun <State> List<Reducer<State, Event>>.flatten() = object : Reducer<State, Event> {
    override fun reduce(currentState: State, event: Event): State {
        return fold(currentState) { nextState, reducer ->
            reducer.reduce(nextState, event)
        }
    }
}
