/*
 * Deletes a saved device indirectly. execute returns a deferred Completable that, once subscribed,
 * dispatches a delete-device request carrying the identifier on the event dispatcher. The actual
 * removal is left to whatever handles that event, and nothing is dispatched until someone
 * subscribes.
 */
package com.pelberio.drsconfigurator.ui.saveddevices;

import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event;
import com.pelberio.drsconfigurator.application.cleanState.dispatching.EventDispatcher;
import com.pelberio.drsconfigurator.application.device.DeviceEvents;
import com.pelberio.shared.scheduling.SchedulerProvider;
import com.pelberio.shared.usecases.DeleteSavedDeviceFromDatabaseUseCase;

import io.reactivex.Completable;

public class DeleteSavedDeviceFromDatabaseUseCaseImpl implements DeleteSavedDeviceFromDatabaseUseCase {

    private final EventDispatcher<Event> eventDispatcher;
    private final SchedulerProvider schedulerProvider;

    public DeleteSavedDeviceFromDatabaseUseCaseImpl(EventDispatcher<Event> eventDispatcher, SchedulerProvider schedulerProvider) {
        this.eventDispatcher = eventDispatcher;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Completable execute(String deviceIdentifier) {
        // subscribeOn places the dispatch on the main-thread scheduler, whatever thread the caller
        // subscribes from.
        return Completable.fromAction(() -> eventDispatcher.dispatch(new DeviceEvents.DeleteDeviceRequested(deviceIdentifier)))
                .subscribeOn(schedulerProvider.getMainThreadScheduler());
    }
}
