package com.pelberio.shared.application.cleanState.reducer

/**
 * A reducer handles an event whose job it is to transform the current [State] to a new [State].
 *
 * The state transformation is a *pure function* and therefore holds the following properties:
 * - It's deterministic, which means calling [reduce] always produces the same output given the
 * same input
 * - It doesn't cause any kind of side-effect
 * - It doesn't modify any underlying object [State] and returns a *new copy of the state with changes.
 */
interface Reducer<State, Event> {
    fun reduce(currentState: State, event: Event): State
}
