/*
 * Saves the current device to the repository whenever the device in app state changes. It never
 * reads the incoming event stream, so saving follows state changes rather than any request event.
 */
package com.pelberio.drsconfigurator.application.device.useCases

import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import com.pelberio.drsconfigurator.application.contract.repositories.DeviceRepository
import com.pelberio.drsconfigurator.application.extensions.log
import com.pelberio.drsconfigurator.application.extensions.withoutElements
import com.pelberio.drsconfigurator.application.root.AppState
import com.pelberio.drsconfigurator.application.cleanState.state.select
import com.pelberio.drsconfigurator.application.cleanState.useCase.EventHandlerUseCase

import io.reactivex.Observable
import io.reactivex.Single

class SaveCurrentDevice(
    private val appStateProvider: () -> Observable<AppState>,
    private val deviceRepository: DeviceRepository
) : EventHandlerUseCase {

    override fun handle(eventStream: Observable<Event>): Observable<Event> {
        return appStateProvider().select { it.device }
            .filter { it.hasValue() }
            .switchMapSingleDelayError {
                // There is no subscribeOn, so the save runs on the thread the state stream emits
                // on. A newer device value drops the result of a save still in progress.
                Single.fromCallable {
                    deviceRepository.save(it.get(), true)
                }.log(this, "Saving current device")
            }.withoutElements()
    }
}
