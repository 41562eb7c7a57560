/*
 * Adapts an ExternalConditions model into per-condition MeasurementValueWrapper objects so callers
 * can edit, validate and format it. Humidity is built here for every measurement system.
 * Subclasses supply the sea level, air pressure and temperature wrappers and must then call
 * mapSupportedExternalConditionValues, which fills a type-to-wrapper map. getDisplayText and
 * isValid walk that map in the order of the supported type list, so only listed conditions are
 * shown or checked.
 */
package com.pelberio.shared.business.measurementsystem.proxies.externalconditions;

import android.text.TextUtils;

import com.pelberio.shared.business.measurementsystem.MeasurementValueAccessor;
import com.pelberio.shared.business.measurementsystem.MeasurementValueConfigurations;
import com.pelberio.shared.business.measurementsystem.MeasurementValueWrapper;
import com.pelberio.shared.business.measurementsystem.validation.IntegerMeasurementValueValidator;
import com.pelberio.shared.models.configuration.ExternalConditions;
import com.pelberio.shared.ui.configuration.externalconditions.ExternalConditionType;
import com.pelberio.shared.ui.resource.ResourceProvider;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Deprecated
@kotlin.Deprecated(message = "Use new domain models from domain module.")
public abstract class ExternalConditionsProxy {

    /**
     * The model behind every wrapper; the humidity accessor reads and writes it on each call
     * rather than caching the value.
     */
    private final ExternalConditions externalConditions;

    protected final ResourceProvider resourceProvider;

    /**
     * Decides which conditions getDisplayText shows and isValid checks, and in what order; a type
     * listed twice is shown and checked twice.
     */
    private final List<ExternalConditionType> supportedExternalConditionTypes;

    /**
     * Empty until mapSupportedExternalConditionValues runs; a supported type missing here becomes
     * a null entry in getSupportedTypesData.
     */
    private final HashMap<ExternalConditionType, MeasurementValueWrapper> mappedExternalConditionValues = new HashMap<>();

    private final MeasurementValueWrapper<Integer> humidityPercentage;

    public ExternalConditionsProxy(
            ExternalConditions externalConditions,
            ResourceProvider resourceProvider,
            List<ExternalConditionType> supportedExternalConditionTypes
    ) {
        this.externalConditions = externalConditions;
        this.resourceProvider = resourceProvider;
        this.supportedExternalConditionTypes = supportedExternalConditionTypes;
        // Humidity is an Integer percentage in every measurement system, so the base class builds
        // it once and checks it with an integer validator over the HUMIDITY range.
        this.humidityPercentage = new MeasurementValueWrapper<>(new MeasurementValueAccessor<Integer>() {

            @Override
            public Integer getValue() {
                return externalConditions.getHumidityPercentage();
            }

            @Override
            public void setValue(Integer value) {
                externalConditions.setHumidityPercentage(value);
            }
        }, MeasurementValueConfigurations.HUMIDITY, new IntegerMeasurementValueValidator(MeasurementValueConfigurations.HUMIDITY.getRange()), resourceProvider);

    }

    /**
     * A subclass must call this only after assigning its own wrapper fields. Calling it from this
     * constructor would store nulls, because the abstract getters return subclass fields that are
     * not yet set. Running it again overwrites the same four entries.
     */
    protected void mapSupportedExternalConditionValues() {
        mappedExternalConditionValues.put(ExternalConditionType.SEA_LEVEL, getSeaLevel());
        mappedExternalConditionValues.put(ExternalConditionType.AIR_PRESSURE, getAirPressure());
        mappedExternalConditionValues.put(ExternalConditionType.HUMIDITY, getHumidityPercentage());
        mappedExternalConditionValues.put(ExternalConditionType.TEMPERATURE, getTemperature());
    }

    public abstract MeasurementValueWrapper<BigDecimal> getSeaLevel();

    public abstract MeasurementValueWrapper<BigDecimal> getAirPressure();

    public abstract MeasurementValueWrapper<BigDecimal> getTemperature();

    public MeasurementValueWrapper<Integer> getHumidityPercentage() {
        return humidityPercentage;
    }

    public ExternalConditions getExternalConditions() {
        return externalConditions;
    }

    /**
     * Formats each supported wrapper as its string value, a space and its unit, in list order.
     * With TEMPERATURE then HUMIDITY supported, the result is the temperature piece, " · ", then
     * the humidity piece. An empty list gives an empty string.
     */
    public String getDisplayText() {
        List<String> commaSeparatedExternalConditions = new ArrayList<>();

        for (MeasurementValueWrapper wrappedValue : getSupportedTypesData()) {
            commaSeparatedExternalConditions.add(wrappedValue.getStringValue() + " " + wrappedValue.getUnit());
        }

        return TextUtils.join(" \u00B7 ", commaSeparatedExternalConditions);
    }

    /**
     * Stops at the first invalid supported value; an empty supported list counts as valid.
     */
    public boolean isValid() {
        for (MeasurementValueWrapper wrappedValue : getSupportedTypesData()) {
            if (!wrappedValue.isValid()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Looks up each supported type in the map, so it depends on the map being filled. A missing
     * type adds null, and both callers would then throw NullPointerException.
     */
    private List<MeasurementValueWrapper> getSupportedTypesData() {
        ArrayList<MeasurementValueWrapper> supportedExternalConditionValues = new ArrayList<>();
        for (ExternalConditionType externalConditionType : supportedExternalConditionTypes) {
            supportedExternalConditionValues.add(mappedExternalConditionValues.get(externalConditionType));
        }
        return supportedExternalConditionValues;
    }
}
