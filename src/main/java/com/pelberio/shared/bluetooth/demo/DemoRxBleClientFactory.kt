/*
 * Builds an in-memory mock BLE client holding one fake device, so connections can run without
 * hardware. Each requested service UUID is added to the device's mock connection, and the same
 * UUIDs are also passed to the returned wrapper as ParcelUuid values.
 */
package com.pelberio.shared.bluetooth.demo

import android.os.ParcelUuid
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.mockrxandroidble.RxBleClientMock
import com.polidea.rxandroidble2.mockrxandroidble.RxBleConnectionMock
import com.polidea.rxandroidble2.mockrxandroidble.RxBleDeviceMock
import java.util.UUID

object DemoRxBleClientFactory {

    const val nameOfMockDevice = "Mock Device"
    const val macAddressOfMockDevice = "00:00:00:00:00:00"

    fun createDemoClient(bluetoothServiceUuids: Iterable<UUID>): RxBleClient {

        // The mock connection always reports an RSSI of 100.
        val deviceConnectionMockBuilder = RxBleConnectionMock.Builder().rssi(100)

        for (uuid in bluetoothServiceUuids) {
            // Each service gets a freshly built, empty characteristics set.
            val rxBleClientMock = RxBleClientMock.CharacteristicsBuilder().build()
            deviceConnectionMockBuilder.addService(uuid, rxBleClientMock)
        }

        val rxBleDevice = RxBleDeviceMock.Builder()
                .deviceMacAddress(macAddressOfMockDevice)
                .deviceName(nameOfMockDevice)
                .scanRecord(byteArrayOf())
                .connection(deviceConnectionMockBuilder.build())
                .build()

        val rxBleClient = RxBleClientMock.Builder().addDevice(rxBleDevice).build()
        // The wrapper gets the same UUIDs again as a separate list of ParcelUuid values.
        val uuids = bluetoothServiceUuids.map { ParcelUuid(it) }.toList()

        return MockRxBleClientWrapper(rxBleClient, uuids)
    }

}
