package com.pelberio.shared.ui.connect;

import io.reactivex.Observable;

public interface ConnectToBluetoothDeviceUseCase<BluetoothDeviceConnectionType> {
	/**
	 * Attempts to establish a Bluetooth connection to the given {@code macAddress} and if no exception occurs
	 * emits the {@link BluetoothDeviceConnectionType}.
	 * @param macAddress - the MAC address to use to open a Bluetooth connection to.
	 * @return an {@link Observable} of type {@link BluetoothDeviceConnectionType}.
	 */
	Observable<BluetoothDeviceConnectionType> execute(String macAddress);
}
