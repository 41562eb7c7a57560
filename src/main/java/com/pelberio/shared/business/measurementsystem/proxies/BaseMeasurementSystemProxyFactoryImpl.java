/*
 * Implements the deprecated proxy factory by asking a MeasurementSystemProvider for the current
 * system on each createProxy call. Depending on the answer, it builds either the imperial or the
 * metric proxy around the given model. The system is read only at creation time, so a proxy made
 * before a switch keeps its variant, and a new proxy is needed to reflect the change. Every proxy
 * receives the resource provider, while the supported external condition types go only to external
 * conditions proxies. The configuration overload is left abstract for subclasses.
 */
package com.pelberio.shared.business.measurementsystem.proxies;

import com.pelberio.shared.business.measurementsystem.proxies.ammunition.AmmunitionProxy;
import com.pelberio.shared.business.measurementsystem.proxies.ammunition.ImperialAmmunitionProxy;
import com.pelberio.shared.business.measurementsystem.proxies.ammunition.MetricAmmunitionProxy;
import com.pelberio.shared.business.measurementsystem.proxies.ballisticcoefficient.BallisticCoefficientCalculationInputProxy;
import com.pelberio.shared.business.measurementsystem.proxies.ballisticcoefficient.ImperialBallisticCoefficientCalculationInputProxy;
import com.pelberio.shared.business.measurementsystem.proxies.ballisticcoefficient.MetricBallisticCoefficientCalculationInputProxy;
import com.pelberio.shared.business.measurementsystem.proxies.configuration.ConfigurationProxy;
import com.pelberio.shared.business.measurementsystem.proxies.externalconditions.ExternalConditionsProxy;
import com.pelberio.shared.business.measurementsystem.proxies.externalconditions.ImperialExternalConditionsProxy;
import com.pelberio.shared.business.measurementsystem.proxies.externalconditions.MetricExternalConditionsProxy;
import com.pelberio.shared.business.measurementsystem.proxies.riflescopemount.ImperialRifleScopeMountProxy;
import com.pelberio.shared.business.measurementsystem.proxies.riflescopemount.MetricRifleScopeMountProxy;
import com.pelberio.shared.business.measurementsystem.proxies.riflescopemount.RifleScopeMountProxy;
import com.pelberio.shared.business.measurementsystem.proxies.zerorange.ImperialZeroRangeProxy;
import com.pelberio.shared.business.measurementsystem.proxies.zerorange.MetricZeroRangeProxy;
import com.pelberio.shared.business.measurementsystem.proxies.zerorange.ZeroRangeProxy;
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem;
import com.pelberio.shared.models.BallisticCoefficientCalculationInput;
import com.pelberio.shared.models.BaseAmmunition;
import com.pelberio.shared.models.configuration.BaseConfiguration;
import com.pelberio.shared.models.configuration.ExternalConditions;
import com.pelberio.shared.models.configuration.RifleScopeMount;
import com.pelberio.shared.models.configuration.ZeroRangeSettings;
import com.pelberio.shared.ui.configuration.externalconditions.ExternalConditionType;
import com.pelberio.shared.ui.resource.ResourceProvider;

import java.util.List;

/**
 * @deprecated Use new domain models
 */
@Deprecated
@kotlin.Deprecated(message = "Use new domain models")
public abstract class BaseMeasurementSystemProxyFactoryImpl<ConfigType extends BaseConfiguration, ProxyFactoryType extends BaseMeasurementSystemProxyFactory>
implements BaseMeasurementSystemProxyFactory<ConfigType, ProxyFactoryType> {

    /**
     * Queried on every createProxy call rather than once, so the variant that is built follows the
     * setting in effect at that moment.
     */
    protected final MeasurementSystemProvider provider;
    protected final ResourceProvider resourceProvider;
    /**
     * Kept as given and handed to each external conditions proxy this factory creates.
     */
    private final List<ExternalConditionType> supportedExternalConditionTypes;

    /**
     * Stores the three collaborators without checking them; the provider is queried only later,
     * when proxies are created.
     */
    public BaseMeasurementSystemProxyFactoryImpl(final MeasurementSystemProvider provider,
                                                 final ResourceProvider resourceProvider,
                                                 final List<ExternalConditionType> supportedExternalConditionTypes
    ) {
        this.provider = provider;
        this.resourceProvider = resourceProvider;
        this.supportedExternalConditionTypes = supportedExternalConditionTypes;
    }

    @Override
    public <Ammunition extends BaseAmmunition> AmmunitionProxy<Ammunition> createProxy(final Ammunition ammunition) {
        // Any value other than IMPERIAL, including null, selects the metric proxy; the same rule
        // holds for every overload below.
        return provider.getCurrentMeasurementSystem() == MeasurementSystem.IMPERIAL ?
                new ImperialAmmunitionProxy<>(ammunition, resourceProvider)
                : new MetricAmmunitionProxy<>(ammunition, resourceProvider);
    }

    @Override
    public BallisticCoefficientCalculationInputProxy createProxy(final BallisticCoefficientCalculationInput ballisticCoefficientCalculationInput, ConfigurationProxy<ConfigType> configurationProxy) {
        // The zero range is read from the configuration proxy now and passed to the new proxy
        // together with the input; configurationProxy is dereferenced here, so it must not be
        // null.
        return provider.getCurrentMeasurementSystem() == MeasurementSystem.IMPERIAL ?
                new ImperialBallisticCoefficientCalculationInputProxy(ballisticCoefficientCalculationInput,
                        configurationProxy.getZeroRange(), resourceProvider)
                : new MetricBallisticCoefficientCalculationInputProxy(ballisticCoefficientCalculationInput,
                        configurationProxy.getZeroRange(), resourceProvider);
    }

    @Override
    public RifleScopeMountProxy createProxy(final RifleScopeMount rifleScopeMount) {
        return provider.getCurrentMeasurementSystem() == MeasurementSystem.IMPERIAL ?
                new ImperialRifleScopeMountProxy(rifleScopeMount, resourceProvider)
                : new MetricRifleScopeMountProxy(rifleScopeMount, resourceProvider);
    }

    @Override
    public ZeroRangeProxy createProxy(final ZeroRangeSettings zeroRangeSettings) {
        return provider.getCurrentMeasurementSystem() == MeasurementSystem.IMPERIAL ?
                new ImperialZeroRangeProxy(zeroRangeSettings, resourceProvider)
                : new MetricZeroRangeProxy(zeroRangeSettings, resourceProvider);
    }

    @Override
    public ExternalConditionsProxy createProxy(final ExternalConditions externalConditions) {
        // Only this proxy type receives the supported external condition types, which are the same
        // list for both variants.
        return provider.getCurrentMeasurementSystem() == MeasurementSystem.IMPERIAL ?
                new ImperialExternalConditionsProxy(externalConditions, resourceProvider, supportedExternalConditionTypes)
                : new MetricExternalConditionsProxy(externalConditions, resourceProvider, supportedExternalConditionTypes);
    }
}
