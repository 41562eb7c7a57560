/*
 * Bundles one feature's reducer over the shared State with its event handlers, so several features
 * can feed one store.
 */
package com.pelberio.shared.application.cleanState.feature

import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import com.pelberio.shared.application.cleanState.reducer.Reducer
import com.pelberio.shared.application.cleanState.useCase.EventHandlerUseCase

interface FeatureModule<State> {
    val reducer: Reducer<State, Event>
    val eventHandlers: Iterable<EventHandlerUseCase>
}
