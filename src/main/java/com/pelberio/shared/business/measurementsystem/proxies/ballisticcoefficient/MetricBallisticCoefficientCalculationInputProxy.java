/*
 * Exposes the metric fields of a ballistic coefficient calculation input as measurement value
 * wrappers, each pairing a read lambda and a write lambda on the input with a metric
 * configuration, a validator and the resource provider. Every getter builds a fresh wrapper on
 * each call. Its lambdas reach the model through getBallisticCoefficientCalculationInput() only
 * when invoked, so reads and writes go to whatever input the base class holds at that moment.
 * Values are stored in meters per second, meters, millibar, degrees Celsius and centimeters.
 */
package com.pelberio.shared.business.measurementsystem.proxies.ballisticcoefficient;

import com.pelberio.shared.business.measurementsystem.MeasurementValueConfigurations;
import com.pelberio.shared.business.measurementsystem.MeasurementValueWrapper;
import com.pelberio.shared.business.measurementsystem.validation.BigDecimalMeasurementValueValidator;
import com.pelberio.shared.models.BallisticCoefficientCalculationInput;
import com.pelberio.shared.ui.resource.ResourceProvider;

import java.math.BigDecimal;

public class MetricBallisticCoefficientCalculationInputProxy extends BallisticCoefficientCalculationInputProxy {

    /**
     * Passed to the inherited getDistanceElevation helper together with the metric distance
     * configuration; the field is static and not final, so a reassignment from within the package
     * affects every instance.
     */
    static BigDecimal DISTANCE_AND_ZERO_RANGE_DIFFERENCE_VALUE_FOR_ELEVATION_MODE = BigDecimal.valueOf(100);

    private final ResourceProvider resourceProvider;

    /**
     * The same resource provider goes to the base constructor and is also kept here, because every
     * wrapper built in this class takes it as its last argument.
     */
    public MetricBallisticCoefficientCalculationInputProxy(
            final BallisticCoefficientCalculationInput ballisticCoefficientCalculationInput,
            final MeasurementValueWrapper<BigDecimal> zeroRange,
            final ResourceProvider resourceProvider) {
        super(ballisticCoefficientCalculationInput, zeroRange, resourceProvider);
        this.resourceProvider = resourceProvider;
    }

    @Override
    public MeasurementValueWrapper<BigDecimal> getVelocityPointOne() {
        // Both velocity points build their wrapper and validator from the muzzle velocity
        // configuration, so they share one validation rule while writing to separate fields of the
        // input.
        return new MeasurementValueWrapper<>(
                () -> getBallisticCoefficientCalculationInput().getVelocityPointOneMeterPerSecond(),
                velocityMeterPerSecond -> getBallisticCoefficientCalculationInput()
                        .updateVelocityPointOneMeterPerSecond(velocityMeterPerSecond),
                MeasurementValueConfigurations.Metric.MUZZLE_VELOCITY,
                BigDecimalMeasurementValueValidator.from(MeasurementValueConfigurations.Metric.MUZZLE_VELOCITY),
                resourceProvider
        );
    }

    @Override
    public MeasurementValueWrapper<BigDecimal> getVelocityPointTwo() {
        return new MeasurementValueWrapper<>(
                () -> getBallisticCoefficientCalculationInput().getVelocityPointTwoMeterPerSecond(),
                velocityMeterPerSecond -> getBallisticCoefficientCalculationInput()
                        .updateVelocityPointTwoMeterPerSecond(velocityMeterPerSecond),
                MeasurementValueConfigurations.Metric.MUZZLE_VELOCITY,
                BigDecimalMeasurementValueValidator.from(MeasurementValueConfigurations.Metric.MUZZLE_VELOCITY),
                resourceProvider
        );
    }

    @Override
    public MeasurementValueWrapper<BigDecimal> getDistanceVelocity() {
        // Reads and writes the same meter-based distance field that getDistanceElevation uses, so
        // a value set through one getter shows up through the other.
        return new MeasurementValueWrapper<>(
                () -> getBallisticCoefficientCalculationInput().getDistanceMeters(),
                distanceMeters -> getBallisticCoefficientCalculationInput().updateDistanceMeters(distanceMeters),
                MeasurementValueConfigurations.Metric.DISTANCE_BETWEEN_MEASURING_POINTS,
                BigDecimalMeasurementValueValidator.from(MeasurementValueConfigurations.Metric.DISTANCE_BETWEEN_MEASURING_POINTS),
                resourceProvider
        );
    }

    @Override
    public MeasurementValueWrapper<BigDecimal> getDistanceElevation() {
        // The difference constant and the metric distance configuration go to the shared base
        // helper, while the lambdas supply the meter-based storage on the input.
        return getDistanceElevation(
                () -> getBallisticCoefficientCalculationInput().getDistanceMeters(),
                distanceMeters -> getBallisticCoefficientCalculationInput().updateDistanceMeters(distanceMeters),
                DISTANCE_AND_ZERO_RANGE_DIFFERENCE_VALUE_FOR_ELEVATION_MODE,
                MeasurementValueConfigurations.Metric.DISTANCE_BETWEEN_MEASURING_POINTS
        );
    }

    @Override
    public MeasurementValueWrapper<BigDecimal> getAirPressure() {
        return new MeasurementValueWrapper<>(
                () -> getBallisticCoefficientCalculationInput().getAirPressureMBar(),
                pressure -> getBallisticCoefficientCalculationInput().updateAirPressureMBar(pressure),
                MeasurementValueConfigurations.Metric.PRESSURE,
                BigDecimalMeasurementValueValidator.from(MeasurementValueConfigurations.Metric.PRESSURE),
                resourceProvider
        );
    }

    @Override
    public MeasurementValueWrapper<BigDecimal> getTemperature() {
        return new MeasurementValueWrapper<>(
                () -> getBallisticCoefficientCalculationInput().getTemperatureCelsius(),
                temperature -> getBallisticCoefficientCalculationInput().updateTemperatureCelsius(temperature),
                MeasurementValueConfigurations.Metric.TEMPERATURE,
                BigDecimalMeasurementValueValidator.from(MeasurementValueConfigurations.Metric.TEMPERATURE),
                resourceProvider
        );
    }

    @Override
    public MeasurementValueWrapper<BigDecimal> getRelativeElevationOffset() {
        // The validator returns true for every value, so any offset, zero or negative included,
        // passes validation here.
        return new MeasurementValueWrapper<>(
                () -> getBallisticCoefficientCalculationInput().getRelativeElevationOffsetCentimeters(),
                elevationCentimeters -> getBallisticCoefficientCalculationInput()
                        .updateRelativeElevationOffsetCentimeters(elevationCentimeters),
                MeasurementValueConfigurations.Metric.ELEVATION,
                elevation -> true,
                resourceProvider
        );
    }

}
