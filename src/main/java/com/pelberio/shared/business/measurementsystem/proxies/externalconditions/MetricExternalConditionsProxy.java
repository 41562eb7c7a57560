/*
 * Metric variant of the external conditions proxy. It binds the sea level, air pressure and
 * temperature wrappers to the model's meters, millibar and Celsius fields. Each uses a BigDecimal
 * validator built from the matching Metric configuration. Construction order matters: the base
 * constructor runs first, then the three wrappers are assigned, and the supported-type map is
 * filled last so that display and validation find non-null wrappers.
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

public class MetricExternalConditionsProxy extends ExternalConditionsProxy {

    private final MeasurementValueWrapper<BigDecimal> seaLevel;

    private final MeasurementValueWrapper<BigDecimal> airPressure;

    private final MeasurementValueWrapper<BigDecimal> temperature;

    public MetricExternalConditionsProxy(
            ExternalConditions externalConditions,
            ResourceProvider resourceProvider,
            List<ExternalConditionType> supportedExternalConditionTypes
    ) {
        // The base constructor keeps the model and builds humidity before any metric wrapper
        // exists.
        super(externalConditions, resourceProvider, supportedExternalConditionTypes);

        // The accessor fetches the model through getExternalConditions on each call and writes
        // meters through the model's update method, so the wrapper holds no copy of the value.
        this.seaLevel = new MeasurementValueWrapper<>(new MeasurementValueAccessor<BigDecimal>() {

            @Override
            public BigDecimal getValue() {
                return getExternalConditions().getSeaLevelMeters();
            }

            @Override
            public void setValue(BigDecimal value) {
                getExternalConditions().updateSeaLevelMeters(value);
            }
        }, MeasurementValueConfigurations.Metric.SEA_LEVEL, BigDecimalMeasurementValueValidator.from(MeasurementValueConfigurations.Metric.SEA_LEVEL), resourceProvider);

        // Millibar pressure, with range and formatting from the Metric PRESSURE configuration
        // shared by the wrapper and its validator.
        this.airPressure = new MeasurementValueWrapper<>(new MeasurementValueAccessor<BigDecimal>() {
            @Override
            public BigDecimal getValue() {
                return getExternalConditions().getAirPressureMBar();
            }

            @Override
            public void setValue(BigDecimal value) {
                getExternalConditions().updateAirPressureMBar(value);
            }
        }, MeasurementValueConfigurations.Metric.PRESSURE, BigDecimalMeasurementValueValidator.from(MeasurementValueConfigurations.Metric.PRESSURE), resourceProvider);

        // Celsius temperature, checked against the Metric TEMPERATURE configuration.
        this.temperature = new MeasurementValueWrapper<>(new MeasurementValueAccessor<BigDecimal>() {
            @Override
            public BigDecimal getValue() {
                return getExternalConditions().getTemperatureCelsius();
            }

            @Override
            public void setValue(BigDecimal value) {
                getExternalConditions().updateTemperatureCelsius(value);
            }
        }, MeasurementValueConfigurations.Metric.TEMPERATURE, BigDecimalMeasurementValueValidator.from(MeasurementValueConfigurations.Metric.TEMPERATURE), resourceProvider);

        // Must stay after the three assignments above; moving it earlier would map null wrappers.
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
