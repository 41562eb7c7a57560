/*
 * Deprecated factory contract that wraps each legacy model in a matching proxy: ammunition,
 * configuration, ballistic coefficient input, zero range, scope mount and external conditions. The
 * createProxy overloads are told apart by argument type. ConfigType fixes which configuration
 * model the factory accepts, and ProxyFactoryType is carried into the type of the returned
 * configuration proxy.
 */
package com.pelberio.shared.business.measurementsystem.proxies;

import com.pelberio.shared.business.measurementsystem.proxies.ammunition.AmmunitionProxy;
import com.pelberio.shared.business.measurementsystem.proxies.ballisticcoefficient.BallisticCoefficientCalculationInputProxy;
import com.pelberio.shared.business.measurementsystem.proxies.configuration.BaseConfigurationProxy;
import com.pelberio.shared.business.measurementsystem.proxies.configuration.ConfigurationProxy;
import com.pelberio.shared.business.measurementsystem.proxies.externalconditions.ExternalConditionsProxy;
import com.pelberio.shared.business.measurementsystem.proxies.riflescopemount.RifleScopeMountProxy;
import com.pelberio.shared.business.measurementsystem.proxies.zerorange.ZeroRangeProxy;
import com.pelberio.shared.models.BallisticCoefficientCalculationInput;
import com.pelberio.shared.models.BaseAmmunition;
import com.pelberio.shared.models.configuration.BaseConfiguration;
import com.pelberio.shared.models.configuration.ExternalConditions;
import com.pelberio.shared.models.configuration.RifleScopeMount;
import com.pelberio.shared.models.configuration.ZeroRangeSettings;

/**
 * @deprecated Use new domain models
 */
@Deprecated
@kotlin.Deprecated(message = "Use new domain models")
public interface BaseMeasurementSystemProxyFactory<ConfigType extends BaseConfiguration, ProxyFactoryType extends BaseMeasurementSystemProxyFactory> {
    <Ammunition extends BaseAmmunition> AmmunitionProxy<Ammunition> createProxy(final Ammunition ammunition);
    /**
     * BaseMeasurementSystemProxyFactoryImpl leaves this overload to its subclasses.
     */
    BaseConfigurationProxy<ConfigType, ProxyFactoryType> createProxy(final ConfigType configuration);
    /**
     * Takes a configuration proxy as well as the input, so the configuration proxy has to be
     * created before this one.
     */
    BallisticCoefficientCalculationInputProxy createProxy(final BallisticCoefficientCalculationInput input, final ConfigurationProxy<ConfigType> configurationProxy);
    ZeroRangeProxy createProxy(final ZeroRangeSettings zeroRangeSettings);
    RifleScopeMountProxy createProxy(final RifleScopeMount rifleScopeMount);
    ExternalConditionsProxy createProxy(final ExternalConditions externalConditions);
}
