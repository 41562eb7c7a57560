/*
 * Wraps one scan result (an id, manufacturer-specific advertisement data keyed by manufacturer id,
 * and the device) with checks that match a MAC address or a data byte.
 */
package com.pelberio.shared.bluetooth

import android.util.SparseArray
import com.pelberio.shared.bluetooth.device.SwarovskiBluetoothDevice
import java.util.UUID

data class ScannedDevice<BluetoothConnectionType>(
    val id: UUID,
    val manufacturerSpecificData: SparseArray<ByteArray>,
    val device: SwarovskiBluetoothDevice<BluetoothConnectionType>
) {

    companion object {
        const val SWAROVSKI_MANUFACTURER_ID = 0xFFFF

    }

    fun hasAddress(macAddress: String): Boolean {
        return device.macAddress == macAddress

    }

    fun hasManufacturerSpecificData(data: Byte): Boolean {
        // Only the entry under the constant manufacturer id is searched, and a missing entry gives
        // false.
        manufacturerSpecificData.get(SWAROVSKI_MANUFACTURER_ID)?.let {
            return it.contains(data)
        }
        return false
    }

}
