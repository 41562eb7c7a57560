/*
 * Checks whether a device name is already in use by asking the device info repository.
 */
package com.pelberio.drsconfigurator.ui.connect;

import com.pelberio.drsconfigurator.application.contract.repositories.DeviceInfoRepository;
import com.pelberio.shared.ui.connect.DoesDeviceExistInDatabaseWithNameUseCase;

import io.reactivex.Single;

public class DoesDeviceExistInDatabaseWithNameUseCaseImpl implements DoesDeviceExistInDatabaseWithNameUseCase {

    private final DeviceInfoRepository deviceInfoRepository;

    public DoesDeviceExistInDatabaseWithNameUseCaseImpl(DeviceInfoRepository deviceInfoRepository) {
        this.deviceInfoRepository = deviceInfoRepository;
    }

    @Override
    public Single<Boolean> execute(String name) {
        // fromCallable defers the query until subscription and runs it on the subscribing thread;
        // an exception it throws becomes the Single's error.
        return Single.fromCallable(
                () -> deviceInfoRepository.isNameTaken(name)
        );
    }
}
