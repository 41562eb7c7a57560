/*
 * Holds ballistic coefficient inputs, each quantity kept as a nullable BigDecimal in a metric and
 * an imperial field. Most setters write only their own field, so callers set both units of
 * velocity, air pressure and temperature themselves. The two distance setters differ: each stores
 * its value and derives the other unit through a converter, so whichever distance setter runs last
 * decides both fields.
 */
package com.pelberio.shared.models;

import androidx.annotation.Nullable;

import com.pelberio.shared.business.measurementsystem.converter.MeasurementValueConverters;
import com.pelberio.shared.models.base.BallisticModel;

import java.math.BigDecimal;

public class BallisticCoefficient extends BallisticModel {

    /**
     * Two velocity points, each in metres and feet per second; the pairs are not linked, so
     * setting one unit leaves the other unchanged.
     */
    @Nullable
    private BigDecimal velocityPointOneMeterPerSecond;
    @Nullable
    private BigDecimal velocityPointOneFeetPerSecond;
    @Nullable
    private BigDecimal velocityPointTwoMeterPerSecond;
    @Nullable
    private BigDecimal velocityPointTwoFeetPerSecond;
    /**
     * Pressure and temperature pairs are likewise set independently of each other.
     */
    @Nullable
    private BigDecimal airPressureBar;
    @Nullable
    private BigDecimal airPressureInch;
    @Nullable
    private BigDecimal temperatureFahrenheit;
    @Nullable
    private BigDecimal temperatureCelsius;
    /**
     * Distance is the only pair the setters keep consistent; change it through a setter rather
     * than assuming the other unit follows otherwise.
     */
    @Nullable
    private BigDecimal distanceMeters;
    @Nullable
    private BigDecimal distanceYards;

    public BallisticCoefficient(long id) {
        super(id);
    }

    /**
     * Defaults the base model id to 0.
     */
    public BallisticCoefficient() {
        super(0);
    }

    @Nullable
    public BigDecimal getVelocityPointOneMeterPerSecond() {
        return velocityPointOneMeterPerSecond;
    }

    public void setVelocityPointOneMeterPerSecond(@Nullable BigDecimal velocityPointOneMeterPerSecond) {
        this.velocityPointOneMeterPerSecond = velocityPointOneMeterPerSecond;
    }

    @Nullable
    public BigDecimal getVelocityPointOneFeetPerSecond() {
        return velocityPointOneFeetPerSecond;
    }

    public void setVelocityPointOneFeetPerSecond(@Nullable BigDecimal velocityPointOneFeetPerSecond) {
        this.velocityPointOneFeetPerSecond = velocityPointOneFeetPerSecond;
    }

    @Nullable
    public BigDecimal getVelocityPointTwoMeterPerSecond() {
        return velocityPointTwoMeterPerSecond;
    }

    public void setVelocityPointTwoMeterPerSecond(@Nullable BigDecimal velocityPointTwoMeterPerSecond) {
        this.velocityPointTwoMeterPerSecond = velocityPointTwoMeterPerSecond;
    }

    @Nullable
    public BigDecimal getVelocityPointTwoFeetPerSecond() {
        return velocityPointTwoFeetPerSecond;
    }

    public void setVelocityPointTwoFeetPerSecond(@Nullable BigDecimal velocityPointTwoFeetPerSecond) {
        this.velocityPointTwoFeetPerSecond = velocityPointTwoFeetPerSecond;
    }

    @Nullable
    public BigDecimal getAirPressureBar() {
        return airPressureBar;
    }

    public void setAirPressureBar(@Nullable BigDecimal airPressureBar) {
        this.airPressureBar = airPressureBar;
    }

    @Nullable
    public BigDecimal getAirPressureInch() {
        return airPressureInch;
    }

    public void setAirPressureInch(@Nullable BigDecimal airPressureInch) {
        this.airPressureInch = airPressureInch;
    }

    @Nullable
    public BigDecimal getTemperatureFahrenheit() {
        return temperatureFahrenheit;
    }

    public void setTemperatureFahrenheit(@Nullable BigDecimal temperatureFahrenheit) {
        this.temperatureFahrenheit = temperatureFahrenheit;
    }

    @Nullable
    public BigDecimal getTemperatureCelsius() {
        return temperatureCelsius;
    }

    public void setTemperatureCelsius(@Nullable BigDecimal temperatureCelsius) {
        this.temperatureCelsius = temperatureCelsius;
    }

    @Nullable
    public BigDecimal getDistanceMeters() {
        return distanceMeters;
    }

    /**
     * Overwrites distanceYards with the converted metre value, so setting 100 m replaces any yards
     * value set earlier.
     */
    public void setDistanceMeters(@Nullable BigDecimal distanceMeters) {
        this.distanceMeters = distanceMeters;
        this.distanceYards = MeasurementValueConverters.METER_TO_YARDS.convert(distanceMeters);
    }

    @Nullable
    public BigDecimal getDistanceYards() {
        return distanceYards;
    }

    /**
     * Mirror of setDistanceMeters: the yards value wins and distanceMeters is recomputed from it
     * through YARDS_TO_METER.
     */
    public void setDistanceYards(@Nullable BigDecimal distanceYards) {
        this.distanceYards = distanceYards;
        this.distanceMeters = MeasurementValueConverters.YARDS_TO_METER.convert(distanceYards);
    }

}
