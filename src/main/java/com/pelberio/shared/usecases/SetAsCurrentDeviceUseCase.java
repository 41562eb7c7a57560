/*
 * Makes the device with the given id current, completing asynchronously.
 */
package com.pelberio.shared.usecases;

import io.reactivex.Completable;

public interface SetAsCurrentDeviceUseCase {
    Completable execute(String deviceId);
}
