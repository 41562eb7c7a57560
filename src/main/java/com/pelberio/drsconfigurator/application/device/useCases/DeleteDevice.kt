/*
 * Deletes a stored device on each DeleteDeviceRequested. It disconnects the device's rifle scope,
 * removes the record and, if the deleted device was the current one, emits an event that selects
 * the first remaining device or clears the selection. The repository and scope work runs inside
 * defer, so it happens separately for each request.
 */
package com.pelberio.drsconfigurator.application.device.useCases

import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import com.pelberio.drsconfigurator.application.contract.repositories.DeviceRepository
import com.pelberio.drsconfigurator.application.contract.rifleScope.DeviceConnectionState
import com.pelberio.drsconfigurator.application.contract.rifleScope.RifleScopeProvider
import com.pelberio.drsconfigurator.application.device.DeviceEvents
import com.pelberio.drsconfigurator.application.device.DeviceState
import com.pelberio.drsconfigurator.application.root.AppState
import com.pelberio.drsconfigurator.application.cleanState.state.pairWithLatestState
import com.pelberio.drsconfigurator.application.cleanState.state.select
import com.pelberio.drsconfigurator.application.cleanState.useCase.EventHandlerUseCase

import io.reactivex.Observable

class DeleteDevice(
    private val appStateProvider: () -> Observable<AppState>,
    private val deviceRepository: DeviceRepository,
    private val rifleScopeProvider: RifleScopeProvider
) : EventHandlerUseCase {
    override fun handle(eventStream: Observable<Event>): Observable<Event> {
        return eventStream.ofType(DeviceEvents.DeleteDeviceRequested::class.java)
            .pairWithLatestState(appStateProvider().select { it.device })
            .switchMapDelayError { (event, optionalCurrentDevice) ->
                Observable.defer<Event> {
                    // If the repository has no device for the identifier, the request emits
                    // nothing and no scope is disconnected.
                    val deviceToDelete = deviceRepository.readForDeviceIdentifier(event.deviceIdentifier)
                        ?: return@defer Observable.empty<Event>()

                    // The scope is disconnected before the delete, so an exception here ends the
                    // request with an error before the record is removed.
                    disconnectRifleScope(deviceToDelete)

                    deviceRepository.delete(deviceToDelete)

                    // The deleted device was the current one: switch to the first remaining device or clear the selection
                    if (optionalCurrentDevice.hasValue() && optionalCurrentDevice.get().isSame(deviceToDelete)) {
                        // readFirst runs after the delete, so the deleted device can't be picked
                        // again. Deleting current device A with B left gives
                        // ChangeCurrentDeviceRequested(B); deleting the last device gives
                        // ClearCurrentDeviceRequested.
                        deviceRepository
                            .readFirst()
                            ?.let<DeviceState, Event> { DeviceEvents.ChangeCurrentDeviceRequested(it) }
                            ?.let { Observable.just(it) }
                            ?: Observable.just<Event>(DeviceEvents.ClearCurrentDeviceRequested)
                    } else {
                        Observable.empty()
                    }
                }
            }
    }

    /**
     * A scope that isn't found, or is already DISCONNECTED, is left as it is.
     */
    private fun disconnectRifleScope(deviceToDelete: DeviceState) {
        val optionalRifleScope = rifleScopeProvider.getDigitalRifleScope(deviceToDelete.configuration.info)
        if (optionalRifleScope != null && optionalRifleScope.connectionState != DeviceConnectionState.DISCONNECTED) {
            optionalRifleScope.disconnect()
        }
    }
}
