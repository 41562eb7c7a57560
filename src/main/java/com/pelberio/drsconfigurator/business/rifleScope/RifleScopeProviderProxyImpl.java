/*
 * Caches rifle scope objects per device identifier and hands a lookup to one of two providers,
 * chosen by device type, only when no cached scope matches. The shared synchronized list backs
 * both lookups and disconnect calls. Nothing here removes entries, so a disconnected scope stays
 * cached and a later request for the same identifier returns that same instance.
 */
package com.pelberio.drsconfigurator.business.rifleScope;

import at.solvonex.mobile.csslib.log.Log;

import com.pelberio.drsconfigurator.domain.configuration.DeviceInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RifleScopeProviderProxyImpl implements RifleScopeProviderProxy {

    /**
     * Wrapped so single adds are thread-safe; iteration still needs a manual lock on the list
     * itself, which the loops below take.
     */
    private final List<DigitalRifleScope> digitalRifleScopes = Collections.synchronizedList(new ArrayList<>());
    private RifleScopeProvider bluetoothDeviceProvider;
    private RifleScopeProvider demoDeviceProvider;

    public RifleScopeProviderProxyImpl(RifleScopeProvider bluetoothDeviceProvider, RifleScopeProvider demoDeviceProvider) {
        this.bluetoothDeviceProvider = bluetoothDeviceProvider;
        this.demoDeviceProvider = demoDeviceProvider;
    }

    @Override
    public DigitalRifleScope getDigitalRifleScope(DeviceInfo deviceInfo) {
        DigitalRifleScope rifleScope = getDeviceFromList(deviceInfo.getIdentifier());

        if (rifleScope == null) {

            // Types other than the four listed leave rifleScope null, which reaches the error log
            // below and is returned as null.
            switch (deviceInfo.getDeviceType()) {
                case DRS:
                case DRSv2:
                case DRSv2u1:
                    rifleScope = bluetoothDeviceProvider.getDigitalRifleScope(deviceInfo);
                    break;
                case DEMO:
                    rifleScope = demoDeviceProvider.getDigitalRifleScope(deviceInfo);
                    break;
            }

            // Only a non-null result is cached, so a failed lookup is retried through the provider
            // on the next call.
            if (rifleScope != null) {
                digitalRifleScopes.add(rifleScope);
            } else {
                Log.e(this, String.format("unable to retrieve device for given info %s", deviceInfo));
            }
        }

        return rifleScope;
    }

    private DigitalRifleScope getDeviceFromList(String identifier) {
        synchronized (digitalRifleScopes) {
            for (DigitalRifleScope digitalRifleScope : digitalRifleScopes) {
                // A null identifier argument never matches, because equals on a non-null string
                // with null yields false, so the method returns null.
                if (digitalRifleScope != null && digitalRifleScope.getDeviceInfo() != null && digitalRifleScope.getDeviceInfo().getIdentifier() != null) {
                    // identifier is checked for null above to prevent NullPointerExceptions.
                    if (digitalRifleScope.getDeviceInfo().getIdentifier().equals(identifier)) {
                        return digitalRifleScope;
                    }
                }
            }
        }

        return null;
    }

    @Override
    public void disconnectDevice(String identifier) {
        final DigitalRifleScope rifleScope = getDeviceFromList(identifier);
        if (rifleScope != null) {
            synchronized (digitalRifleScopes) {
                rifleScope.disconnect();
            }
        }
    }

    @Override
    public void disconnectDevices() {
        synchronized (digitalRifleScopes) {
            for (DigitalRifleScope digitalRifleScope : digitalRifleScopes) {
                digitalRifleScope.disconnect();
            }
        }
    }
}
