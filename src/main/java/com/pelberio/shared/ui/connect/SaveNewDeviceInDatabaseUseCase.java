package com.pelberio.shared.ui.connect;

import at.solvonex.mobile.csslib.utils.Optional;

import io.reactivex.Completable;

import java.util.UUID;

public interface SaveNewDeviceInDatabaseUseCase {
	class Request {
		public final boolean isDemoDevice;
		public final String macAddress;
		public final String deviceName;
		public final UUID deviceServiceUuid;
		public final Optional<String> modelNumber;

		public Request(boolean isDemoDevice, String macAddress, String deviceName, UUID deviceServiceUuid, Optional<String> modelNumber) {
			this.isDemoDevice = isDemoDevice;
			this.macAddress = macAddress;
			this.deviceName = deviceName;
			this.deviceServiceUuid = deviceServiceUuid;
			this.modelNumber = modelNumber;
		}
	}

	/**
	 * Saves a new device in the database.
	 * @return a {@link Completable} for signaling the completion of the operation.
	 */
	Completable execute(Request request);
}
