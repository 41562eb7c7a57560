/*
 * Imperial configuration proxy whose zero range is read from and written to the configuration in
 * yards. The wrapper is built once in the constructor and returned by every getZeroRange call. Its
 * accessor calls getConfiguration() on each get or set, so it follows whatever configuration the
 * base class returns at that moment.
 */
package com.pelberio.shared.business.measurementsystem.proxies.configuration;

import com.pelberio.shared.business.measurementsystem.MeasurementValueAccessor;
import com.pelberio.shared.business.measurementsystem.MeasurementValueConfigurations;
import com.pelberio.shared.business.measurementsystem.MeasurementValueWrapper;
import com.pelberio.shared.business.measurementsystem.proxies.BaseMeasurementSystemProxyFactory;
import com.pelberio.shared.business.measurementsystem.validation.BigDecimalMeasurementValueValidator;
import com.pelberio.shared.models.configuration.BaseConfiguration;
import com.pelberio.shared.ui.resource.ResourceProvider;

import java.math.BigDecimal;

public class ImperialBaseConfigurationProxy<ConfigType extends BaseConfiguration, ProxyFactoryType extends BaseMeasurementSystemProxyFactory>
        extends BaseConfigurationProxy<ConfigType, ProxyFactoryType> {

    private final MeasurementValueWrapper<BigDecimal> zeroRange;

    public ImperialBaseConfigurationProxy(final ConfigType ballisticConfiguration,
                                          final ProxyFactoryType proxyFactory,
                                          final ResourceProvider resourceProvider) {
        super(ballisticConfiguration, proxyFactory, resourceProvider);

        // The anonymous accessor refers back to the enclosing proxy; validation uses the imperial
        // distance configuration, and the resource provider is the inherited field, read after the
        // base constructor has run.
        zeroRange = new MeasurementValueWrapper<>(new MeasurementValueAccessor<BigDecimal>() {
            @Override
            public BigDecimal getValue() {
                return getConfiguration().getZeroRangeYards();
            }

            @Override
            public void setValue(BigDecimal newValue) {
                getConfiguration().updateZeroRangeYards(newValue);
            }
        }, MeasurementValueConfigurations.Imperial.DISTANCE,
                BigDecimalMeasurementValueValidator.from(MeasurementValueConfigurations.Imperial.DISTANCE),
                this.resourceProvider
        );
    }

    /**
     * Returns the cached wrapper, so all callers share one instance across calls.
     */
    @Override
    public MeasurementValueWrapper<BigDecimal> getZeroRange() {
        return zeroRange;
    }
}
