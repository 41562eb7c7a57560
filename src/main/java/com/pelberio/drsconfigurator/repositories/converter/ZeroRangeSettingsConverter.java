/*
 * Converts the zero range distance between entity and model. Metres and yards are stored as
 * separate text values through bigDecimalFormat and parsed back when reading.
 */
package com.pelberio.drsconfigurator.repositories.converter;

import com.pelberio.drsconfigurator.entities.configuration.ZeroRangeSettingsEntity;
import com.pelberio.shared.models.configuration.ZeroRangeSettings;
import com.pelberio.shared.repositories.converter.BaseConverter;

public class ZeroRangeSettingsConverter extends BaseConverter<ZeroRangeSettingsEntity, ZeroRangeSettings> {

    @Override
    public ZeroRangeSettingsEntity convertToEntity(ZeroRangeSettings model) {
        if (model == null) {
            return null;
        }

        ZeroRangeSettingsEntity entity = new ZeroRangeSettingsEntity(model.getId());
        // A null model yields null, while reading a null entity below gives a default object, so
        // the two directions are not symmetric.
        entity.setDistanceMeters(bigDecimalFormat.format(model.getDistanceMeters()));
        entity.setDistanceYards(bigDecimalFormat.format(model.getDistanceYards()));

        return entity;
    }

    @Override
    public ZeroRangeSettings convertToModel(ZeroRangeSettingsEntity entity, boolean deep) {
        if (entity == null) {
            // Returns a default ZeroRangeSettings instead of null, so the configuration model
            // still receives zero range settings. The deep flag is not used.
            return new ZeroRangeSettings();
        }

        ZeroRangeSettings model = new ZeroRangeSettings(entity.getId());
        model.updateDistanceMeters(bigDecimalFormat.parseNumber(entity.getDistanceMeters()), false);
        model.updateDistanceYards(bigDecimalFormat.parseNumber(entity.getDistanceYards()), false);


        return model;
    }
}
