/*
 * Imperial variant of the external conditions proxy. It wires the sea level, air pressure and
 * temperature wrappers to the model's feet, inch and Fahrenheit fields. Each is checked by a
 * BigDecimal validator built from the matching Imperial configuration. The wrappers are created
 * after the base constructor has stored the model and built humidity, and only then is the type
 * map filled, so the map holds real wrappers.
 */
package com.pelberio.shared.business.measurementsystem.proxies.externalconditions;

import com.pelberio.shared.business.measurementsystem.MeasurementValueAccessor;
import com.pelberio.shared.business.measurementsystem.MeasurementValueConfigurations;
import com.pelberio.shared.business.measurementsystem.MeasurementValueWrapper;
import com.pelberio.shared.business.measurementsystem.validation.BigDecimalMeasurementValueValidator;
import com.pelberio.shared.models.configuration.ExternalConditions;
import com.pelberio.shared.ui.configuration.externalconditions.ExternalConditionType;
import com.pelberio.shared.ui.resource.ResourceProvider;

import java.math.BigDecimal;
import java.util.List;

public class ImperialExternalConditionsProxy extends ExternalConditionsProxy {

    private final MeasurementValueWrapper<BigDecimal> airPressure;

    private final MeasurementValueWrapper<BigDecimal> seaLevel;

    private final MeasurementValueWrapper<BigDecimal> temperature;

    public ImperialExternalConditionsProxy(
            ExternalConditions externalConditions,
            ResourceProvider resourceProvider,
            List<ExternalConditionType> supportedExternalConditionTypes
    ) {
        // Stores the model and builds the humidity wrapper first, which makes
        // getExternalConditions usable by the accessors below.
        super(externalConditions, resourceProvider, supportedExternalConditionTypes);

        // Reads go through getExternalConditions on every call, so this wrapper follows later
        // changes to the model. Writes go through the model's feet update method.
        seaLevel = new MeasurementValueWrapper<>(new MeasurementValueAccessor<BigDecimal>() {

            @Override
            public BigDecimal getValue() {
                return getExternalConditions().getSeaLevelFeet();
            }

            @Override
            public void setValue(BigDecimal value) {
                getExternalConditions().updateSeaLevelFeet(value);
            }
        }, MeasurementValueConfigurations.Imperial.SEA_LEVEL, BigDecimalMeasurementValueValidator.from(MeasurementValueConfigurations.Imperial.SEA_LEVEL), resourceProvider);

        // Air pressure in inches; range and formatting come from the Imperial PRESSURE
        // configuration, which also builds its validator.
        airPressure = new MeasurementValueWrapper<>(new MeasurementValueAccessor<BigDecimal>() {

            @Override
            public BigDecimal getValue() {
                return getExternalConditions().getAirPressureInch();
            }

            @Override
            public void setValue(BigDecimal value) {
                getExternalConditions().updateAirPressureInch(value);
            }
        }, MeasurementValueConfigurations.Imperial.PRESSURE, BigDecimalMeasurementValueValidator.from(MeasurementValueConfigurations.Imperial.PRESSURE), resourceProvider);

        // Temperature in Fahrenheit, validated against the Imperial TEMPERATURE configuration.
        temperature = new MeasurementValueWrapper<>(new MeasurementValueAccessor<BigDecimal>() {

            @Override
            public BigDecimal getValue() {
                return getExternalConditions().getTemperatureFahrenheit();
            }

            @Override
            public void setValue(BigDecimal value) {
                getExternalConditions().updateTemperatureFahrenheit(value);
            }
        }, MeasurementValueConfigurations.Imperial.TEMPERATURE, BigDecimalMeasurementValueValidator.from(MeasurementValueConfigurations.Imperial.TEMPERATURE), resourceProvider);

        // Runs last, once all three fields are assigned, so the map receives these wrappers
        // instead of nulls.
        mapSupportedExternalConditionValues();
    }

    @Override
    public MeasurementValueWrapper<BigDecimal> getSeaLevel() {
        return seaLevel;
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
