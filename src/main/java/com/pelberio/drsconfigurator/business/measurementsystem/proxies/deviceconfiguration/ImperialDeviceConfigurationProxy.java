/*
 * Presents a DeviceConfiguration in imperial units by building on the shared imperial base proxy
 * and adding device-specific getters. Device info and settings come straight from the wrapped
 * configuration, with no conversion here. The zero-range view comes from passing the zero-range
 * settings to the proxy factory.
 */
package com.pelberio.drsconfigurator.business.measurementsystem.proxies.deviceconfiguration;

import com.pelberio.drsconfigurator.business.measurementsystem.MeasurementSystemProxyFactory;
import com.pelberio.drsconfigurator.models.DeviceInfo;
import com.pelberio.drsconfigurator.models.configuration.DeviceConfiguration;
import com.pelberio.drsconfigurator.models.configuration.settings.DeviceSettings;
import com.pelberio.shared.business.measurementsystem.proxies.configuration.ImperialBaseConfigurationProxy;
import com.pelberio.shared.business.measurementsystem.proxies.zerorange.ZeroRangeProxy;
import com.pelberio.shared.business.resourceprovider.ResourceProvider;

public class ImperialDeviceConfigurationProxy extends ImperialBaseConfigurationProxy<DeviceConfiguration, MeasurementSystemProxyFactory> implements DeviceConfigurationProxy {

    /**
     * The base class also receives the configuration and factory, but these typed copies are kept
     * for the device-specific getters.
     */
    private DeviceConfiguration deviceConfiguration;
    private MeasurementSystemProxyFactory proxyFactory;

    public ImperialDeviceConfigurationProxy(DeviceConfiguration configuration, MeasurementSystemProxyFactory proxyFactory, ResourceProvider resourceProvider) {
        super(configuration, proxyFactory, resourceProvider);
        this.deviceConfiguration = configuration;
        this.proxyFactory = proxyFactory;
    }

    @Override
    public DeviceInfo getDeviceInfo() {
        return deviceConfiguration.getDeviceInfo();
    }

    @Override
    public ZeroRangeProxy getZeroRangeProxy() {
        // No proxy is cached, so each call asks the factory again with the current zero-range
        // settings.
        return proxyFactory.createProxy(getZeroRangeSettings());
    }

    @Override
    public DeviceSettings getDeviceSettings() {
        return deviceConfiguration.getDeviceSettings();
    }
}
