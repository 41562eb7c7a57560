/*
 * Metric configuration proxy that keeps the zero range in meters on the configuration. A single
 * wrapper is created in the constructor and handed out by every getZeroRange call. Its accessor
 * looks up getConfiguration() on each read and write rather than holding the model, so changes
 * always land on the configuration the base class currently returns.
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

public class MetricBaseConfigurationProxy<ConfigType extends BaseConfiguration, ProxyFactoryType extends BaseMeasurementSystemProxyFactory>
        extends BaseConfigurationProxy<ConfigType, ProxyFactoryType> {

    private final MeasurementValueWrapper<BigDecimal> zeroRange;

    public MetricBaseConfigurationProxy(final ConfigType ballisticConfiguration,
                                        final ProxyFactoryType proxyFactory,
                                        final ResourceProvider resourceProvider) {
        super(ballisticConfiguration, proxyFactory, resourceProvider);

        // The anonymous accessor belongs to the enclosing proxy instance; the metric distance
        // configuration drives both the wrapper and its validator, and the resource provider comes
        // from the inherited field set up by the base constructor.
        zeroRange = new MeasurementValueWrapper<>(new MeasurementValueAccessor<BigDecimal>() {
            @Override
            public BigDecimal getValue() {
                return getConfiguration().getZeroRangeMeters();
            }

            @Override
            public void setValue(BigDecimal newValue) {
                getConfiguration().updateZeroRangeMeters(newValue);
            }
        }, MeasurementValueConfigurations.Metric.DISTANCE,
                BigDecimalMeasurementValueValidator.from(MeasurementValueConfigurations.Metric.DISTANCE),
                this.resourceProvider
        );
    }

    /**
     * Returns the cached wrapper, so repeated calls yield the same instance.
     */
    @Override
    public MeasurementValueWrapper<BigDecimal> getZeroRange() {
        return zeroRange;
    }
}
