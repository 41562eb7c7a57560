package com.pelberio.drsconfigurator.business.rifleScope;

import com.pelberio.drsconfigurator.domain.configuration.DeviceInfo;

/**
 * Proxy is used to decide which provider should be used to create the {@link DigitalRifleScope}.
 * <p>
 * It also keeps a synchronized list of all {@link DigitalRifleScope} devices, which can be
 * disconnected one by one or all at once.
 */
public interface RifleScopeProviderProxy extends com.pelberio.drsconfigurator.application.contract.rifleScope.RifleScopeProvider {

    void disconnectDevice(String identifier);

    void disconnectDevices();

    DigitalRifleScope getDigitalRifleScope(final DeviceInfo deviceInfo);
}
