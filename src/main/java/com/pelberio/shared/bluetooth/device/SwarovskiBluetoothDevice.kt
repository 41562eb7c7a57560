/*
 * Declares a BLE device generic over the connection type it yields, with pairing as a Completable,
 * connecting as an Observable, current and streamed connection state, and name and MAC.
 */
package com.pelberio.shared.bluetooth.device

import com.polidea.rxandroidble2.RxBleConnection.RxBleConnectionState
import io.reactivex.Completable
import io.reactivex.Observable

interface SwarovskiBluetoothDevice<BluetoothConnectionType> {

    fun pair(): Completable

    fun establishConnection(): Observable<BluetoothConnectionType>

    val connectionStateStream: Observable<RxBleConnectionState>

    val connectionState: RxBleConnectionState

    val name: String?

    val macAddress: String

}
