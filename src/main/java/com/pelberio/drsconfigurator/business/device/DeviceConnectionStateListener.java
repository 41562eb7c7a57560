/*
 * Callback for a scope's connection state changes, receiving the new state and the scope that
 * changed.
 */
package com.pelberio.drsconfigurator.business.device;

import com.pelberio.drsconfigurator.DeviceConnectionState;
import com.pelberio.drsconfigurator.DigitalRifleScope;

public interface DeviceConnectionStateListener {
    void onConnectionStateChanged(DeviceConnectionState deviceConnectionState, DigitalRifleScope digitalRifleScope);
}
