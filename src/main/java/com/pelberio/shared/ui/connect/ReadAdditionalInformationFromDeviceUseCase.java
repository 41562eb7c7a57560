package com.pelberio.shared.ui.connect;

import at.solvonex.mobile.csslib.utils.Optional;

import io.reactivex.Single;

public interface ReadAdditionalInformationFromDeviceUseCase<BluetoothConnectionType> {
	class Response {
		private final Optional<String> modelNumber;

		public Response(Optional<String> modelNumber) {
			this.modelNumber = modelNumber;
		}

		public Optional<String> getModelNumber() {
			return modelNumber;
		}
	}

	/**
	 * Reads additional information, such as the model number, from a connected Bluetooth device.
	 * @return a {@link Single} emitting the {@link Response}.
	 */
	Single<Response> execute(BluetoothConnectionType connection);
}
