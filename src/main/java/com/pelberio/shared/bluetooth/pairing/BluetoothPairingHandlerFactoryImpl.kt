/*
 * Picks a pairing handler from the device's MAC address. One fixed address gets the mock handler,
 * which succeeds at once. Every other address gets the live handler, which bonds the underlying
 * Android device through the stored context.
 */
package com.pelberio.shared.bluetooth.pairing

import android.content.Context
import com.polidea.rxandroidble2.RxBleDevice

class BluetoothPairingHandlerFactoryImpl(private val context: Context) : BluetoothPairingHandlerFactory {
    override fun createBluetoothPairingHandler(rxBleDevice: RxBleDevice): BluetoothPairingHandler {
        return when (rxBleDevice.macAddress) {
            // The all-zero address identifies the mock device
            "00:00:00:00:00:00" -> MockBluetoothPairingHandler()
            else -> LiveBluetoothPairingHandler(context, rxBleDevice.bluetoothDevice)
        }
    }
}
