/*
 * Binds each of the five measurement wrappers to one imperial field of the shared
 * BallisticCoefficient model: feet per second for both velocity points, yards for distance, inches
 * for air pressure and Fahrenheit for temperature. Each wrapper gets an anonymous accessor that
 * reads and writes the model through getBallisticCoefficient. Each also gets a value configuration
 * and a validator built from that same configuration. The getters return these wrappers, so the
 * base class's isValid checks input against the imperial settings.
 */
package com.pelberio.shared.business.measurementsystem.proxies.ballisticcoefficient;

import com.pelberio.shared.business.measurementsystem.MeasurementValueAccessor;
import com.pelberio.shared.business.measurementsystem.MeasurementValueConfigurations;
import com.pelberio.shared.business.measurementsystem.MeasurementValueWrapper;
import com.pelberio.shared.business.measurementsystem.validation.BigDecimalMeasurementValueValidator;
import com.pelberio.shared.business.resourceprovider.ResourceProvider;
import com.pelberio.shared.models.BallisticCoefficient;

import java.math.BigDecimal;

public class ImperialBallisticCoefficientProxy extends BallisticCoefficientProxy{
    private final ResourceProvider resourceProvider;
    private final MeasurementValueWrapper<BigDecimal> velocityPointOne;
    private final MeasurementValueWrapper<BigDecimal> velocityPointTwo;
    private final MeasurementValueWrapper<BigDecimal> distance;
    private final MeasurementValueWrapper<BigDecimal> airPressure;
    private final MeasurementValueWrapper<BigDecimal> temperature;

    public ImperialBallisticCoefficientProxy(final BallisticCoefficient ballisticCoefficient, final ResourceProvider resourceProvider) {
        // The base constructor throws IllegalArgumentException on a null model before any wrapper
        // is created.
        super(ballisticCoefficient);
        this.resourceProvider = resourceProvider;
        // The accessor reads and writes the model on every call instead of holding a copy, so
        // values set through a wrapper land directly in the shared model.
        this.velocityPointOne = new MeasurementValueWrapper<>(new MeasurementValueAccessor<BigDecimal>() {
            @Override
            public BigDecimal getValue() {
                return getBallisticCoefficient().getVelocityPointOneFeetPerSecond();
            }

            @Override
            public void setValue(BigDecimal value) {
                getBallisticCoefficient().setVelocityPointOneFeetPerSecond(value);
            }
        }, MeasurementValueConfigurations.Imperial.MUZZLE_VELOCITY, BigDecimalMeasurementValueValidator.from(MeasurementValueConfigurations.Imperial.MUZZLE_VELOCITY),  resourceProvider);
        // The second velocity point reuses the muzzle velocity configuration, so both points are
        // validated by the same rules.
        this.velocityPointTwo = new MeasurementValueWrapper<>(new MeasurementValueAccessor<BigDecimal>() {
            @Override
            public BigDecimal getValue() {
                return getBallisticCoefficient().getVelocityPointTwoFeetPerSecond();
            }

            @Override
            public void setValue(BigDecimal value) {
                getBallisticCoefficient().setVelocityPointTwoFeetPerSecond(value);
            }
        }, MeasurementValueConfigurations.Imperial.MUZZLE_VELOCITY, BigDecimalMeasurementValueValidator.from(MeasurementValueConfigurations.Imperial.MUZZLE_VELOCITY),  resourceProvider);
        // Distance between the two measuring points, kept on the model in yards.
        this.distance = new MeasurementValueWrapper<>(new MeasurementValueAccessor<BigDecimal>() {
            @Override
            public BigDecimal getValue() {
                return getBallisticCoefficient().getDistanceYards();
            }

            @Override
            public void setValue(BigDecimal value) {
                getBallisticCoefficient().setDistanceYards(value);
            }
        }, MeasurementValueConfigurations.Imperial.DISTANCE_BETWEEN_MEASURING_POINTS, BigDecimalMeasurementValueValidator.from(MeasurementValueConfigurations.Imperial.DISTANCE_BETWEEN_MEASURING_POINTS), resourceProvider);
        // Air pressure is read and written on the model in inches.
        this.airPressure = new MeasurementValueWrapper<>(new MeasurementValueAccessor<BigDecimal>() {
            @Override
            public BigDecimal getValue() {
                return getBallisticCoefficient().getAirPressureInch();
            }

            @Override
            public void setValue(BigDecimal value) {
                getBallisticCoefficient().setAirPressureInch(value);
            }
        }, MeasurementValueConfigurations.Imperial.PRESSURE, BigDecimalMeasurementValueValidator.from(MeasurementValueConfigurations.Imperial.PRESSURE), resourceProvider);
        // Temperature is read and written on the model in degrees Fahrenheit.
        this.temperature = new MeasurementValueWrapper<>(new MeasurementValueAccessor<BigDecimal>() {
            @Override
            public BigDecimal getValue() {
                return getBallisticCoefficient().getTemperatureFahrenheit();
            }

            @Override
            public void setValue(BigDecimal value) {
                getBallisticCoefficient().setTemperatureFahrenheit(value);
            }
        }, MeasurementValueConfigurations.Imperial.TEMPERATURE, BigDecimalMeasurementValueValidator.from(MeasurementValueConfigurations.Imperial.TEMPERATURE), resourceProvider);
    }

    /**
     * Each getter returns the single wrapper built in the constructor, so all callers share the
     * same instance.
     */
    @Override
    public MeasurementValueWrapper<BigDecimal> getVelocityPointOne() {
        return velocityPointOne;
    }

    @Override
    public MeasurementValueWrapper<BigDecimal> getVelocityPointTwo() {
        return velocityPointTwo;
    }

    @Override
    public MeasurementValueWrapper<BigDecimal> getDistance() {
        return distance;
    }

    @Override
    public MeasurementValueWrapper<BigDecimal> getAirPressure() {
        return airPressure;
    }

    @Override
    public MeasurementValueWrapper<BigDecimal> getTemperature() {
        return temperature;
    }
}
