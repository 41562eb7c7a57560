/*
 * Base for unit-specific views of a BallisticCoefficient model. Subclasses expose five measurement
 * wrappers, and the shared isValid checks raw input strings against those wrappers.
 */
package com.pelberio.shared.business.measurementsystem.proxies.ballisticcoefficient;

import com.pelberio.shared.business.measurementsystem.MeasurementValueWrapper;
import com.pelberio.shared.models.BallisticCoefficient;

import java.math.BigDecimal;

public abstract class BallisticCoefficientProxy {
    private BallisticCoefficient ballisticCoefficient;

    /**
     * Rejecting null here, and never reassigning the private field, means getBallisticCoefficient
     * never returns null to subclasses.
     */
    public BallisticCoefficientProxy(BallisticCoefficient ballisticCoefficient) throws IllegalArgumentException {
        if (ballisticCoefficient == null)
            throw new IllegalArgumentException("Cannot create BallisticCoefficientProxy on null object");
        this.ballisticCoefficient = ballisticCoefficient;
    }

    public boolean isValid(final String velocityPointOne,
                           final String velocityPointTwo,
                           final String distance,
                           final String pressure,
                           final String temperature) {
        // Checks run in the listed order and stop at the first failure through short-circuit &&;
        // e.g. an invalid distance means the pressure and temperature validators never run.
        return getVelocityPointOne().validate(velocityPointOne)
                && getVelocityPointTwo().validate(velocityPointTwo)
                && getDistance().validate(distance)
                && getAirPressure().validate(pressure)
                && getTemperature().validate(temperature);
    }

    protected BallisticCoefficient getBallisticCoefficient() {
        return ballisticCoefficient;
    }

    public abstract MeasurementValueWrapper<BigDecimal> getVelocityPointOne();
    public abstract MeasurementValueWrapper<BigDecimal> getVelocityPointTwo();
    public abstract MeasurementValueWrapper<BigDecimal> getDistance();
    public abstract MeasurementValueWrapper<BigDecimal> getAirPressure();
    public abstract MeasurementValueWrapper<BigDecimal> getTemperature();
}
