/*
 * Presents the fields of a BallisticCoefficientCalculationInput as MeasurementValueWrapper
 * objects, with unit-specific subclasses supplying most of them. The second measuring point is
 * either a velocity or an elevation offset, and the mode decides which wrappers isValid and
 * getDistance use. The zero range wrapper passed in raises the minimum distance in elevation mode
 * through the getDistanceElevation helper. Every wrapper is rebuilt per call over the shared input
 * model, so edits go straight to that model.
 */
package com.pelberio.shared.business.measurementsystem.proxies.ballisticcoefficient;

import at.solvonex.mobile.csslib.utils.SafeCallable;
import at.solvonex.mobile.csslib.utils.SafeConsumer;

import com.pelberio.shared.business.measurementsystem.MeasurementValueConfigurations;
import com.pelberio.shared.business.measurementsystem.MeasurementValueWrapper;
import com.pelberio.shared.business.measurementsystem.configuration.BigDecimalMeasurementValueConfiguration;
import com.pelberio.shared.business.measurementsystem.validation.BigDecimalMeasurementValueValidator;
import com.pelberio.shared.helper.BigDecimalRange;
import com.pelberio.shared.models.BallisticCoefficientCalculationInput;
import com.pelberio.shared.models.BallisticCoefficientMeasurementPointTwoType;
import com.pelberio.shared.ui.resource.ResourceProvider;

import java.math.BigDecimal;

@Deprecated
@kotlin.Deprecated(message = "Use new domain models from domain module.")
public abstract class BallisticCoefficientCalculationInputProxy {

    private final BallisticCoefficientCalculationInput ballisticCoefficientCalculationInput;
    /**
     * Read by the elevation distance helper at the moment a wrapper is built, so it must be
     * non-null before getDistanceElevation is called.
     */
    private final MeasurementValueWrapper<BigDecimal> zeroRange;
    private final ResourceProvider resourceProvider;

    /**
     * No argument is checked here, despite the throws clause.
     */
    public BallisticCoefficientCalculationInputProxy(BallisticCoefficientCalculationInput ballisticCoefficientCalculationInput,
                                                     MeasurementValueWrapper<BigDecimal> zeroRange,
                                                     ResourceProvider resourceProvider) throws IllegalArgumentException {
        this.resourceProvider = resourceProvider;
        this.ballisticCoefficientCalculationInput = ballisticCoefficientCalculationInput;
        this.zeroRange = zeroRange;
    }

    /**
     * In elevation mode (shouldCalculateWithElevation) the second point is the elevation offset
     * and the reference coefficient must also be valid; otherwise the second point is velocity two
     * and the reference coefficient is ignored. Point one, distance, pressure and temperature are
     * always checked.
     */
    public boolean isValid() {
        MeasurementValueWrapper<BigDecimal> measurementPoint2 =
                ballisticCoefficientCalculationInput.shouldCalculateWithElevation() ?
                        getRelativeElevationOffset() : getVelocityPointTwo();
        boolean referenceBallisticCoefficientValidIfNeeded =
                (!ballisticCoefficientCalculationInput.shouldCalculateWithElevation() ||
                        getReferenceBallisticCoefficient().isValid());
        return getVelocityPointOne().isValid() && measurementPoint2.isValid() &&
                getDistance().isValid() && getAirPressure().isValid() && getTemperature().isValid() &&
                referenceBallisticCoefficientValidIfNeeded;
    }

    /**
     * Always true in ELEVATION mode. Otherwise point one must be strictly greater than point two,
     * compared as doubles: 800 and 700 pass, 700 and 700 fail. Both values are dereferenced, so
     * they must be set.
     */
    public boolean areVelocityPointsValid() {
        return getBallisticCoefficientCalculationInput().getMeasurementPointTwoType() == BallisticCoefficientMeasurementPointTwoType.ELEVATION ||
                getVelocityPointOne().getValue().doubleValue() > getVelocityPointTwo().getValue().doubleValue();
    }

    public abstract MeasurementValueWrapper<BigDecimal> getVelocityPointOne();
    public abstract MeasurementValueWrapper<BigDecimal> getVelocityPointTwo();
    public abstract MeasurementValueWrapper<BigDecimal> getRelativeElevationOffset();

    public abstract MeasurementValueWrapper<BigDecimal> getDistanceVelocity();
    public abstract MeasurementValueWrapper<BigDecimal> getDistanceElevation();
    public abstract MeasurementValueWrapper<BigDecimal> getAirPressure();
    public abstract MeasurementValueWrapper<BigDecimal> getTemperature();

    /**
     * Picks the elevation distance wrapper, whose minimum depends on the zero range, only when the
     * point-two type is ELEVATION.
     */
    public MeasurementValueWrapper<BigDecimal> getDistance() {
        return ballisticCoefficientCalculationInput.getMeasurementPointTwoType() == BallisticCoefficientMeasurementPointTwoType.ELEVATION ?
                getDistanceElevation() : getDistanceVelocity();
    }

    /**
     * Shares the BALLISTIC_COEFFICIENT range and validator with the ammunition coefficients.
     */
    public MeasurementValueWrapper<BigDecimal> getReferenceBallisticCoefficient() {
        return new MeasurementValueWrapper<>(
                ballisticCoefficientCalculationInput::getReferenceBallisticCoefficient,
                ballisticCoefficientCalculationInput::updateReferenceBallisticCoefficient,
                MeasurementValueConfigurations.BALLISTIC_COEFFICIENT,
                BigDecimalMeasurementValueValidator.from(MeasurementValueConfigurations.BALLISTIC_COEFFICIENT),
                resourceProvider);
    }

    /**
     * Resets fields of both modes regardless of the current one, including the reference
     * coefficient.
     */
    public void setDefaultValues() {
        getVelocityPointOne().setDefaultValue();
        getVelocityPointTwo().setDefaultValue();
        getRelativeElevationOffset().setDefaultValue();

        getDistanceVelocity().setDefaultValue();
        getDistanceElevation().setDefaultValue();

        getAirPressure().setDefaultValue();
        getTemperature().setDefaultValue();

        getReferenceBallisticCoefficient().setDefaultValue();
    }

    // Minimum distance in elevation mode is the zero range plus the given difference
    MeasurementValueWrapper<BigDecimal> getDistanceElevation(SafeCallable<BigDecimal> getter,
                                                             SafeConsumer<BigDecimal> setter,
                                                             BigDecimal distanceAndZeroRangeDifferenceForElevationMode,
                                                             BigDecimalMeasurementValueConfiguration measurementValueConfiguration) {
        // The minimum becomes the current zero range plus the difference; for example, zero range
        // 100 and difference 50 give a minimum of 150. Max, fraction digits, unit and default
        // value are copied from the base configuration.
        BigDecimal newMin = zeroRange.getValue().add(distanceAndZeroRangeDifferenceForElevationMode);
        BigDecimalRange range = new BigDecimalRange(newMin, measurementValueConfiguration.getRange().getMax(), measurementValueConfiguration
                .getMaxFractionDigits());
        // The validator is built from the raised range rather than the base configuration, so
        // validation enforces the new minimum.
        BigDecimalMeasurementValueValidator validator = BigDecimalMeasurementValueValidator.from(range);
        BigDecimalMeasurementValueConfiguration valueConfiguration =
                new BigDecimalMeasurementValueConfiguration(measurementValueConfiguration.getUnit(),
                        range,
                        measurementValueConfiguration.getDefaultValue(),
                        measurementValueConfiguration.getMinIntegerDigits(),
                        measurementValueConfiguration.getMaxFractionDigits());
        return new MeasurementValueWrapper<>(getter, setter, valueConfiguration, validator, resourceProvider);
    }

    public BallisticCoefficientCalculationInput getBallisticCoefficientCalculationInput() {
        return ballisticCoefficientCalculationInput;
    }
}
