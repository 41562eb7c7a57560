/*
 * Exposes the current device by reading the app state stream synchronously. The stream comes from
 * a supplier that is called again on every read.
 */
package com.pelberio.drsconfigurator.business.legacy

import com.pelberio.drsconfigurator.application.device.DeviceState
import com.pelberio.drsconfigurator.application.root.AppState
import com.pelberio.drsconfigurator.application.cleanState.state.select

import io.reactivex.Observable

@Deprecated("Migrate all features to use the UDF pattern and the app state stream. (See calibration ui components)")
class CurrentDeviceProviderImpl(
    private val appStateProvider: () -> Observable<AppState>
) : CurrentDeviceProvider {
    /**
     * Each read blocks the calling thread until an initialized AppState is emitted, takes the
     * device from that first state only, and unwraps it with getOrNull.
     */
    override val currentDevice: DeviceState?
        get() = appStateProvider()
            .filter { it.isInitialized }
            .select { it.device }
            .blockingFirst()
            .getOrNull()
}
