/*
 * Imperial subclass that binds each calculation input field to its yard, feet-per-second, inch,
 * inHg or Fahrenheit accessor, together with the matching Imperial configuration. Both distance
 * wrappers write the same yards field and differ only in their range: the elevation variant's
 * minimum is raised by the zero range through the superclass helper.
 */
package com.pelberio.shared.business.measurementsystem.proxies.ballisticcoefficient;

import com.pelberio.shared.business.measurementsystem.MeasurementValueConfigurations;
import com.pelberio.shared.business.measurementsystem.MeasurementValueWrapper;
import com.pelberio.shared.business.measurementsystem.validation.BigDecimalMeasurementValueValidator;
import com.pelberio.shared.models.BallisticCoefficientCalculationInput;
import com.pelberio.shared.ui.resource.ResourceProvider;

import java.math.BigDecimal;

public class ImperialBallisticCoefficientCalculationInputProxy extends BallisticCoefficientCalculationInputProxy {
    /**
     * Taken from the metric class's constant, so both unit systems add the same number to the zero
     * range, here counted in yards.
     */
    static BigDecimal DISTANCE_AND_ZERO_RANGE_DIFFERENCE_YARDS_FOR_ELEVATION_MODE =
            MetricBallisticCoefficientCalculationInputProxy.DISTANCE_AND_ZERO_RANGE_DIFFERENCE_VALUE_FOR_ELEVATION_MODE;

    /**
     * Holds the same provider passed to super, because the superclass field is private and not
     * visible here.
     */
    private final ResourceProvider resourceProvider;
    public ImperialBallisticCoefficientCalculationInputProxy(BallisticCoefficientCalculationInput calculationInput,
                                                             MeasurementValueWrapper<BigDecimal> zeroRange,
                                                             ResourceProvider resourceProvider) {
        super(calculationInput, zeroRange, resourceProvider);
        this.resourceProvider = resourceProvider;
    }

    /**
     * Both velocity points reuse the muzzle velocity configuration, so they share its range and
     * validator.
     */
    @Override
    public MeasurementValueWrapper<BigDecimal> getVelocityPointOne() {
        return new MeasurementValueWrapper<>(() -> getBallisticCoefficientCalculationInput().getVelocityPointOneFeetPerSecond(),
                decimal -> getBallisticCoefficientCalculationInput().updateVelocityPointOneFeetPerSecond(decimal),
                MeasurementValueConfigurations.Imperial.MUZZLE_VELOCITY,
                BigDecimalMeasurementValueValidator.from(MeasurementValueConfigurations.Imperial.MUZZLE_VELOCITY),
                resourceProvider);
    }

    @Override
    public MeasurementValueWrapper<BigDecimal> getVelocityPointTwo() {
        return new MeasurementValueWrapper<>(() -> getBallisticCoefficientCalculationInput().getVelocityPointTwoFeetPerSecond(),
                decimal -> getBallisticCoefficientCalculationInput().updateVelocityPointTwoFeetPerSecond(decimal),
                MeasurementValueConfigurations.Imperial.MUZZLE_VELOCITY,
                BigDecimalMeasurementValueValidator.from(MeasurementValueConfigurations.Imperial.MUZZLE_VELOCITY),
                resourceProvider);
    }

    /**
     * Used in velocity mode; validates against the plain distance range with no zero range offset.
     */
    @Override
    public MeasurementValueWrapper<BigDecimal> getDistanceVelocity() {
        return new MeasurementValueWrapper<>(() -> getBallisticCoefficientCalculationInput().getDistanceYards(),
                decimal -> getBallisticCoefficientCalculationInput().updateDistanceYards(decimal),
                MeasurementValueConfigurations.Imperial.DISTANCE_BETWEEN_MEASURING_POINTS,
                BigDecimalMeasurementValueValidator.from(MeasurementValueConfigurations.Imperial.DISTANCE_BETWEEN_MEASURING_POINTS),
                resourceProvider);
    }

    /**
     * Writes the same yards field as getDistanceVelocity, but its minimum is the zero range plus
     * the difference constant.
     */
    @Override
    public MeasurementValueWrapper<BigDecimal> getDistanceElevation() {
        return getDistanceElevation(() -> getBallisticCoefficientCalculationInput().getDistanceYards(),
                decimal -> getBallisticCoefficientCalculationInput().updateDistanceYards(decimal),
                DISTANCE_AND_ZERO_RANGE_DIFFERENCE_YARDS_FOR_ELEVATION_MODE,
                MeasurementValueConfigurations.Imperial.DISTANCE_BETWEEN_MEASURING_POINTS);
    }

    /**
     * The validator lambda accepts every value, so no range check from the ELEVATION configuration
     * is applied through it.
     */
    @Override
    public MeasurementValueWrapper<BigDecimal> getRelativeElevationOffset() {
        return new MeasurementValueWrapper<>(() -> getBallisticCoefficientCalculationInput().getRelativeElevationOffsetInch(),
                decimal -> getBallisticCoefficientCalculationInput().updateRelativeElevationOffsetInch(decimal),
                MeasurementValueConfigurations.Imperial.ELEVATION,
                decimal -> true,
                resourceProvider);
    }

    /**
     * Pressure in inches of mercury, checked against the Imperial PRESSURE range.
     */
    @Override
    public MeasurementValueWrapper<BigDecimal> getAirPressure() {
        return new MeasurementValueWrapper<>(() -> getBallisticCoefficientCalculationInput().getAirPressureInHg(),
                decimal -> getBallisticCoefficientCalculationInput().updateAirPressureInHg(decimal),
                MeasurementValueConfigurations.Imperial.PRESSURE,
                BigDecimalMeasurementValueValidator.from(MeasurementValueConfigurations.Imperial.PRESSURE),
                resourceProvider);
    }

    /**
     * Temperature in Fahrenheit, checked against the Imperial TEMPERATURE range.
     */
    @Override
    public MeasurementValueWrapper<BigDecimal> getTemperature() {
        return new MeasurementValueWrapper<>(() -> getBallisticCoefficientCalculationInput().getTemperatureFahrenheit(),
                decimal -> getBallisticCoefficientCalculationInput().updateTemperatureFahrenheit(decimal),
                MeasurementValueConfigurations.Imperial.TEMPERATURE,
                BigDecimalMeasurementValueValidator.from(MeasurementValueConfigurations.Imperial.TEMPERATURE),
                resourceProvider);
    }
}
