/*
 * Imperial variant of the ammunition proxy. It reports bullet weight through the grains wrapper
 * and muzzle velocity in feet per second, using the Imperial configurations for both ranges and
 * validators.
 */
package com.pelberio.shared.business.measurementsystem.proxies.ammunition;

import com.pelberio.shared.business.measurementsystem.MeasurementValueConfigurations;
import com.pelberio.shared.business.measurementsystem.MeasurementValueWrapper;
import com.pelberio.shared.business.measurementsystem.validation.BigDecimalMeasurementValueValidator;
import com.pelberio.shared.models.BaseAmmunition;
import com.pelberio.shared.ui.resource.ResourceProvider;

import java.math.BigDecimal;

public class ImperialAmmunitionProxy<Ammunition extends BaseAmmunition> extends AmmunitionProxy<Ammunition> {

    public ImperialAmmunitionProxy(Ammunition ammunition, ResourceProvider resourceProvider) {
        super(ammunition, resourceProvider);
    }

    @Override
    public MeasurementValueWrapper<BigDecimal> getBulletWeight() {
        return getBulletWeightImperial();
    }

    /**
     * A new wrapper on each call, bound to the feet-per-second accessors of the wrapped model;
     * isValidForBallisticCoefficientCalculation validates through this wrapper.
     */
    @Override
    public MeasurementValueWrapper<BigDecimal> getMuzzleVelocity() {
        return new MeasurementValueWrapper<>(
                getAmmunition()::getMuzzleVelocityFeetPerSecond,
                getAmmunition()::updateMuzzleVelocityFeetPerSecond,
                MeasurementValueConfigurations.Imperial.MUZZLE_VELOCITY,
                BigDecimalMeasurementValueValidator.from(MeasurementValueConfigurations.Imperial.MUZZLE_VELOCITY),
                resourceProvider);
    }
}
