/*
 * On subscription, reads every stored device info from the repository and turns each into a
 * SavedDevice holding only its identifier and name. The results are collected into one list.
 */
package com.pelberio.drsconfigurator.ui.saveddevices;

import com.pelberio.drsconfigurator.application.contract.repositories.DeviceInfoRepository;
import com.pelberio.shared.usecases.ReadAllSavedDevicesUseCase;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public class ReadAllSavedDevicesUseCaseImpl implements ReadAllSavedDevicesUseCase {

    private final DeviceInfoRepository deviceInfoRepository;

    ReadAllSavedDevicesUseCaseImpl(DeviceInfoRepository deviceInfoRepository) {
        this.deviceInfoRepository = deviceInfoRepository;
    }

    @Override
    public Single<List<SavedDevice>> execute() {
        // fromCallable defers the repository read until subscription and turns a thrown exception
        // into an error signal. An empty result gives an empty list, and with no subscribeOn the
        // read runs on the subscriber's thread.
        return Single
                .fromCallable(deviceInfoRepository::readAll)
                .flatMapObservable(Observable::fromIterable)
                .map(deviceInfo -> new SavedDevice(deviceInfo.getIdentifier(), deviceInfo.getName()))
                .toList();
    }

}
