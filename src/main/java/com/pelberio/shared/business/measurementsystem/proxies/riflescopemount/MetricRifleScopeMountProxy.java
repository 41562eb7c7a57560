/*
 * Metric rifle scope mount proxy that exposes the mount's sight height in centimeters as a
 * BigDecimal wrapper. The wrapper is checked by a validator built from the Metric SIGHT_HEIGHT
 * configuration. The base class derives display text and validity from this single wrapper.
 */
package com.pelberio.shared.business.measurementsystem.proxies.riflescopemount;

import com.pelberio.shared.business.measurementsystem.MeasurementValueAccessor;
import com.pelberio.shared.business.measurementsystem.MeasurementValueConfigurations;
import com.pelberio.shared.business.measurementsystem.MeasurementValueWrapper;
import com.pelberio.shared.business.measurementsystem.validation.BigDecimalMeasurementValueValidator;
import com.pelberio.shared.models.configuration.RifleScopeMount;
import com.pelberio.shared.ui.resource.ResourceProvider;

import java.math.BigDecimal;

public class MetricRifleScopeMountProxy extends RifleScopeMountProxy {

    /**
     * The base class keeps no resource provider, so this subclass holds its own reference and
     * hands it to the wrapper.
     */
    private final ResourceProvider resourceProvider;

    private final MeasurementValueWrapper<BigDecimal> sightHeight;

    public MetricRifleScopeMountProxy(RifleScopeMount rifleScopeMount, ResourceProvider resourceProvider) {
        // Rejects a null mount with IllegalArgumentException before the wrapper is built.
        super(rifleScopeMount);
        this.resourceProvider = resourceProvider;
        // Each accessor call fetches the mount through getRifleScopeMount, reading centimeters and
        // writing them with updateSightHeightCentimeters.
        this.sightHeight = new MeasurementValueWrapper<>(new MeasurementValueAccessor<BigDecimal>() {

            @Override
            public BigDecimal getValue() {
                return getRifleScopeMount().getSightHeightCentimeters();
            }

            @Override
            public void setValue(BigDecimal value) {
                getRifleScopeMount().updateSightHeightCentimeters(value);
            }
        }, MeasurementValueConfigurations.Metric.SIGHT_HEIGHT, BigDecimalMeasurementValueValidator.from(MeasurementValueConfigurations.Metric.SIGHT_HEIGHT), resourceProvider);
    }

    @Override
    public MeasurementValueWrapper<BigDecimal> getSightHeight() {
        return sightHeight;
    }
}
