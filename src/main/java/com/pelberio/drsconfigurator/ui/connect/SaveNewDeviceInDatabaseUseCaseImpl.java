/*
 * Stores a newly connected device. The request's demo flag, MAC address and name, plus a device
 * type derived from its service UUID, form a DeviceInfo that is saved in the device info
 * repository.
 */
package com.pelberio.drsconfigurator.ui.connect;

import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event;
import com.pelberio.drsconfigurator.application.cleanState.dispatching.EventDispatcher;
import com.pelberio.drsconfigurator.application.contract.repositories.DeviceInfoRepository;
import com.pelberio.drsconfigurator.business.bluetooth.DeviceIdentifiers;
import com.pelberio.drsconfigurator.domain.configuration.DeviceInfo;
import com.pelberio.shared.ui.connect.SaveNewDeviceInDatabaseUseCase;

import io.reactivex.Completable;

public class SaveNewDeviceInDatabaseUseCaseImpl implements SaveNewDeviceInDatabaseUseCase {

    private final DeviceInfoRepository deviceInfoRepository;
    private final EventDispatcher<Event> eventDispatcher;

    public SaveNewDeviceInDatabaseUseCaseImpl(DeviceInfoRepository deviceInfoRepository, EventDispatcher<Event> eventDispatcher) {
        this.deviceInfoRepository = deviceInfoRepository;
        this.eventDispatcher = eventDispatcher;
    }

    @Override
    public Completable execute(Request request) {
        // fromAction delays both creating and saving until subscription, so nothing is written
        // unless the Completable is subscribed; any exception thrown becomes its error.
        return Completable.fromAction(
                () -> {
                    // The device type is not part of the request. It is looked up from the service
                    // UUID, which ConnectFragment took from the identifiers for the device type.
                    DeviceInfo deviceInfo = DeviceInfo.Companion.create(
                            request.isDemoDevice,
                            request.macAddress,
                            request.deviceName,
                            DeviceIdentifiers.getDeviceTypeForServiceUuid(request.deviceServiceUuid)
                    );
                    deviceInfoRepository.save(deviceInfo);
                }
        );

    }
}
