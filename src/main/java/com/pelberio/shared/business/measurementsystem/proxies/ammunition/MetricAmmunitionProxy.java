/*
 * Metric variant of the ammunition proxy. It reports bullet weight through the grams wrapper and
 * muzzle velocity in meters per second, using the Metric configurations for both ranges and
 * validators.
 */
package com.pelberio.shared.business.measurementsystem.proxies.ammunition;

import com.pelberio.shared.business.measurementsystem.MeasurementValueConfigurations;
import com.pelberio.shared.business.measurementsystem.MeasurementValueWrapper;
import com.pelberio.shared.business.measurementsystem.validation.BigDecimalMeasurementValueValidator;
import com.pelberio.shared.models.BaseAmmunition;
import com.pelberio.shared.ui.resource.ResourceProvider;

import java.math.BigDecimal;

public class MetricAmmunitionProxy<Ammunition extends BaseAmmunition> extends AmmunitionProxy<Ammunition> {

    public MetricAmmunitionProxy(Ammunition ammunition, ResourceProvider resourceProvider) {
        super(ammunition, resourceProvider);
    }

    @Override
    public MeasurementValueWrapper<BigDecimal> getBulletWeight() {
        return getBulletWeightMetric();
    }

    /**
     * A new wrapper on each call, bound to the meters-per-second accessors of the wrapped model;
     * isValidForBallisticCoefficientCalculation validates through this wrapper.
     */
    @Override
    public MeasurementValueWrapper<BigDecimal> getMuzzleVelocity() {
        return new MeasurementValueWrapper<>(
                getAmmunition()::getMuzzleVelocityMetersPerSecond,
                getAmmunition()::updateMuzzleVelocityMetersPerSecond,
                MeasurementValueConfigurations.Metric.MUZZLE_VELOCITY,
                BigDecimalMeasurementValueValidator.from(MeasurementValueConfigurations.Metric.MUZZLE_VELOCITY),
                resourceProvider);
    }
}
