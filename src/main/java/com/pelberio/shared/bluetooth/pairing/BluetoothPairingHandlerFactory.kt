/*
 * Builds a pairing handler bound to one given RxBleDevice.
 */
package com.pelberio.shared.bluetooth.pairing

import com.polidea.rxandroidble2.RxBleDevice

interface BluetoothPairingHandlerFactory {
    fun createBluetoothPairingHandler(rxBleDevice: RxBleDevice): BluetoothPairingHandler
}
