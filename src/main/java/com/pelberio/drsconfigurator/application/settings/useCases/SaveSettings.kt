/*
 * Persists the measurement system whenever the app state, once initialized, reports one. It loads
 * the stored user settings, replaces only the measurement system and writes them back. The work is
 * driven by the app state rather than by the incoming event stream, and the use case emits no
 * events of its own.
 */
package com.pelberio.drsconfigurator.application.settings.useCases

import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import com.pelberio.drsconfigurator.application.extensions.log
import com.pelberio.drsconfigurator.application.root.AppState
import com.pelberio.drsconfigurator.application.cleanState.state.select
import com.pelberio.drsconfigurator.application.cleanState.useCase.EventHandlerUseCase
import com.pelberio.shared.business.usersettings.UserSettingsManager
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem

import io.reactivex.Observable

class SaveSettings(
    private val appStateProvider: () -> Observable<AppState>,
    private val settingsManager: UserSettingsManager
) : EventHandlerUseCase {

    /**
     * eventStream is not read here; saving is triggered only by values from appStateProvider that
     * pass the isInitialized filter.
     */
    override fun handle(eventStream: Observable<Event>): Observable<Event> {
        return appStateProvider()
            .filter { it.isInitialized }
            .select { it.measurementSystem }
            .switchMapDelayError { measurementSystem: MeasurementSystem ->
                Observable.defer<Event> {
                    // defer runs the load, modify and save steps each time a new measurement
                    // system reaches switchMapDelayError, so every save starts from freshly loaded
                    // settings.
                    settingsManager.load().apply {
                        this.measurementSystem = measurementSystem
                        settingsManager.save(this)
                    }
                    // Only the side effect matters, so the inner stream completes without emitting
                    // an element.
                    Observable.empty()
                }.log(this, "Saving settings: $measurementSystem")
            }
    }
}
