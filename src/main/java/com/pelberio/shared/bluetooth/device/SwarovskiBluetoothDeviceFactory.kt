/*
 * Declares two ways to wrap an RxBleDevice, one for real hardware and one for demo mode, both
 * producing the same connection type.
 */
package com.pelberio.shared.bluetooth.device

import com.polidea.rxandroidble2.RxBleDevice

interface SwarovskiBluetoothDeviceFactory<BluetoothConnectionType> {

    fun createBluetoothBinocularDevice(rxBleDevice: RxBleDevice): SwarovskiBluetoothDevice<BluetoothConnectionType>

    fun createDemoBinocularDevice(rxBleDevice: RxBleDevice): SwarovskiBluetoothDevice<BluetoothConnectionType>

}
