/*
 * Scans for Bluetooth LE devices, keeps only those advertising one of the configured service
 * UUIDs, and wraps each match with the device factory. It also looks up known devices by MAC
 * address. searchForDevices checks that the real client is ready, then passes scan results through
 * a per-MAC distinct step and checkForServiceUuid. checkForServiceUuid reads the scan record's
 * parsed service UUID list and, when that is null, parses the raw advertisement bytes instead. For
 * known devices, the all-zero MAC address sends both the client choice and the device type to the
 * mock/demo path.
 */
package com.pelberio.shared.bluetooth

import android.os.ParcelUuid
import android.util.Pair

import at.solvonex.mobile.csslib.log.Log

import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.scan.ScanFilter
import com.polidea.rxandroidble2.scan.ScanResult
import com.polidea.rxandroidble2.scan.ScanSettings
import com.pelberio.shared.bluetooth.device.SwarovskiBluetoothDevice
import com.pelberio.shared.bluetooth.device.SwarovskiBluetoothDeviceFactory
import com.pelberio.shared.domain.models.shared.withoutDashesToUUID

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Single

import java.util.UUID
import java.util.concurrent.TimeUnit

class RxBleBluetoothScanner<BluetoothConnectionType>(
    private val bluetoothClient: RxBleClient,
    private val mockBluetoothClient: RxBleClient,
    val swarovskiBluetoothDeviceFactory: SwarovskiBluetoothDeviceFactory<BluetoothConnectionType>,
    private val bluetoothServiceUuids: Iterable<UUID>,
) : BluetoothScanner<BluetoothConnectionType> {

    override fun searchForDevices(
        scanTimeoutMs: Int,
    ): Observable<ScannedDevice<BluetoothConnectionType>> {
        // The readiness check runs inside fromAction, so it happens at subscription, and the scan
        // starts only after it completes. If the client is not READY, the returned Observable
        // fails instead of scanning.
        return continueIfBluetoothClientIsReady(bluetoothClient)
            .andThen(
                bluetoothClient.scanBleDevices(
                    buildScanSettings(),
                    ScanFilter.empty(),
                )
                    .compose(timeout<ScanResult>(scanTimeoutMs))
                    .distinct { scanResult -> scanResult.bleDevice.macAddress }
                    .flatMapMaybe { scanResult ->
                        Single.just(scanResult)
                            .map { checkForServiceUuid(scanResult) }
                            .filter { it.first }
                            .map {
                                // This is reached only when the pair's first value is true, and
                                // checkForServiceUuid sets true only together with a non-null
                                // UUID. Because of the earlier distinct on MAC address, each
                                // device yields at most one ScannedDevice per subscription.
                                ScannedDevice(
                                    id = it.second!!,
                                    manufacturerSpecificData = scanResult.scanRecord.manufacturerSpecificData,
                                    device = swarovskiBluetoothDeviceFactory.createBluetoothBinocularDevice(
                                        scanResult.bleDevice
                                    )
                                )
                            }
                    }
            )
    }

    /**
     * The client is chosen from the given MAC, but mapToBinocularDevice decides between demo and
     * real from the device's own MAC.
     */
    override fun getKnownDevice(macAddress: String): Single<SwarovskiBluetoothDevice<BluetoothConnectionType>> {
        return getBluetoothClient(macAddress)
            .map { it.getBleDevice(macAddress) }
            .flatMap { mapToBinocularDevice(it) }
    }

    // A missing or all-zero MAC address selects the mock (demo) client
    override fun getBluetoothClient(macAddress: String): Single<RxBleClient> {
        // fromCallable defers the choice until subscription.
        return Single.fromCallable {
            if (macAddress != null && macAddress != "00:00:00:00:00:00") {
                bluetoothClient
            } else {
                mockBluetoothClient
            }
        }
    }

    /**
     * Only the exact all-zero string selects createDemoBinocularDevice.
     */
    private fun mapToBinocularDevice(device: RxBleDevice): Single<SwarovskiBluetoothDevice<BluetoothConnectionType>> {
        return if (device.macAddress != "00:00:00:00:00:00") {
            Single.just(
                swarovskiBluetoothDeviceFactory.createBluetoothBinocularDevice(
                    device
                )
            )
        } else {
            Single.just(
                swarovskiBluetoothDeviceFactory.createDemoBinocularDevice(
                    device
                ))
        }
    }

    /**
     * The first entry of bluetoothServiceUuids, in iteration order, that the device advertises
     * becomes the id. For example, configured [A, B] with advertised [B, A] gives (true, A).
     */
    internal fun checkForServiceUuid(scanResult: ScanResult): Pair<Boolean, UUID?> {
        // The raw-byte fallback runs only when there is no parsed serviceUuids list. A null scan
        // record ends as (false, null).
        val advertisedUuids = scanResult.scanRecord?.serviceUuids ?: scanResult.scanRecord?.bytes?.parse128BitServiceUUIDs()
        advertisedUuids?.let {
            for (uuid in bluetoothServiceUuids) {
                if (advertisedUuids.contains(ParcelUuid(uuid))) {
                    Log.d(
                        this,
                        "Found device with matching service uuid: ${scanResult.bleDevice.name} (${scanResult.bleDevice.macAddress})"
                    )
                    return Pair(true, uuid)
                }
            }
        }
        Log.d(
            this,
            "Ignoring device, because service uuid doesn't match: ${scanResult.bleDevice.name} (${scanResult.bleDevice.macAddress})"
        )
        return Pair(false, null)
    }

    /**
     * The map holds one value per data type, so this yields at most one UUID. Values that
     * withoutDashesToUUID turns into null are dropped, and an empty result becomes null.
     */
    private fun ByteArray.parse128BitServiceUUIDs(): List<ParcelUuid>? {
        val mapScanRecordData = parseScanRecordDataMap()
        return mapScanRecordData
            .filter { it.key == SERVICE_LIST_DATA_TYPE }
            .mapNotNull {
                it.value.withoutDashesToUUID()
            }.map {
                ParcelUuid(it)
            }.takeIf {
                it.isNotEmpty()
            }
    }

    // Splits the raw advertisement into (length, type, data) entries, keyed by type with the data as reversed hex
    private fun ByteArray.parseScanRecordDataMap(): Map<Int, String> {
        val mapAdvertisementData = mutableMapOf<Int, String>()
        var currentPos = 0
        try {
            while (currentPos < size) {
                // The length byte counts the type byte plus the data, not itself. A zero length is
                // padding and is skipped after advancing one byte.
                val lengthToCurrentEntry = this[currentPos++]
                val lengthOfBytesNeededForToNextEntry: Byte = 0
                if (lengthToCurrentEntry == lengthOfBytesNeededForToNextEntry) {
                    continue
                }
                val fieldType = this[currentPos++]
                // A zero type byte ends parsing and keeps the entries read so far.
                if (fieldType == 0.toByte()) {
                    break
                }
                val fieldName: Int = fieldType.toInt()
                // currentPos - 1 is the type byte's index, so adding the length gives the
                // exclusive end of the data. For example, [3, 0x06, a, b] gives length 3, type at
                // index 1, end 4, and data a, b stored as hex of b then a.
                val bytesToCurrentEntry = (currentPos - 1) + lengthToCurrentEntry
                val dataBytes: ByteArray = copyOfRange(currentPos, bytesToCurrentEntry).reversed().toByteArray()
                val fieldValue: String = dataBytes.joinToString("") { "%02X".format(it) }
                // A repeated type overwrites the earlier value.
                mapAdvertisementData[fieldName] = fieldValue
                currentPos = bytesToCurrentEntry
            }
        } catch (throwable: Throwable) {
            // A length that runs past the array end makes copyOfRange throw, but the entries
            // parsed before that are still returned.
            Log.d(this@RxBleBluetoothScanner, "Failed to parse scan record", throwable)
        }
        return mapAdvertisementData.toMap()
    }

    /**
     * CALLBACK_TYPE_ALL_MATCHES reports every advertisement, so repeats are left to the distinct
     * step in searchForDevices.
     */
    private fun buildScanSettings(): ScanSettings {
        return ScanSettings.Builder()
            .setScanMode(ScanSettings.SCAN_MODE_BALANCED)
            .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
            .build()
    }

    private fun continueIfBluetoothClientIsReady(client: RxBleClient): Completable {
        return Completable.fromAction {
            if (client.state != RxBleClient.State.READY) {
                throw Exception("Permission not granted or adapter not enabled. Check before calling this method!")
            }
        }
    }

    /**
     * Observable.timeout measures the gap before each emission, so the scan fails with a
     * TimeoutException once scanTimeoutMs passes without a new result. A zero or negative value
     * leaves the stream unchanged.
     */
    private fun <T> timeout(scanTimeoutMs: Int): ObservableTransformer<T, T> {
        return ObservableTransformer { observable ->
            if (scanTimeoutMs > 0) {
                observable.timeout(
                    scanTimeoutMs.toLong(),
                    TimeUnit.MILLISECONDS
                )
            } else {
                observable
            }
        }
    }

    companion object {
        // Advertisement data type holding the 128-bit service UUID list
        private const val SERVICE_LIST_DATA_TYPE = 0x06
    }

}
