/*
 * Converts external conditions (altitude, temperature, air pressure and humidity) between entity
 * and model. Altitude, temperature and air pressure are each kept in both metric and imperial
 * units. All of those are stored as text formatted by bigDecimalFormat and parsed back on reading,
 * while humidity is copied as it is.
 */
package com.pelberio.drsconfigurator.repositories.converter;

import com.pelberio.drsconfigurator.entities.configuration.ExternalConditionsEntity;
import com.pelberio.shared.models.configuration.ExternalConditions;
import com.pelberio.shared.repositories.converter.BaseConverter;

public class ExternalConditionsConverter extends BaseConverter<ExternalConditionsEntity, ExternalConditions> {

    @Override
    public ExternalConditionsEntity convertToEntity(ExternalConditions model) {
        if (model == null) {
            return null;
        }

        ExternalConditionsEntity entity = new ExternalConditionsEntity(model.getId());
        // Both units are written independently, and reading restores each one from its own text.
        // No conversion between units happens in this class.
        entity.setSeaLevelMeters(bigDecimalFormat.format(model.getSeaLevelMeters()));
        entity.setSeaLevelFeet(bigDecimalFormat.format(model.getSeaLevelFeet()));
        entity.setTemperatureCelsius(bigDecimalFormat.format(model.getTemperatureCelsius()));
        entity.setTemperatureFahrenheit(bigDecimalFormat.format(model.getTemperatureFahrenheit()));
        entity.setAirPressureMBar(bigDecimalFormat.format(model.getAirPressureMBar()));
        entity.setAirPressureInch(bigDecimalFormat.format(model.getAirPressureInch()));
        // Humidity skips the number formatting and is passed through unchanged.
        entity.setHumidityPercentage(model.getHumidityPercentage());

        return entity;
    }

    @Override
    public ExternalConditions convertToModel(ExternalConditionsEntity entity, boolean deep) {
        // A missing entity gives a fresh default ExternalConditions rather than null, so the
        // configuration model still receives an object. The deep flag is not used.
        if (entity == null) {
            return new ExternalConditions();
        }

        ExternalConditions model = new ExternalConditions(entity.getId());
        model.updateSeaLevelMeters(bigDecimalFormat.parseNumber(entity.getSeaLevelMeters()), false);
        model.updateSeaLevelFeet(bigDecimalFormat.parseNumber(entity.getSeaLevelFeet()), false);
        model.updateTemperatureCelsius(bigDecimalFormat.parseNumber(entity.getTemperatureCelsius()), false);
        model.updateTemperatureFahrenheit(bigDecimalFormat.parseNumber(entity.getTemperatureFahrenheit()), false);
        model.updateAirPressureMBar(bigDecimalFormat.parseNumber(entity.getAirPressureMBar()), false);
        model.updateAirPressureInch(bigDecimalFormat.parseNumber(entity.getAirPressureInch()), false);
        model.setHumidityPercentage(entity.getHumidityPercentage());

        return model;
    }
}
