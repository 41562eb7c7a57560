/*
 * Hands out one scope object per device identifier and disconnects them on request. A lookup first
 * scans the scopes already created. When none matches, it picks the provider by device type and
 * caches the result. The shown code never removes entries, so later requests with the same
 * identifier return the same instance.
 */
package com.pelberio.drsconfigurator.business.device;

import at.solvonex.mobile.csslib.log.Log;

import com.pelberio.drsconfigurator.DigitalRifleScope;
import com.pelberio.drsconfigurator.models.DeviceInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DeviceProviderProxyImpl implements DeviceProviderProxy {

    private final List<DigitalRifleScope> digitalRifleScopes = Collections.synchronizedList(new ArrayList<>());
    private DeviceProvider bluetoothDeviceProvider;
    private DeviceProvider demoDeviceProvider;

    public DeviceProviderProxyImpl(DeviceProvider bluetoothDeviceProvider,
                                   DeviceProvider demoDeviceProvider) {
        this.bluetoothDeviceProvider = bluetoothDeviceProvider;
        this.demoDeviceProvider = demoDeviceProvider;
    }

    @Override
    public DigitalRifleScope getDigitalRifleScope(DeviceInfo deviceInfo) {
        // A cached scope with the same identifier is returned without asking any provider.
        DigitalRifleScope drs = getDeviceFromList(deviceInfo.getIdentifier());
        if (drs == null) {
            // DRS devices come from the Bluetooth provider and DEMO devices from the demo
            // provider.
            switch (deviceInfo.getDeviceType()) {
                case DRS:
                    drs = bluetoothDeviceProvider.getDigitalRifleScope(deviceInfo);
                    break;
                case DEMO:
                    drs = demoDeviceProvider.getDigitalRifleScope(deviceInfo);
                    break;
            }

            // A null from the provider is not cached, so the next call with the same info asks the
            // provider again.
            if (drs != null) {
                digitalRifleScopes.add(drs);
            } else {
                Log.e(this, String.format("unable to retrieve device for given info %s", deviceInfo));
            }
        }
        return drs;
    }

    /**
     * Linear scan that skips entries lacking device info or an identifier; a null identifier
     * argument matches nothing, since String.equals(null) is false.
     */
    private DigitalRifleScope getDeviceFromList(String identifier) {
        synchronized (digitalRifleScopes) {
            for (DigitalRifleScope d : digitalRifleScopes) {
                if (d != null
                        && d.getDeviceInfo() != null
                        && d.getDeviceInfo().getIdentifier() != null
                        && d.getDeviceInfo().getIdentifier().equals(identifier)) {
                    return d;
                }
            }
        }
        return null;
    }

    @Override
    public void disconnectDevice(String deviceIdentifier) {
        DigitalRifleScope drs = getDeviceFromList(deviceIdentifier);
        // Unknown identifiers are ignored.
        if (drs != null) {
            synchronized (digitalRifleScopes) {
                drs.disconnect();
            }
        }
    }

    @Override
    public void disconnectDevices() {
        // Iterating a synchronized list requires holding its monitor, which also keeps additions
        // out while the devices are disconnected.
        synchronized (digitalRifleScopes) {
            for (DigitalRifleScope drs : digitalRifleScopes) {
                drs.disconnect();
            }
        }
    }
}
