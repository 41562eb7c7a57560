/*
 * Folds events into the root AppState and logs each event under the "UDF" tag before reducing it.
 */
package com.pelberio.drsconfigurator.application.root

import at.solvonex.mobile.csslib.log.java.Log
import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import com.pelberio.drsconfigurator.application.cleanState.reducer.Reducer

class AppReducer : Reducer<AppState, Event> {
    /**
     * Only ApplicationInitialized changes the state. Any other event returns the same instance
     * unchanged.
     */
    override fun reduce(state: AppState, event: Event): AppState {
        Log.i("UDF", "Event: $event")

        var newState = state

        when (event) {
            is ApplicationInitialized -> newState = newState.finishInitialization(event.measurementSystem, event.currentDevice)
        }

        return newState
    }
}
