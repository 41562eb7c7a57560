@file:JvmName("ReducerKt")

package com.pelberio.drsconfigurator.application.cleanState.reducer

import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event

/**
 * Helpful to pass along a List of reducers
 */
fun <State> List<Reducer<State, Event>>.flatten() = object : Reducer<State, Event> {
    override fun reduce(state: State, event: Event): State =
        fold(state) { s, reducer -> reducer.reduce(s, event) }
}
