/*
 * Reacts to each ApplicationStarted event by reading the current measurement system and the
 * current device, then emits one ApplicationInitialized event. Events of every other type are
 * dropped.
 */
package com.pelberio.drsconfigurator.application.root.useCases

import at.solvonex.mobile.csslib.utils.Optional
import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import com.pelberio.drsconfigurator.application.cleanState.useCase.EventHandlerUseCase
import com.pelberio.drsconfigurator.application.contract.repositories.DeviceRepository
import com.pelberio.drsconfigurator.application.extensions.log
import com.pelberio.drsconfigurator.application.root.ApplicationInitialized
import com.pelberio.drsconfigurator.application.root.ApplicationStarted
import com.pelberio.shared.business.measurementsystem.proxies.MeasurementSystemProvider
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Loads the saved measurement system and the current device once the app has started
 */
class InitializeApp(
    private val measurementSystemProvider: MeasurementSystemProvider,
    private val deviceRepository: DeviceRepository
) : EventHandlerUseCase {

    /**
     * switchMapSingle drops an unfinished read when a newer ApplicationStarted arrives, so only
     * the latest start produces an event.
     */
    override fun handle(eventStream: Observable<Event>): Observable<Event> =
        eventStream.ofType(ApplicationStarted::class.java)
            .switchMapSingle {
                // fromCallable runs both reads on subscription, not at assembly, and turns a
                // thrown exception into an error signal.
                Single.fromCallable<Event> {
                    // If readCurrent returns null, Optional.from turns it into an empty Optional.
                    ApplicationInitialized(
                        measurementSystemProvider.currentMeasurementSystem,
                        Optional.from(deviceRepository.readCurrent())
                    )
                }.log(this, "Initializing app")
            }
}
