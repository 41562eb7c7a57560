/*
 * Declares read access to the currently known device state, which is null when no device is
 * available.
 */
package com.pelberio.drsconfigurator.business.legacy

import com.pelberio.drsconfigurator.application.device.DeviceState

@Deprecated("Migrate all features to use the UDF pattern and the app state stream. (See calibration ui components)")
interface CurrentDeviceProvider {
    val currentDevice: DeviceState?
}
