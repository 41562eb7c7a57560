/*
 * Extends the shared configuration proxy for device configurations by adding access to the device
 * info, a zero-range proxy and the device settings. The imperial implementation gets its
 * zero-range proxy from the factory.
 */
package com.pelberio.drsconfigurator.business.measurementsystem.proxies.deviceconfiguration;

import com.pelberio.drsconfigurator.business.measurementsystem.MeasurementSystemProxyFactory;
import com.pelberio.drsconfigurator.models.DeviceInfo;
import com.pelberio.drsconfigurator.models.configuration.DeviceConfiguration;
import com.pelberio.drsconfigurator.models.configuration.settings.DeviceSettings;
import com.pelberio.shared.business.measurementsystem.proxies.configuration.ConfigurationProxy;
import com.pelberio.shared.business.measurementsystem.proxies.zerorange.ZeroRangeProxy;

public interface DeviceConfigurationProxy extends ConfigurationProxy<DeviceConfiguration, MeasurementSystemProxyFactory> {
    DeviceInfo getDeviceInfo();

    ZeroRangeProxy getZeroRangeProxy();

    DeviceSettings getDeviceSettings();
}
