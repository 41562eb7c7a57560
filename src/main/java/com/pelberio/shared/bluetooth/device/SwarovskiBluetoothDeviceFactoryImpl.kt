/*
 * Creates SwarovskiBluetoothDeviceImpl instances around a given RxBleDevice. The only choice
 * between live and demo is which injected connection factory is used. Both kinds share the same
 * observable cache and pairing handler factory.
 */
package com.pelberio.shared.bluetooth.device

import at.solvonex.mobile.csslib.rx.cache.ObservableCache
import com.polidea.rxandroidble2.RxBleDevice
import com.pelberio.shared.bluetooth.BluetoothConnectionFactory
import com.pelberio.shared.bluetooth.pairing.BluetoothPairingHandlerFactory

class SwarovskiBluetoothDeviceFactoryImpl<BluetoothConnectionType>(
        private val observableCache: ObservableCache,
        private val liveBluetoothConnectionFactory: BluetoothConnectionFactory<BluetoothConnectionType>,
        private val demoBluetoothConnectionFactory: BluetoothConnectionFactory<BluetoothConnectionType>,
        private val bluetoothPairingHandlerFactory: BluetoothPairingHandlerFactory
) : SwarovskiBluetoothDeviceFactory<BluetoothConnectionType> {

    override fun createBluetoothBinocularDevice(rxBleDevice: RxBleDevice): SwarovskiBluetoothDevice<BluetoothConnectionType> {
        // Live devices map raw connections through liveBluetoothConnectionFactory.
        return SwarovskiBluetoothDeviceImpl(rxBleDevice, observableCache, liveBluetoothConnectionFactory, bluetoothPairingHandlerFactory)
    }

    override fun createDemoBinocularDevice(rxBleDevice: RxBleDevice): SwarovskiBluetoothDevice<BluetoothConnectionType> {
        // The same wiring as the live case with the demo connection factory; the RxBleDevice
        // passed in still drives connecting, pairing, state, name and MAC.
        return SwarovskiBluetoothDeviceImpl(rxBleDevice, observableCache, demoBluetoothConnectionFactory, bluetoothPairingHandlerFactory)
    }
}
