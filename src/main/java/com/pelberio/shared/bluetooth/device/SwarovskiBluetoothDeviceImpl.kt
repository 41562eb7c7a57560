/*
 * Adapts an RxBleDevice to the device interface. Connecting maps each raw RxBle connection through
 * the injected factory and composes the result with the cache under this device's MAC. Pairing is
 * delegated to a handler built per call. State, name and MAC are read directly from the device on
 * every access.
 */
package com.pelberio.shared.bluetooth.device

import at.solvonex.mobile.csslib.rx.RxLogging
import at.solvonex.mobile.csslib.rx.cache.ObservableCache
import com.polidea.rxandroidble2.RxBleConnection.RxBleConnectionState
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.Timeout
import com.pelberio.shared.bluetooth.BluetoothConnectionFactory
import com.pelberio.shared.bluetooth.pairing.BluetoothPairingHandlerFactory
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class SwarovskiBluetoothDeviceImpl<BluetoothConnectionType>(
        private val rxBleDevice: RxBleDevice,
        private val observableCache: ObservableCache,
        private val bluetoothConnectionFactory: BluetoothConnectionFactory<BluetoothConnectionType>,
        private val bluetoothPairingHandlerFactory: BluetoothPairingHandlerFactory
) : SwarovskiBluetoothDevice<BluetoothConnectionType> {

    /**
     * Connects without autoConnect and with a 15-second timeout. Logging wraps the raw RxBle
     * stream before mapping, and the cache transformer is keyed by the fixed tag
     * "BLUETOOTH_CONNECTION" plus this device's MAC.
     */
    override fun establishConnection(): Observable<BluetoothConnectionType> {
        return rxBleDevice
                .establishConnection(false, Timeout(15000, TimeUnit.MILLISECONDS))
                .compose(RxLogging.log(this, "Establishing bluetooth connection to device: ${rxBleDevice.name}, mac: ${rxBleDevice.macAddress}"))
                .map { bluetoothConnectionFactory.createBluetoothConnection(it) }
                .compose(observableCache.cacheReplayLatest("BLUETOOTH_CONNECTION", (rxBleDevice.macAddress)))
    }

    override fun pair(): Completable {
        // A new pairing handler is created on every call, so no pairing state is kept here.
        return bluetoothPairingHandlerFactory.createBluetoothPairingHandler(rxBleDevice).pairDevice()
    }

    /**
     * Each read builds a new chain. fromCallable reads the current state at subscription, and
     * distinctUntilChanged drops a first change equal to that starting value.
     */
    override val connectionStateStream: Observable<RxBleConnectionState>
        get() = rxBleDevice.observeConnectionStateChanges()
                .startWith(Observable.fromCallable { rxBleDevice.connectionState })
                .distinctUntilChanged()

    override val connectionState: RxBleConnectionState
        get() = rxBleDevice.connectionState

    override val name: String?
        get() = rxBleDevice.name

    override val macAddress: String
        get() = rxBleDevice.macAddress

}
