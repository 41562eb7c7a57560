/*
 * Serves as a fixed ScanRecord for the demo device. It reports the given service UUIDs as both
 * advertised and solicitation UUIDs, the mock device name and the supplied manufacturer data.
 * Every other field returns an empty array or map, -1 flags or zero TX power.
 */
package com.pelberio.shared.bluetooth.demo

import android.os.ParcelUuid
import android.util.SparseArray
import com.polidea.rxandroidble2.scan.ScanRecord
import java.util.Collections

class MockScanRecord(
        private val availableServiceUuids: List<ParcelUuid>,
        private val manufacturerSpecificData: SparseArray<ByteArray> = SparseArray(0))
    : ScanRecord {
    
    override fun getAdvertiseFlags(): Int = -1
    override fun getBytes(): ByteArray = byteArrayOf()
    override fun getDeviceName(): String = DemoRxBleClientFactory.nameOfMockDevice
    override fun getServiceData(): Map<ParcelUuid, ByteArray> = Collections.emptyMap()
    override fun getServiceSolicitationUuids(): List<ParcelUuid> = availableServiceUuids
    override fun getServiceUuids(): List<ParcelUuid> = availableServiceUuids
    override fun getManufacturerSpecificData(): SparseArray<ByteArray> = manufacturerSpecificData
    override fun getTxPowerLevel(): Int = 0
    /**
     * Ignores the ID and returns an empty array, even if the constructor's SparseArray holds data
     * for that manufacturer ID.
     */
    override fun getManufacturerSpecificData(manufacturerId: Int): ByteArray {
        return byteArrayOf()
    }
    override fun getServiceData(serviceDataUuid: ParcelUuid): ByteArray {
        return byteArrayOf()
    }
}
