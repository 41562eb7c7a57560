/*
 * Builds a one-line summary of a configuration: an optional rifle scope name, the ammunition
 * display text, a translated distance label, the zero range value and its unit. The configuration,
 * its selected ammunition and its zero-range settings are each wrapped by the measurement-system
 * proxy factory. The printed values are read from those proxies, while the label comes from the
 * resource provider.
 */
package com.pelberio.shared.ui.configuration;

import com.pelberio.shared.R;
import com.pelberio.shared.business.measurementsystem.proxies.BaseMeasurementSystemProxyFactory;
import com.pelberio.shared.business.measurementsystem.proxies.ammunition.AmmunitionProxy;
import com.pelberio.shared.business.measurementsystem.proxies.configuration.BaseConfigurationProxy;
import com.pelberio.shared.business.measurementsystem.proxies.zerorange.ZeroRangeProxy;
import com.pelberio.shared.models.RifleScope;
import com.pelberio.shared.models.configuration.BaseConfiguration;
import com.pelberio.shared.ui.resource.ResourceProvider;

public class ConfigurationDisplayTextBuilderImpl<ConfigurationType extends BaseConfiguration> implements ConfigurationDisplayTextBuilder<ConfigurationType> {
    private final BaseMeasurementSystemProxyFactory measurementSystemProxyFactory;
    private final ResourceProvider resourceProvider;

    public ConfigurationDisplayTextBuilderImpl(BaseMeasurementSystemProxyFactory measurementSystemProxyFactory, ResourceProvider resourceProvider) {
        this.measurementSystemProxyFactory = measurementSystemProxyFactory;
        this.resourceProvider = resourceProvider;
    }

    @Override
    public String build(ConfigurationType getConfigurationProxyModel) {
        final String distanceUnityTranslated = resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_TITLE_DISTANCE);
        // The zero range value printed below comes from this configuration proxy, while its unit
        // comes from the separate zero-range proxy built on the next lines.
        final BaseConfigurationProxy configurationProxy = measurementSystemProxyFactory.createProxy(getConfigurationProxyModel);

        RifleScope rifleScope = getConfigurationProxyModel.getSelectedRifleScope();

        AmmunitionProxy ammunitionProxyProxy = measurementSystemProxyFactory.createProxy(getConfigurationProxyModel.getSelectedAmmunition());
        ZeroRangeProxy zeroRangeProxyProxy = measurementSystemProxyFactory.createProxy(getConfigurationProxyModel.getZeroRangeSettings());
        // Without a scope the name and its comma are dropped, giving "<ammo>, <label> <range>
        // <unit>" instead of "<scope>, <ammo>, <label> <range> <unit>".
        if (rifleScope == null) {
            return String.format("%s, %s %s %s", ammunitionProxyProxy.getDisplayText(), distanceUnityTranslated, configurationProxy.getZeroRange().getStringValue(), zeroRangeProxyProxy.getDistance().getUnit());
        }

        return String.format("%s, %s, %s %s %s", rifleScope.getName(), ammunitionProxyProxy.getDisplayText(), distanceUnityTranslated, configurationProxy.getZeroRange().getStringValue(), zeroRangeProxyProxy.getDistance().getUnit());
    }
}
