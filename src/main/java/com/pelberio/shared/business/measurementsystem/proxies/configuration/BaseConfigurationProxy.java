package com.pelberio.shared.business.measurementsystem.proxies.configuration;

import com.pelberio.shared.business.measurementsystem.proxies.BaseMeasurementSystemProxyFactory;
import com.pelberio.shared.business.measurementsystem.proxies.ammunition.AmmunitionProxy;
import com.pelberio.shared.business.measurementsystem.proxies.externalconditions.ExternalConditionsProxy;
import com.pelberio.shared.business.measurementsystem.proxies.riflescopemount.RifleScopeMountProxy;
import com.pelberio.shared.business.measurementsystem.proxies.zerorange.ZeroRangeProxy;
import com.pelberio.shared.models.configuration.BaseConfiguration;
import com.pelberio.shared.models.configuration.RifleScopeMount;
import com.pelberio.shared.ui.resource.ResourceProvider;

/**
 * @deprecated Use new domain models in domain module instead.
 */
@Deprecated
@kotlin.Deprecated(message = "Use new domain models in domain module instead.")
public abstract class BaseConfigurationProxy<ConfigType extends BaseConfiguration, ProxyFactoryType extends BaseMeasurementSystemProxyFactory>
        implements ConfigurationProxy<ConfigType> {

    private final ConfigType configuration;
    protected final ProxyFactoryType proxyFactory;
    protected final ResourceProvider resourceProvider;

    public BaseConfigurationProxy(final ConfigType configuration,
                                  final ProxyFactoryType proxyFactory,
                                  final ResourceProvider resourceProvider)
            throws IllegalArgumentException {
        if (configuration == null) {
            throw new IllegalArgumentException("Cannot create BallisticConfigurationProxy on null object");
        }
        this.configuration = configuration;
        this.proxyFactory = proxyFactory;
        this.resourceProvider = resourceProvider;
    }

    /**
     * Validation of the ballistic configuration holds following contract:
     * - Rifle scope mount must not be null and must be valid
     * - Ammunition must not be null and must be valid for the calculation model
     * - External conditions must not be null and must be valid
     * - Zero range settings must not be null and must be valid
     *
     * @return true if all nested values are valid, otherwise false
     */
    @Override
    public boolean isValid() {
        boolean isBallisticConfigurationValid = false;

        RifleScopeMount rifleScopeMount = configuration.getRifleScopeMount();
        if (rifleScopeMount != null
                && configuration.getSelectedAmmunition() != null
                && configuration.getExternalConditions() != null
                && configuration.getZeroRangeSettings() != null
        ) {
            RifleScopeMountProxy scopeMountProxy = proxyFactory.createProxy(configuration.getRifleScopeMount());
            AmmunitionProxy ammunitionProxy = proxyFactory.createProxy(configuration.getSelectedAmmunition());
            ExternalConditionsProxy externalConditionsProxy = proxyFactory.createProxy(configuration.getExternalConditions());
            ZeroRangeProxy zeroRangeProxy = proxyFactory.createProxy(configuration.getZeroRangeSettings());

            isBallisticConfigurationValid = scopeMountProxy.isValid() && ammunitionProxy.isValid(configuration.getCalculationModel()) &&
                    externalConditionsProxy.isValid() && zeroRangeProxy.isValid();
        }

        return isBallisticConfigurationValid;
    }

    @Override
    public ConfigType getConfiguration() {
        return configuration;
    }
}
