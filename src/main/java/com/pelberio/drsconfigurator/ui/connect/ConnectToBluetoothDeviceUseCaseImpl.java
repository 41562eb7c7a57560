/*
 * Turns a MAC address into a live connection: the scanner looks up the known device, and once that
 * Single succeeds, the device's establishConnection stream becomes the result.
 */
package com.pelberio.drsconfigurator.ui.connect;

import com.pelberio.drsconfigurator.business.bluetooth.connection.DigitalScopeBluetoothConnection;
import com.pelberio.shared.bluetooth.BluetoothScanner;
import com.pelberio.shared.bluetooth.device.SwarovskiBluetoothDevice;
import com.pelberio.shared.ui.connect.ConnectToBluetoothDeviceUseCase;

import io.reactivex.Observable;

public class ConnectToBluetoothDeviceUseCaseImpl implements ConnectToBluetoothDeviceUseCase<DigitalScopeBluetoothConnection> {

    private final BluetoothScanner<DigitalScopeBluetoothConnection> bluetoothScanner;

    public ConnectToBluetoothDeviceUseCaseImpl(BluetoothScanner<DigitalScopeBluetoothConnection> bluetoothScanner) {
        this.bluetoothScanner = bluetoothScanner;
    }

    @Override
    public Observable<DigitalScopeBluetoothConnection> execute(String macAddress) {
        // A failed lookup ends the Observable with that error, and no connection attempt is made.
        return bluetoothScanner.getKnownDevice(macAddress).flatMapObservable(SwarovskiBluetoothDevice::establishConnection);
    }
}
