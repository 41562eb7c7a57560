/*
 * Adapts a ZeroRangeSettings object to the metric unit system by exposing its zero-range distance
 * in meters as a MeasurementValueWrapper. Each getValue call on the accessor reads the current
 * meters value from the settings, and each setValue writes through updateDistanceMeters, so the
 * accessor keeps no copy of its own. The validator is built from the same metric distance
 * configuration that is passed to the wrapper.
 */
package com.pelberio.shared.business.measurementsystem.proxies.zerorange;

import com.pelberio.shared.business.measurementsystem.MeasurementValueAccessor;
import com.pelberio.shared.business.measurementsystem.MeasurementValueConfigurations;
import com.pelberio.shared.business.measurementsystem.MeasurementValueWrapper;
import com.pelberio.shared.business.measurementsystem.validation.BigDecimalMeasurementValueValidator;
import com.pelberio.shared.models.configuration.ZeroRangeSettings;
import com.pelberio.shared.ui.resource.ResourceProvider;

import java.math.BigDecimal;

public class MetricZeroRangeProxy extends ZeroRangeProxy {

    private final MeasurementValueWrapper<BigDecimal> distance;

    public MetricZeroRangeProxy(final ZeroRangeSettings zeroRangeSettings, final ResourceProvider resourceProvider) {
        // Must precede the wrapper, since the base constructor stores the settings the accessor
        // later reads and throws on null.
        super(zeroRangeSettings);
        this.distance = new MeasurementValueWrapper<>(
                new MeasurementValueAccessor<BigDecimal>() {
                    @Override
                    public BigDecimal getValue() {
                        return getZeroRangeSettings().getDistanceMeters();
                    }

                    @Override
                    public void setValue(BigDecimal value) {
                        getZeroRangeSettings().updateDistanceMeters(value);
                    }
                },
                MeasurementValueConfigurations.Metric.DISTANCE,
                BigDecimalMeasurementValueValidator.from(MeasurementValueConfigurations.Metric.DISTANCE),
                resourceProvider
        );
    }

    @Override
    public MeasurementValueWrapper<BigDecimal> getDistance() {
        return this.distance;
    }
}
