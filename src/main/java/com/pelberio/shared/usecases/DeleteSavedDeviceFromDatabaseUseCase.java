/*
 * Removes a saved device by id, completing or failing asynchronously.
 */
package com.pelberio.shared.usecases;

import io.reactivex.Completable;

public interface DeleteSavedDeviceFromDatabaseUseCase {
    Completable execute(String deviceId);
}
