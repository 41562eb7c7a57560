/*
 * Makes a stored device the current one. execute returns a deferred Completable that, on
 * subscription, looks up the device state for the identifier in the device repository. It then
 * dispatches a change-current-device request carrying that state.
 */
package com.pelberio.drsconfigurator.ui.saveddevices;

import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event;
import com.pelberio.drsconfigurator.application.cleanState.dispatching.EventDispatcher;
import com.pelberio.drsconfigurator.application.contract.repositories.DeviceRepository;
import com.pelberio.drsconfigurator.application.device.DeviceEvents;
import com.pelberio.drsconfigurator.application.device.DeviceState;
import com.pelberio.shared.usecases.SetAsCurrentDeviceUseCase;

import io.reactivex.Completable;

class SetAsCurrentDeviceUseCaseImpl implements SetAsCurrentDeviceUseCase {

    private final EventDispatcher<Event> eventDispatcher;
    private final DeviceRepository deviceRepository;

    public SetAsCurrentDeviceUseCaseImpl(EventDispatcher<Event> eventDispatcher, DeviceRepository deviceRepository) {
        this.eventDispatcher = eventDispatcher;
        this.deviceRepository = deviceRepository;
    }

    @Override
    public Completable execute(String deviceIdentifier) {
        // With no subscribeOn, both the lookup and the dispatch run on whichever thread
        // subscribes.
        return Completable.fromAction(() -> {
            DeviceState deviceState = deviceRepository.readForDeviceIdentifier(deviceIdentifier);

            // When the repository returns null for the identifier, nothing is dispatched, but the
            // Completable still completes normally. Subscribers therefore see success either way.
            if (deviceState != null) {
                eventDispatcher.dispatch(new DeviceEvents.ChangeCurrentDeviceRequested(deviceState));
            }
        });
    }
}
