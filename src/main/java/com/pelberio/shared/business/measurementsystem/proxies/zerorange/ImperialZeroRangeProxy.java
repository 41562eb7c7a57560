/*
 * Adapts a ZeroRangeSettings object to the imperial unit system by exposing its zero-range
 * distance in yards as a MeasurementValueWrapper. The wrapper is built once in the constructor.
 * Its accessor reads and writes the settings through the base class, so it holds no value of its
 * own. It is paired with the imperial distance configuration and a validator built from that same
 * configuration, so the allowed range matches the configuration.
 */
package com.pelberio.shared.business.measurementsystem.proxies.zerorange;

import com.pelberio.shared.business.measurementsystem.MeasurementValueAccessor;
import com.pelberio.shared.business.measurementsystem.MeasurementValueConfigurations;
import com.pelberio.shared.business.measurementsystem.MeasurementValueWrapper;
import com.pelberio.shared.business.measurementsystem.validation.BigDecimalMeasurementValueValidator;
import com.pelberio.shared.models.configuration.ZeroRangeSettings;
import com.pelberio.shared.ui.resource.ResourceProvider;

import java.math.BigDecimal;

public class ImperialZeroRangeProxy extends ZeroRangeProxy {

    private final MeasurementValueWrapper<BigDecimal> distance;

    public ImperialZeroRangeProxy(final ZeroRangeSettings zeroRangeSettings, final ResourceProvider resourceProvider) {
        // Must run before the wrapper is built, because the base constructor stores the settings
        // the accessor reads and rejects null, so the accessor always has settings to reach.
        super(zeroRangeSettings);
        this.distance = new MeasurementValueWrapper<>(
                new MeasurementValueAccessor<BigDecimal>() {
                    @Override
                    public BigDecimal getValue() {
                        return getZeroRangeSettings().getDistanceYards();
                    }

                    @Override
                    public void setValue(BigDecimal value) {
                        getZeroRangeSettings().updateDistanceYards(value);
                    }
                },
                MeasurementValueConfigurations.Imperial.DISTANCE,
                BigDecimalMeasurementValueValidator.from(MeasurementValueConfigurations.Imperial.DISTANCE),
                resourceProvider
        );
    }

    @Override
    public MeasurementValueWrapper<BigDecimal> getDistance() {
        return this.distance;
    }
}
