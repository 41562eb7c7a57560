/*
 * Exposes device pairing as an RxJava Completable that callers subscribe to.
 */
package com.pelberio.shared.bluetooth.pairing

import io.reactivex.Completable

interface BluetoothPairingHandler {
    fun pairDevice(): Completable
}
