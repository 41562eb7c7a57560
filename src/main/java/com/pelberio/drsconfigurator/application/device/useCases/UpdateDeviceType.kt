/*
 * Turns a firmware version loaded event into a device type update request. It emits
 * UpdateDeviceTypeRequested only when the loaded version is at least UpgradeBarrierForV2u1 and the
 * current device is still of type DRSv2.
 */
package com.pelberio.drsconfigurator.application.device.useCases

import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import com.pelberio.drsconfigurator.application.device.DeviceEvents
import com.pelberio.drsconfigurator.application.device.SemanticVersion
import com.pelberio.drsconfigurator.application.root.AppState
import com.pelberio.drsconfigurator.domain.configuration.DeviceType
import com.pelberio.drsconfigurator.application.cleanState.state.mapLatestState
import com.pelberio.drsconfigurator.application.cleanState.useCase.EventHandlerUseCase

import io.reactivex.Observable

class UpdateDeviceType(
    private val appStateProvider: () -> Observable<AppState>
) : EventHandlerUseCase {
    override fun handle(eventStream: Observable<Event>): Observable<Event> =
        eventStream
            .ofType(DeviceEvents.FirmwareVersionLoaded::class.java)
            .filter { it.version >= SemanticVersion.UpgradeBarrierForV2u1 }
            .mapLatestState(appStateProvider.invoke())
            .filter { it.device.hasValue() }
            .map { it.device.get() }
            .filter { it.deviceType == DeviceType.DRSv2 }
            .map { DeviceEvents.UpdateDeviceTypeRequested as Event }
}
