package com.pelberio.shared.ui.connect;

import io.reactivex.Single;

public interface DoesDeviceExistInDatabaseWithNameUseCase {
	/**
	 * Checks if a device exists in the database with the given name.
	 * @param deviceName - name of the device that should be checked if exists in the database.
	 * @return a {@link Single} with a {@link Boolean} indicating whether such a device exists in the database.
	 */
	Single<Boolean> execute(String deviceName);
}
