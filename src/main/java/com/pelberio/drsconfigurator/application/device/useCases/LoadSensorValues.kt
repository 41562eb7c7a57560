/*
 * Answers each LoadSensorValuesRequested by reading the sensor values from the rifle scope of the
 * current device and emitting SensorValuesLoaded. The request is matched against the latest app
 * state, and it is dropped when no device is selected.
 */
package com.pelberio.drsconfigurator.application.device.useCases

import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import com.pelberio.drsconfigurator.application.contract.rifleScope.RifleScopeProvider
import com.pelberio.drsconfigurator.application.device.DeviceEvents
import com.pelberio.drsconfigurator.application.root.AppState
import com.pelberio.drsconfigurator.domain.configuration.DeviceSensorValuesState
import com.pelberio.drsconfigurator.application.cleanState.state.mapLatestState
import com.pelberio.drsconfigurator.application.cleanState.useCase.EventHandlerUseCase
import com.pelberio.shared.scheduling.SchedulerProvider

import io.reactivex.Observable
import io.reactivex.Single

class LoadSensorValues(
    private val appStateProvider: () -> Observable<AppState>,
    private val rifleScopeProvider: RifleScopeProvider,
    private val schedulerProvider: SchedulerProvider
) : EventHandlerUseCase {
    override fun handle(eventStream: Observable<Event>): Observable<Event> {
        return eventStream.ofType(DeviceEvents.LoadSensorValuesRequested::class.java)
            .mapLatestState(appStateProvider.invoke())
            .filter { it.device.hasValue() }
            .map { it.device.get() }
            .switchMapSingleDelayError { currentDevice ->
                Single
                    .fromCallable<DeviceSensorValuesState> {
                        // The provider lookup and the value read run on the io scheduler, so the
                        // blocking scope access stays off the main thread. The result is delivered
                        // on the main thread.
                        rifleScopeProvider
                            .getDigitalRifleScope(currentDevice.configuration.info)
                            ?.deviceSensorValues
                    }.subscribeOn(schedulerProvider.ioScheduler)
                    .observeOn(schedulerProvider.mainThreadScheduler)
            }
            .map { DeviceEvents.SensorValuesLoaded(it) as Event }
    }
}
