/*
 * Builds the saved-devices use cases from dependencies handed in once at construction. The device
 * info repository feeds the read use case, and the event dispatcher with the scheduler provider
 * feeds the delete use case. The dispatcher with the device repository feeds the set-current use
 * case. Every factory call returns a new instance, but all instances share these same
 * collaborators.
 */
package com.pelberio.drsconfigurator.ui.saveddevices;

import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event;
import com.pelberio.drsconfigurator.application.cleanState.dispatching.EventDispatcher;
import com.pelberio.drsconfigurator.application.contract.repositories.DeviceInfoRepository;
import com.pelberio.drsconfigurator.application.contract.repositories.DeviceRepository;
import com.pelberio.drsconfigurator.business.rifleScope.RifleScopeProviderProxy;
import com.pelberio.shared.scheduling.SchedulerProvider;
import com.pelberio.shared.usecases.DeleteSavedDeviceFromDatabaseUseCase;
import com.pelberio.shared.usecases.ReadAllSavedDevicesUseCase;
import com.pelberio.shared.usecases.SetAsCurrentDeviceUseCase;

public class SavedDevicesUseCasesImpl implements SavedDevicesUseCases {

    private final DeviceInfoRepository deviceInfoRepository;
    private final DeviceRepository deviceRepository;
    private final RifleScopeProviderProxy deviceProviderProxy;
    private final EventDispatcher<Event> eventDispatcher;
    private final SchedulerProvider schedulerProvider;

    public SavedDevicesUseCasesImpl(DeviceInfoRepository deviceInfoRepository, DeviceRepository deviceRepository, RifleScopeProviderProxy deviceProviderProxy, EventDispatcher<Event> eventDispatcher, SchedulerProvider schedulerProvider) {
        this.deviceInfoRepository = deviceInfoRepository;
        this.deviceRepository = deviceRepository;
        this.deviceProviderProxy = deviceProviderProxy;
        this.eventDispatcher = eventDispatcher;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public DeleteSavedDeviceFromDatabaseUseCase createDeleteSavedDeviceFromDatabaseUseCase() {
        // Deletion is done by dispatching an event, so this use case needs the dispatcher and a
        // scheduler rather than a repository.
        return new DeleteSavedDeviceFromDatabaseUseCaseImpl(eventDispatcher, schedulerProvider);
    }

    @Override
    public ReadAllSavedDevicesUseCase createReadAllSavedDevicesUseCase() {
        // Reading needs only the info repository, because the screen shows just an identifier and
        // a name per device.
        return new ReadAllSavedDevicesUseCaseImpl(deviceInfoRepository);
    }

    @Override
    public SetAsCurrentDeviceUseCase createSetAsCurrentDeviceUseCase() {
        // Setting the current device goes through the device repository, not the info repository,
        // because the change request carries the full device state.
        return new SetAsCurrentDeviceUseCaseImpl(eventDispatcher, deviceRepository);
    }
}
