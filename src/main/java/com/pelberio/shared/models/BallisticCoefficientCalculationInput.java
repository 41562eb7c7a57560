/*
 * Collects the inputs for a ballistic coefficient calculation from two measurement points, tied to
 * one configuration by configurationId. Velocities, distance, air pressure, temperature and
 * elevation offset are each stored in a metric field and an imperial field. Every update method
 * stores the unit it is given and derives the other through MeasurementValueConverters, so after
 * an update both fields describe the same quantity. The measurement type decides whether point two
 * is a velocity or an elevation, and shouldCalculateWithElevation reports that choice.
 */
package com.pelberio.shared.models;

import com.pelberio.shared.business.measurementsystem.converter.MeasurementValueConverters;
import com.pelberio.shared.models.base.BallisticModel;

import java.math.BigDecimal;

public class BallisticCoefficientCalculationInput extends BallisticModel {

    /**
     * Final, and the only value besides the id that can't change after construction; empty() takes
     * it as its only argument.
     */
    private final long configurationId;

    private BigDecimal velocityPointOneMeterPerSecond;

    private BigDecimal velocityPointOneFeetPerSecond;

    private BigDecimal velocityPointTwoMeterPerSecond;

    private BigDecimal velocityPointTwoFeetPerSecond;

    private BigDecimal distanceMeters;

    private BigDecimal distanceYards;

    private BigDecimal airPressureMBar;

    private BigDecimal airPressureInHg;

    private BigDecimal temperatureFahrenheit;

    private BigDecimal temperatureCelsius;

    private BigDecimal relativeElevationOffsetCentimeters;

    private BigDecimal relativeElevationOffsetInch;

    /**
     * Selects which point-two inputs apply. The constructor accepts null, which
     * shouldCalculateWithElevation treats the same as VELOCITY.
     */
    private BallisticCoefficientMeasurementPointTwoType measurementPointTwoType;

    /**
     * Held in a single field, with no paired unit and no conversion.
     */
    private BigDecimal referenceBallisticCoefficient;

    /**
     * Builds an input with id 0, every measurement null and VELOCITY as the point-two type; this
     * is the starting state before any update call fills in values.
     */
    public static BallisticCoefficientCalculationInput empty(long configurationId) {
        return new BallisticCoefficientCalculationInput(
                0L,
                configurationId,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                BallisticCoefficientMeasurementPointTwoType.VELOCITY,
                null
        );
    }

    public BallisticCoefficientCalculationInput(
            long id,
            long configurationId,
            BigDecimal velocityPointOneMeterPerSecond,
            BigDecimal velocityPointOneFeetPerSecond,
            BigDecimal velocityPointTwoMeterPerSecond,
            BigDecimal velocityPointTwoFeetPerSecond,
            BigDecimal distanceMeters,
            BigDecimal distanceYards,
            BigDecimal airPressureMBar,
            BigDecimal airPressureInHg,
            BigDecimal temperatureFahrenheit,
            BigDecimal temperatureCelsius,
            BigDecimal relativeElevationOffsetCentimeters,
            BigDecimal relativeElevationOffsetInch,
            BallisticCoefficientMeasurementPointTwoType measurementPointTwoType,
            BigDecimal referenceBallisticCoefficient
    ) {
        super(id);

        this.configurationId = configurationId;
        // Each pair is stored exactly as passed. The constructor never calls the converters, so a
        // mismatched pair stays mismatched until one of its update methods runs.
        this.velocityPointOneMeterPerSecond = velocityPointOneMeterPerSecond;
        this.velocityPointOneFeetPerSecond = velocityPointOneFeetPerSecond;
        this.velocityPointTwoMeterPerSecond = velocityPointTwoMeterPerSecond;
        this.velocityPointTwoFeetPerSecond = velocityPointTwoFeetPerSecond;
        this.distanceMeters = distanceMeters;
        this.distanceYards = distanceYards;
        this.airPressureMBar = airPressureMBar;
        this.airPressureInHg = airPressureInHg;
        this.temperatureFahrenheit = temperatureFahrenheit;
        this.temperatureCelsius = temperatureCelsius;
        this.relativeElevationOffsetCentimeters = relativeElevationOffsetCentimeters;
        this.relativeElevationOffsetInch = relativeElevationOffsetInch;
        this.measurementPointTwoType = measurementPointTwoType;
        this.referenceBallisticCoefficient = referenceBallisticCoefficient;

    }

    /**
     * Compares against ELEVATION only, so both VELOCITY and null give false.
     */
    public boolean shouldCalculateWithElevation() {
        return measurementPointTwoType == BallisticCoefficientMeasurementPointTwoType.ELEVATION;
    }

    public BigDecimal getVelocityPointOneMeterPerSecond() {
        return velocityPointOneMeterPerSecond;
    }

    /**
     * Calling this with a value v sets the meters field to v and the feet field to the result of
     * METER_PER_SECOND_TO_FEET_PER_SECOND applied to v. A later call to
     * updateVelocityPointOneFeetPerSecond overwrites both fields again, so the last call wins.
     */
    public void updateVelocityPointOneMeterPerSecond(BigDecimal velocityPointOneMeterPerSecond) {
        this.velocityPointOneMeterPerSecond = velocityPointOneMeterPerSecond;
        this.velocityPointOneFeetPerSecond = MeasurementValueConverters.METER_PER_SECOND_TO_FEET_PER_SECOND.convert(velocityPointOneMeterPerSecond);
    }

    public BigDecimal getVelocityPointOneFeetPerSecond() {
        return velocityPointOneFeetPerSecond;
    }

    public void updateVelocityPointOneFeetPerSecond(BigDecimal velocityPointOneFeetPerSecond) {
        this.velocityPointOneFeetPerSecond = velocityPointOneFeetPerSecond;
        this.velocityPointOneMeterPerSecond = MeasurementValueConverters.FEET_PER_SECOND_TO_METER_PER_SECOND.convert(velocityPointOneFeetPerSecond);
    }

    public BigDecimal getVelocityPointTwoMeterPerSecond() {
        return velocityPointTwoMeterPerSecond;
    }

    public void updateVelocityPointTwoMeterPerSecond(BigDecimal velocityPointTwoMeterPerSecond) {
        this.velocityPointTwoMeterPerSecond = velocityPointTwoMeterPerSecond;
        this.velocityPointTwoFeetPerSecond = MeasurementValueConverters.METER_PER_SECOND_TO_FEET_PER_SECOND.convert(velocityPointTwoMeterPerSecond);
    }

    public BigDecimal getVelocityPointTwoFeetPerSecond() {
        return velocityPointTwoFeetPerSecond;
    }

    public void updateVelocityPointTwoFeetPerSecond(BigDecimal velocityPointTwoFeetPerSecond) {
        this.velocityPointTwoFeetPerSecond = velocityPointTwoFeetPerSecond;
        this.velocityPointTwoMeterPerSecond = MeasurementValueConverters.FEET_PER_SECOND_TO_METER_PER_SECOND.convert(velocityPointTwoFeetPerSecond);
    }

    public BigDecimal getAirPressureMBar() {
        return airPressureMBar;
    }

    /**
     * Pairs millibar with inches of mercury through MBAR_TO_INHG; no range check happens here or
     * in the reverse setter.
     */
    public void updateAirPressureMBar(BigDecimal airPressureMBar) {
        this.airPressureMBar = airPressureMBar;
        this.airPressureInHg = MeasurementValueConverters.MBAR_TO_INHG.convert(airPressureMBar);
    }

    public BigDecimal getAirPressureInHg() {
        return airPressureInHg;
    }

    public void updateAirPressureInHg(BigDecimal airPressureInHg) {
        this.airPressureInHg = airPressureInHg;
        this.airPressureMBar = MeasurementValueConverters.INHG_TO_MBAR.convert(airPressureInHg);
    }

    public BigDecimal getTemperatureFahrenheit() {
        return temperatureFahrenheit;
    }

    /**
     * The Fahrenheit value is stored exactly as passed and only the Celsius field is derived, so
     * the value the caller gave is never replaced by a converted copy.
     */
    public void updateTemperatureFahrenheit(BigDecimal temperatureFahrenheit) {
        this.temperatureFahrenheit = temperatureFahrenheit;
        this.temperatureCelsius = MeasurementValueConverters.FAHRENHEIT_TO_CELSIUS.convert(temperatureFahrenheit);
    }

    public BigDecimal getTemperatureCelsius() {
        return temperatureCelsius;
    }

    public void updateTemperatureCelsius(BigDecimal temperatureCelsius) {
        this.temperatureCelsius = temperatureCelsius;
        this.temperatureFahrenheit = MeasurementValueConverters.CELSIUS_TO_FAHRENHEIT.convert(temperatureCelsius);
    }

    public BigDecimal getDistanceMeters() {
        return distanceMeters;
    }

    /**
     * Setting meters derives yards through METER_TO_YARDS; updateDistanceYards does the reverse
     * with YARDS_TO_METER.
     */
    public void updateDistanceMeters(BigDecimal distanceMeters) {
        this.distanceMeters = distanceMeters;
        this.distanceYards = MeasurementValueConverters.METER_TO_YARDS.convert(distanceMeters);
    }

    public BigDecimal getDistanceYards() {
        return distanceYards;
    }

    public void updateDistanceYards(BigDecimal distanceYards) {
        this.distanceYards = distanceYards;
        this.distanceMeters = MeasurementValueConverters.YARDS_TO_METER.convert(distanceYards);
    }

    public BigDecimal getRelativeElevationOffsetCentimeters() {
        return relativeElevationOffsetCentimeters;
    }

    /**
     * Sets centimeters and derives inches through CENTIMETERS_TO_INCH; the inverse setter uses
     * INCH_TO_CENTIMETERS.
     */
    public void updateRelativeElevationOffsetCentimeters(BigDecimal relativeElevationOffsetCentimeters) {
        this.relativeElevationOffsetCentimeters = relativeElevationOffsetCentimeters;
        this.relativeElevationOffsetInch = MeasurementValueConverters.CENTIMETERS_TO_INCH.convert(relativeElevationOffsetCentimeters);
    }

    public BigDecimal getRelativeElevationOffsetInch() {
        return relativeElevationOffsetInch;
    }

    public void updateRelativeElevationOffsetInch(BigDecimal relativeElevationOffsetInch) {
        this.relativeElevationOffsetInch = relativeElevationOffsetInch;
        this.relativeElevationOffsetCentimeters = MeasurementValueConverters.INCH_TO_CENTIMETERS.convert(relativeElevationOffsetInch);
    }

    /**
     * Changes only the type. Values already entered for velocity point two or for the elevation
     * offset are kept, so switching back finds them unchanged.
     */
    public void updateMeasurementPointTwoType(BallisticCoefficientMeasurementPointTwoType value) {
        this.measurementPointTwoType = value;
    }

    public BallisticCoefficientMeasurementPointTwoType getMeasurementPointTwoType() {
        return measurementPointTwoType;
    }

    public BigDecimal getReferenceBallisticCoefficient() {
        return referenceBallisticCoefficient;
    }

    /**
     * Stored as given; no other field is derived from it.
     */
    public void updateReferenceBallisticCoefficient(BigDecimal referenceBallisticCoefficient) {
        this.referenceBallisticCoefficient = referenceBallisticCoefficient;
    }

    public long getConfigurationId() {
        return configurationId;
    }
}
