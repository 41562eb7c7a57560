/*
 * Adapts a digital rifle scope's listener callbacks to RxJava observables: one reports connection
 * states, and the other opens a connection and reports when it is up. Each subscription registers
 * its own RifleScopeConnectionStateListener and unregisters it through setCancellable when
 * disposed.
 */
package com.pelberio.drsconfigurator.ui.extensions

import com.pelberio.drsconfigurator.application.contract.rifleScope.DeviceConnectionState
import com.pelberio.drsconfigurator.business.rifleScope.DigitalRifleScope
import com.pelberio.drsconfigurator.business.rifleScope.RifleScopeConnectionStateListener
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

object DigitalRifleScopeRxExtensions {

    /**
     * Emits the current state first and then each change, and never completes by itself; because
     * the listener is registered before connectionState is read, a change that arrives in between
     * is still delivered.
     */
    val DigitalRifleScope.connectionStateStream: Observable<DeviceConnectionState>
        get() = Observable.create<DeviceConnectionState> { emitter: ObservableEmitter<DeviceConnectionState> ->
            val listener = object : RifleScopeConnectionStateListener {
                override fun onConnectionStateChanged(
                    deviceConnectionState: DeviceConnectionState,
                    device: DigitalRifleScope
                ) {
                    if (!emitter.isDisposed)
                        emitter.onNext(deviceConnectionState)
                }
            }
            registerListener(listener)
            if (!emitter.isDisposed)
                emitter.onNext(connectionState)
            emitter.setCancellable {
                unregisterListener(listener)
            }
        }

    /**
     * Emits Unit on CONNECTED, errors on DISCONNECTED and ignores any other state; disposing
     * unregisters the listener and calls disconnect, even when the scope was already connected
     * before subscribing.
     */
    fun DigitalRifleScope.establishConnection(): Observable<Unit> =
        Observable.create<Unit> { emitter: ObservableEmitter<Unit> ->
            val listener = object : RifleScopeConnectionStateListener {
                override fun onConnectionStateChanged(
                    deviceConnectionState: DeviceConnectionState,
                    device: DigitalRifleScope
                ) {
                    if (emitter.isDisposed) return
                    when (deviceConnectionState) {
                        DeviceConnectionState.CONNECTED -> emitter.onNext(Unit)
                        DeviceConnectionState.DISCONNECTED -> emitter.onError(Exception("Digital rifle scope disconnected"))
                        else -> {}
                    }
                }
            }
            registerListener(listener)
            if (!emitter.isDisposed)
                // If the scope is already CONNECTED, Unit is emitted at once and connect() is
                // skipped; otherwise connect() starts an attempt, and the listener reports its
                // outcome.
                if (connectionState == DeviceConnectionState.CONNECTED)
                    emitter.onNext(Unit)
                else
                    connect()
            emitter.setCancellable {
                unregisterListener(listener)
                disconnect()
            }
        }
}
