/*
 * Builds the connection object for the shared Bluetooth layer. The given RxBleConnection is
 * ignored, and each call returns a new, empty DigitalScopeBluetoothConnectionImpl.
 */
package com.pelberio.drsconfigurator.business.bluetooth.connection;

import com.polidea.rxandroidble2.RxBleConnection;
import com.pelberio.shared.bluetooth.BluetoothConnectionFactory;

public class BluetoothConnectionFactoryImpl implements BluetoothConnectionFactory<DigitalScopeBluetoothConnection> {

	@Override
	public DigitalScopeBluetoothConnection createBluetoothConnection(RxBleConnection rxBleConnection) {
		return new DigitalScopeBluetoothConnectionImpl();
	}
}
