/*
 * Folds reticle preview events into the app state, changing state only when a calculation has
 * finished.
 */
package com.pelberio.drsconfigurator.application.reticlePreview

import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import com.pelberio.drsconfigurator.application.root.AppState
import com.pelberio.drsconfigurator.application.cleanState.reducer.Reducer

class ReticlePreviewReducer : Reducer<AppState, Event> {
    /**
     * Context created and destroyed events fall through to the else branch and return the same
     * state unchanged.
     */
    override fun reduce(state: AppState, event: Event) =
            when (event) {
                is ReticlePreviewEvents.CalculationFinished -> state.applyReticlePreviewCalculationResult(event.result)
                else -> state
            }
}
