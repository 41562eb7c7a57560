/*
 * Pairing handler that does nothing and reports success on subscription.
 */
package com.pelberio.shared.bluetooth.pairing

import io.reactivex.Completable

class MockBluetoothPairingHandler : BluetoothPairingHandler {
    override fun pairDevice(): Completable = Completable.complete()
}
