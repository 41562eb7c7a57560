/*
 * Stores air pressure, altitude above sea level and temperature, each held in a metric and an
 * imperial unit, plus a single humidity value. Each single-argument update writes its own unit and
 * then converts into the paired field, so the two stay in step. The two-argument form with
 * setCounterpart false writes only one side and leaves the partner as it was. The full constructor
 * stores every field as given without conversion. The three-argument constructor fills altitude
 * and temperature through the update methods and leaves pressure and humidity null.
 */
package com.pelberio.shared.models.configuration;

import com.pelberio.shared.business.measurementsystem.converter.MeasurementValueConverters;
import com.pelberio.shared.models.base.BallisticModel;

import java.math.BigDecimal;

public class ExternalConditions extends BallisticModel {

    /**
     * These fields form pairs of millibar and inch pressure, meter and foot altitude, and Celsius
     * and Fahrenheit temperature.
     */
    private BigDecimal airPressureMBar;
    private BigDecimal airPressureInch;
    /**
     * Humidity has no counterpart, so a plain setter replaces it.
     */
    private Integer humidityPercentage;
    private BigDecimal seaLevelMeters;
    private BigDecimal seaLevelFeet;
    private BigDecimal temperatureCelsius;
    private BigDecimal temperatureFahrenheit;

    public ExternalConditions(long id,
                              BigDecimal airPressureMBar,
                              BigDecimal airPressureInch,
                              Integer humidityPercentage,
                              BigDecimal seaLevelMeters,
                              BigDecimal seaLevelFeet,
                              BigDecimal temperatureCelsius,
                              BigDecimal temperatureFahrenheit) {
        super(id);

        this.airPressureMBar = airPressureMBar;
        this.airPressureInch = airPressureInch;
        this.humidityPercentage = humidityPercentage;
        this.seaLevelMeters = seaLevelMeters;
        this.seaLevelFeet = seaLevelFeet;
        this.temperatureCelsius = temperatureCelsius;
        this.temperatureFahrenheit = temperatureFahrenheit;
    }

    /**
     * Routes through the update methods so that feet and Fahrenheit are derived from the given
     * values.
     */
    public ExternalConditions(long id, BigDecimal seaLevelMeters, BigDecimal temperatureCelsius) {
        super(id);

        this.updateSeaLevelMeters(seaLevelMeters);
        this.updateTemperatureCelsius(temperatureCelsius);
    }

    /**
     * Leaves every measurement null.
     */
    public ExternalConditions(long id) {
        super(id);
    }

    /**
     * Uses id 0 and leaves every measurement null.
     */
    public ExternalConditions() {
        super(0);
    }

    public BigDecimal getAirPressureMBar() {
        return airPressureMBar;
    }

    public void updateAirPressureMBar(BigDecimal airPressureMBar) {
        this.updateAirPressureMBar(airPressureMBar, true);
    }

    /**
     * When setCounterpart is false, the inch value keeps whatever it held before, which may no
     * longer match the new millibar value.
     */
    public void updateAirPressureMBar(BigDecimal airPressureMBar, boolean setCounterpart) {
        this.airPressureMBar = airPressureMBar;
        if (setCounterpart)
            this.airPressureInch = MeasurementValueConverters.MBAR_TO_INHG.convert(airPressureMBar);
    }

    public BigDecimal getAirPressureInch() {
        return airPressureInch;
    }

    public void updateAirPressureInch(BigDecimal airPressureInch) {
        this.updateAirPressureInch(airPressureInch, true);
    }

    /**
     * Converts inches of mercury back to millibar unless setCounterpart is false.
     */
    public void updateAirPressureInch(BigDecimal airPressureInch, boolean setCounterpart) {
        this.airPressureInch = airPressureInch;
        if (setCounterpart)
            this.airPressureMBar = MeasurementValueConverters.INHG_TO_MBAR.convert(airPressureInch);
    }

    public Integer getHumidityPercentage() {
        return humidityPercentage;
    }

    public void setHumidityPercentage(Integer humidityPercentage) {
        this.humidityPercentage = humidityPercentage;
    }

    public BigDecimal getSeaLevelMeters() {
        return seaLevelMeters;
    }

    public void updateSeaLevelMeters(BigDecimal seaLevelMeters) {
        this.updateSeaLevelMeters(seaLevelMeters, true);
    }

    /**
     * Derives feet from meters unless setCounterpart is false.
     */
    public void updateSeaLevelMeters(BigDecimal seaLevelMeters, boolean setCounterpart) {
        this.seaLevelMeters = seaLevelMeters;
        if (setCounterpart)
            this.seaLevelFeet = MeasurementValueConverters.METERS_TO_FEET.convert(seaLevelMeters);
    }

    public BigDecimal getSeaLevelFeet() {
        return seaLevelFeet;
    }

    public void updateSeaLevelFeet(BigDecimal seaLevelFeet) {
        this.updateSeaLevelFeet(seaLevelFeet, true);
    }

    /**
     * Derives meters from feet unless setCounterpart is false.
     */
    public void updateSeaLevelFeet(BigDecimal seaLevelFeet, boolean setCounterpart) {
        this.seaLevelFeet = seaLevelFeet;
        if (setCounterpart)
            this.seaLevelMeters = MeasurementValueConverters.FEET_TO_METERS.convert(seaLevelFeet);
    }

    public BigDecimal getTemperatureCelsius() {
        return temperatureCelsius;
    }

    public void updateTemperatureCelsius(BigDecimal temperatureCelsius) {
        this.updateTemperatureCelsius(temperatureCelsius, true);
    }

    /**
     * Derives Fahrenheit from Celsius unless setCounterpart is false.
     */
    public void updateTemperatureCelsius(BigDecimal temperatureCelsius, boolean setCounterpart) {
        this.temperatureCelsius = temperatureCelsius;
        if (setCounterpart)
            this.temperatureFahrenheit = MeasurementValueConverters.CELSIUS_TO_FAHRENHEIT.convert(temperatureCelsius);
    }

    public BigDecimal getTemperatureFahrenheit() {
        return temperatureFahrenheit;
    }

    public void updateTemperatureFahrenheit(BigDecimal temperatureFahrenheit) {
        this.updateTemperatureFahrenheit(temperatureFahrenheit, true);
    }

    /**
     * Derives Celsius from Fahrenheit unless setCounterpart is false.
     */
    public void updateTemperatureFahrenheit(BigDecimal temperatureFahrenheit, boolean setCounterpart) {
        this.temperatureFahrenheit = temperatureFahrenheit;
        if (setCounterpart)
            this.temperatureCelsius = MeasurementValueConverters.FAHRENHEIT_TO_CELSIUS.convert(temperatureFahrenheit);
    }
}
