package com.pelberio.shared.bluetooth

import com.polidea.rxandroidble2.RxBleClient
import com.pelberio.shared.bluetooth.device.SwarovskiBluetoothDevice
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Interface to implement a bluetooth scanner.
 */
interface BluetoothScanner<BluetoothConnectionType> {

    /* Gets the BluetoothClient */
    fun getBluetoothClient(macAddress: String): Single<RxBleClient>

    /* Gets known device if available */
    fun getKnownDevice(macAddress: String): Single<SwarovskiBluetoothDevice<BluetoothConnectionType>>

    /* Searches for optics devices - emits each scanned device */
    fun searchForDevices(scanTimeoutMs: Int): Observable<ScannedDevice<BluetoothConnectionType>>
}
