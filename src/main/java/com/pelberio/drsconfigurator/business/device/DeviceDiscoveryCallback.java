/*
 * Callback for a discovery run: once per found scope, then once at the end.
 */
package com.pelberio.drsconfigurator.business.device;

import com.pelberio.drsconfigurator.DigitalRifleScope;

public interface DeviceDiscoveryCallback {
    void onDeviceDiscovered(DigitalRifleScope drs);

    void onDiscoveryCompleted(boolean successful);
}
