/*
 * Pairs a real Android Bluetooth device and reports the outcome as a Completable. On each
 * subscription the current bond state picks the path. An already bonded device completes at once,
 * and bonding in progress is only listened to. Any other state is listened to and then a bond is
 * requested. A broadcast receiver for bond state changes completes or fails the emitter, and
 * disposing the emitter unregisters that receiver.
 */
package com.pelberio.shared.bluetooth.pairing

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.pelberio.shared.bluetooth.exceptions.PairingFailedException
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.disposables.Disposables

class LiveBluetoothPairingHandler(private val context: Context, private val bluetoothDevice: BluetoothDevice) : BluetoothPairingHandler {
    override fun pairDevice(): Completable {
        return Completable.create { completion ->
            when (bluetoothDevice.bondState) {
                // No receiver is registered on this path, so there is nothing to unregister on
                // disposal.
                BluetoothDevice.BOND_BONDED -> completion.onComplete()
                BluetoothDevice.BOND_BONDING -> registerBroadcastReceiver(completion)
                else -> {
                    // The receiver is registered before the bond is requested, so a state change
                    // that arrives right after the request is still seen.
                    registerBroadcastReceiver(completion)
                    createBond(completion)
                }
            }
        }
    }

    private fun createBond(completion: CompletableEmitter) {
        if (!bluetoothDevice.createBond()) {
            // tryOnError does not throw if the emitter is already disposed or terminated. A false
            // result from createBond means the request was not started, so the subscriber gets the
            // failure.
            completion.tryOnError(PairingFailedException("Couldn't create bond for Bluetooth device $bluetoothDevice"))
        }
    }

    private fun registerBroadcastReceiver(completion: CompletableEmitter) {
        val broadcastReceiver = createBroadcastReceiver(completion)
        // RxJava disposes this after onComplete or onError as well as on unsubscribe, so the
        // receiver is unregistered on every outcome.
        completion.setDisposable(Disposables.fromAction { context.unregisterReceiver(broadcastReceiver) })
        context.registerReceiver(broadcastReceiver, IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED))
    }

    private fun createBroadcastReceiver(completion: CompletableEmitter): BroadcastReceiver {
        return object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                // Broadcasts for other devices are ignored, and a missing device extra gives null,
                // which never matches.
                if (device?.address == bluetoothDevice.address) {
                    // A missing bond state extra defaults to BOND_NONE and so counts as failure,
                    // while BOND_BONDING falls through and the wait goes on.
                    when (intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE)) {
                        BluetoothDevice.BOND_BONDED -> completion.onComplete()
                        BluetoothDevice.BOND_NONE -> completion.tryOnError(PairingFailedException("Bluetooth device didn't get bonded $device"))
                    }
                }
            }
        }
    }
}
