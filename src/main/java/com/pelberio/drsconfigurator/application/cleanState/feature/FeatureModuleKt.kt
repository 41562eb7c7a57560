@file:JvmName("FeatureModuleKt")

package com.pelberio.drsconfigurator.application.cleanState.feature

import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import com.pelberio.drsconfigurator.application.cleanState.reducer.Reducer
import com.pelberio.drsconfigurator.application.cleanState.useCase.EventHandlerUseCase

/**
 * [EventHandlerUseCase]s from feature modules may be bundled into this List, so that
 * they're available to the corresponding App's behaviour
 */
val <State> Iterable<FeatureModule<State>>.allEventHandlerUseCases: List<EventHandlerUseCase>
    get() = flatMap { it.eventHandlers }

/**
 * [Reducer]s from feature modules may be bundled into this List, so that
 * they're available to the corresponding App's behaviour
 */
val <State> Iterable<FeatureModule<State>>.allReducers: List<Reducer<State, Event>>
    get() = map { it.reducer }
