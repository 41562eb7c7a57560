/*
 * Wires the reticle preview feature into the app's state architecture. It supplies a reducer that
 * stores finished calculation results in the app state, and one event handler that reacts to
 * context events by running calculations. The app state stream, the calculator and the schedulers
 * passed in are handed straight to that handler.
 */
package com.pelberio.drsconfigurator.application.reticlePreview

import com.pelberio.drsconfigurator.application.calculation.ReticlePreviewCalculator
import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import com.pelberio.drsconfigurator.application.reticlePreview.useCases.CalculateReticlePreview
import com.pelberio.drsconfigurator.application.root.AppState
import com.pelberio.drsconfigurator.application.cleanState.feature.FeatureModule
import com.pelberio.drsconfigurator.application.cleanState.reducer.Reducer
import com.pelberio.drsconfigurator.application.cleanState.useCase.EventHandlerUseCase
import com.pelberio.shared.scheduling.SchedulerProvider

import io.reactivex.Observable

class ReticlePreviewModule(
    private val appStateProvider: () -> Observable<AppState>,
    private val reticlePreviewCalculator: ReticlePreviewCalculator,
    private val schedulerProvider: SchedulerProvider
) : FeatureModule<AppState> {

    /**
     * A custom getter builds a fresh reducer on every read, so no reducer instance is shared
     * between callers.
     */
    override val reducer: Reducer<AppState, Event>
        get() = ReticlePreviewReducer()

    /**
     * Also rebuilt on each read; each new handler instance gets the same provider, calculator and
     * scheduler provider.
     */
    override val eventHandlers: Iterable<EventHandlerUseCase>
        get() = listOf(CalculateReticlePreview(
            appStateProvider,
            reticlePreviewCalculator,
            schedulerProvider
        ))
}
