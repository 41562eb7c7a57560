/*
 * Wraps an established RxBleConnection in a connection object of whatever type the caller chooses.
 */
package com.pelberio.shared.bluetooth;

import com.polidea.rxandroidble2.RxBleConnection;

public interface BluetoothConnectionFactory<BluetoothConnectionType> {
    BluetoothConnectionType createBluetoothConnection(RxBleConnection rxBleConnection);
}
