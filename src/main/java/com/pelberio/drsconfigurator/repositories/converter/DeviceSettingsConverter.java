/*
 * Converts the five display settings between entity and model. Writing stores each setting's
 * getValue result, and reading rebuilds each setting with its type's valueOf from the stored
 * value. The deep flag is ignored, and a null input yields null in both directions.
 */
package com.pelberio.drsconfigurator.repositories.converter;

import com.pelberio.drsconfigurator.entities.configuration.DeviceSettingsEntity;
import com.pelberio.drsconfigurator.models.configuration.settings.DeviceSettings;
import com.pelberio.drsconfigurator.models.configuration.settings.DisplayDuration;
import com.pelberio.drsconfigurator.models.configuration.settings.KnockDownPower;
import com.pelberio.drsconfigurator.models.configuration.settings.PointWidth;
import com.pelberio.drsconfigurator.models.configuration.settings.StrokeWidth;
import com.pelberio.drsconfigurator.models.configuration.settings.WindForce;
import com.pelberio.shared.repositories.converter.BaseConverter;

public class DeviceSettingsConverter extends BaseConverter<DeviceSettingsEntity, DeviceSettings> {

    @Override
    public DeviceSettingsEntity convertToEntity(DeviceSettings model) {
        if (model == null) {
            return null;
        }

        DeviceSettingsEntity entity = new DeviceSettingsEntity(model.getId());
        // A null setting is skipped instead of failing on getValue. That entity field is left at
        // whatever value a new entity starts with.
        if (model.getKnockDownPower() != null) {
            entity.setKnockDownPower(model.getKnockDownPower().getValue());
        }

        if (model.getWindForce() != null) {
            entity.setWindForce(model.getWindForce().getValue());
        }

        if (model.getDisplayDuration() != null) {
            entity.setDisplayDuration(model.getDisplayDuration().getValue());
        }

        if (model.getStrokeWidth() != null) {
            entity.setStrokeWidth(model.getStrokeWidth().getValue());
        }

        if (model.getPointWidth() != null) {
            entity.setPointWidth(model.getPointWidth().getValue());
        }


        return entity;
    }

    @Override
    public DeviceSettings convertToModel(DeviceSettingsEntity entity, boolean deep) {
        if (entity == null) {
            return null;
        }

        DeviceSettings model = new DeviceSettings(entity.getId());
        // There are no null checks on this side: every stored value goes straight to valueOf. What
        // a setting skipped on write turns into therefore depends on the entity's initial value
        // and on how that valueOf handles it.
        model.setKnockDownPower(KnockDownPower.valueOf(entity.getKnockDownPower()));
        model.setWindForce(WindForce.valueOf(entity.getWindForce()));
        model.setDisplayDuration(DisplayDuration.valueOf(entity.getDisplayDuration()));
        model.setStrokeWidth(StrokeWidth.valueOf(entity.getStrokeWidth()));
        model.setPointWidth(PointWidth.valueOf(entity.getPointWidth()));

        return model;
    }
}
