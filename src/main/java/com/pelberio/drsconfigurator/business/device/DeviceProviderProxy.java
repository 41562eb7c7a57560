/*
 * Entry point for obtaining scope objects by device description and for disconnecting one scope or
 * all of them.
 */
package com.pelberio.drsconfigurator.business.device;

import com.pelberio.drsconfigurator.DigitalRifleScope;
import com.pelberio.drsconfigurator.models.DeviceInfo;

public interface DeviceProviderProxy {
    DigitalRifleScope getDigitalRifleScope(DeviceInfo deviceInfo);

    void disconnectDevice(String deviceIdentifier);

    void disconnectDevices();
}
