package com.pelberio.drsconfigurator.business.bluetooth

import java.util.UUID

/**
 * Contains all hardcoded identifiers (UUIDs) required to communicate with Bluetooth devices.
 */
object BluetoothIdentifiers {

    object Official {

        // region device information service
        val DEVICE_INFORMATION_SERVICE_UUID: UUID = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb")
        val DEVICE_INFORMATION_FIRMWARE_REVISION_STRING_CHARACTERISTICS_UUID: UUID = UUID.fromString("00002a26-0000-1000-8000-00805f9b34fb")
        val DEVICE_INFORMATION_MODEL_NUMBER_STRING_CHARACTERISTICS_UUID: UUID = UUID.fromString("00002a24-0000-1000-8000-00805f9b34fb")
        // endregion
    }
}
