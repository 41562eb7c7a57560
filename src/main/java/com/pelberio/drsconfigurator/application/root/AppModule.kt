/*
 * Builds the root feature of the app state. It supplies the reducer and the list of event
 * handlers, and passes its constructor dependencies on to those handlers. A flag can leave state
 * logging out.
 */
package com.pelberio.drsconfigurator.application.root

import com.fasterxml.jackson.databind.ObjectMapper
import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import com.pelberio.drsconfigurator.application.contract.repositories.DeviceRepository
import com.pelberio.drsconfigurator.application.root.useCases.InitializeApp
import com.pelberio.drsconfigurator.application.root.useCases.LogEvents
import com.pelberio.drsconfigurator.application.root.useCases.LogState
import com.pelberio.drsconfigurator.application.cleanState.feature.FeatureModule
import com.pelberio.drsconfigurator.application.cleanState.reducer.Reducer
import com.pelberio.drsconfigurator.application.cleanState.useCase.EventHandlerUseCase
import com.pelberio.shared.business.measurementsystem.proxies.MeasurementSystemProvider
import io.reactivex.Observable

/**
 * appStateProvider is passed to LogState as a function without being called, so no state stream is
 * obtained here. enableAppStateLogging defaults to true.
 */
class AppModule(private val appStateProvider: () -> Observable<AppState>,
                private val measurementSystemProvider: MeasurementSystemProvider,
                private val deviceRepository: DeviceRepository,
                private val objectMapper: ObjectMapper,
                private val enableAppStateLogging: Boolean = true) : FeatureModule<AppState> {

    /**
     * This is a custom getter, so each read creates a new AppReducer. The reducer has no fields,
     * so these instances are interchangeable.
     */
    override val reducer: Reducer<AppState, Event> get() = AppReducer()

    /**
     * This list is also rebuilt on each read. listOfNotNull drops the null entry, so with logging
     * disabled only two handlers remain: LogEvents and InitializeApp.
     */
    override val eventHandlers: Iterable<EventHandlerUseCase> get() = listOfNotNull(
            LogEvents(),
            if (enableAppStateLogging) LogState(appStateProvider, objectMapper) else null,
            InitializeApp(measurementSystemProvider, deviceRepository))
}
