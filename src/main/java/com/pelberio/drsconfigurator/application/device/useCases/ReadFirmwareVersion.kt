/*
 * Reads the firmware version string from the current device's rifle scope when
 * LoadFirmwareVersionRequested arrives. It parses the string into a SemanticVersion and emits
 * FirmwareVersionLoaded, which UpdateDeviceType listens for. Requests are dropped when no device
 * is selected, and version strings that can't be parsed are dropped as well.
 */
package com.pelberio.drsconfigurator.application.device.useCases

import at.solvonex.mobile.csslib.log.Log

import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import com.pelberio.drsconfigurator.application.contract.rifleScope.RifleScopeProvider
import com.pelberio.drsconfigurator.application.device.DeviceEvents
import com.pelberio.drsconfigurator.application.device.SemanticVersion
import com.pelberio.drsconfigurator.application.extensions.log
import com.pelberio.drsconfigurator.application.root.AppState
import com.pelberio.drsconfigurator.application.cleanState.state.mapLatestState
import com.pelberio.drsconfigurator.application.cleanState.useCase.EventHandlerUseCase
import com.pelberio.shared.scheduling.SchedulerProvider

import io.reactivex.Observable
import io.reactivex.Single

class ReadFirmwareVersion(
    private val rifleScopeProvider: RifleScopeProvider,
    private val appStateProvider: () -> Observable<AppState>,
    private val schedulerProvider: SchedulerProvider
) : EventHandlerUseCase {
    override fun handle(eventStream: Observable<Event>): Observable<Event> {
        return eventStream
            .ofType(DeviceEvents.LoadFirmwareVersionRequested::class.java)
            .mapLatestState(appStateProvider.invoke())
            .filter { it.device.hasValue() }
            .map { it.device.get() }
            .switchMapSingleDelayError { currentDeviceState ->
                Single
                    .fromCallable<String> {
                        // The scope is queried on the io scheduler and the string comes back on
                        // the main thread, so the parsing and logging below run there.
                        rifleScopeProvider
                            .getDigitalRifleScope(currentDeviceState.configuration.info)?.firmwareVersion
                    }
                    .subscribeOn(schedulerProvider.ioScheduler)
                    .observeOn(schedulerProvider.mainThreadScheduler)
                    .log(this, "Get firmware version")
            }
            .map {
                // A string that tryCreate can't parse is logged at info level, and the filter
                // after it removes the empty result, so no event is emitted for it.
                SemanticVersion.tryCreate(it).also { version ->
                    if (!version.hasValue()) Log.i(this, "Failed to create semantic version from string '$it'")
                }
            }
            .filter { it.hasValue() }
            .map { DeviceEvents.FirmwareVersionLoaded(it.get()) as Event }
    }
}
