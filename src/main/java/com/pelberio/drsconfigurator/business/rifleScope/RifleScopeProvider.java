package com.pelberio.drsconfigurator.business.rifleScope;

import com.pelberio.drsconfigurator.domain.configuration.DeviceInfo;

/**
 * Provider for creating a specific type of {@link DigitalRifleScope} device (So Bluetooth, demo,...).
 */
public interface RifleScopeProvider {
    DigitalRifleScope getDigitalRifleScope(DeviceInfo deviceInfo);
}
