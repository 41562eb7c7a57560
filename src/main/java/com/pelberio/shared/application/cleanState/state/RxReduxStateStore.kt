/*
 * Builds the app's single state stream from the initial state. Events from the event source pass
 * through every feature module's side effects, and a single reducer flattened from all module
 * reducers applies them. The result is a ConnectableObservable, so it does not subscribe upstream
 * until start() connects it.
 */
package com.pelberio.shared.application.cleanState.state

import com.freeletics.rxredux.reduxStore
import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import com.pelberio.shared.application.cleanState.dispatching.EventSource
import com.pelberio.shared.application.cleanState.feature.FeatureModule
import com.pelberio.shared.application.cleanState.feature.allEventHandlerUseCases
import com.pelberio.shared.application.cleanState.feature.allReducers
import com.pelberio.shared.application.cleanState.reducer.flatten
import io.reactivex.disposables.Disposable
import io.reactivex.observables.ConnectableObservable

class RxReduxStateStore<State: Any>(
    initialAppState: State,
    featureModules: List<FeatureModule<State>>,
    eventSource: EventSource<Event>
): StateSource<State> {

    /**
     * distinctUntilChanged drops a state equal to the one before it, and replay(1) hands each new
     * subscriber the latest state.
     */
    override val state: ConnectableObservable<State> = reduxStore (
        eventSource.events,
        initialAppState,
        featureModules.allEventHandlerUseCases.toRxReduxSideEffects(),
        featureModules.allReducers
            .flatten()
            .toRxReduxReducer()
    ).distinctUntilChanged().replay(1)

    /**
     * Connecting starts event processing, and disposing the returned Disposable stops it.
     */
    fun start(): Disposable = state.connect()
}
