/*
 * Turns the incoming event stream into the app's state stream with RxRedux, using every feature
 * module's event handlers as side effects and their reducers, flattened together, as the reducer.
 */
package com.pelberio.drsconfigurator.application.cleanState.state

import com.freeletics.rxredux.reduxStore
import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import com.pelberio.drsconfigurator.application.cleanState.dispatching.EventSource
import com.pelberio.drsconfigurator.application.cleanState.feature.FeatureModule
import com.pelberio.drsconfigurator.application.cleanState.feature.allEventHandlerUseCases
import com.pelberio.drsconfigurator.application.cleanState.feature.allReducers
import com.pelberio.drsconfigurator.application.cleanState.reducer.flatten

import io.reactivex.disposables.Disposable

/**
 * RxRedux implementation for the app's store
 */
class RxReduxStateStore<State : Any>(
    initialAppState: State,
    featureModules: List<FeatureModule<State>>,
    eventSource: EventSource<Event>
) : StateSource<State> {
    /**
     * Consecutive equal states are dropped, and replay(1) makes this a connectable stream that
     * emits nothing until start is called, then hands each new subscriber the latest state.
     */
    override val state = eventSource
        .events
        .reduxStore(
            initialState = initialAppState,
            sideEffects = featureModules.allEventHandlerUseCases.toRxReduxSideEffects(),
            reducer = featureModules.allReducers.flatten().toRxReduxReducer()
        )
        .distinctUntilChanged()
        .replay(1)

    /**
     * Connects the shared pipeline so events start flowing; disposing the result stops it.
     */
    fun start(): Disposable = state.connect()
}
