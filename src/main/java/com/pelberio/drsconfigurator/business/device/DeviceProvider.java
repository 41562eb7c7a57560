/*
 * Source of a scope object for a given device description.
 */
package com.pelberio.drsconfigurator.business.device;

import com.pelberio.drsconfigurator.DigitalRifleScope;
import com.pelberio.drsconfigurator.models.DeviceInfo;

public interface DeviceProvider {
    DigitalRifleScope getDigitalRifleScope(DeviceInfo deviceInfo);
}
