/*
 * Registers device settings as a FeatureModule over AppState by supplying its reducer and no event
 * handlers.
 */
package com.pelberio.drsconfigurator.application.deviceSettings

import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import com.pelberio.drsconfigurator.application.root.AppState
import com.pelberio.drsconfigurator.application.cleanState.feature.FeatureModule
import com.pelberio.drsconfigurator.application.cleanState.reducer.Reducer
import com.pelberio.drsconfigurator.application.cleanState.useCase.EventHandlerUseCase

class DeviceSettingsModule : FeatureModule<AppState> {
    /**
     * The getter creates a new DeviceSettingsReducer on every read, so no reducer instance is
     * shared between reads.
     */
    override val reducer: Reducer<AppState, Event>
        get() = DeviceSettingsReducer()

    /**
     * An empty list means this module registers no use cases to react to events.
     */
    override val eventHandlers: Iterable<EventHandlerUseCase>
        get() = emptyList()
}
