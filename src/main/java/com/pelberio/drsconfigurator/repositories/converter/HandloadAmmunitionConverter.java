/*
 * Converts handload ammunition between entity and model. BaseAmmunitionConverter copies the fields
 * shared by all ammunition, and this class then adds the manufacturer.
 */
package com.pelberio.drsconfigurator.repositories.converter;

import com.pelberio.drsconfigurator.entities.HandloadAmmunitionEntity;
import com.pelberio.shared.models.HandloadAmmunition;

public class HandloadAmmunitionConverter extends BaseAmmunitionConverter<HandloadAmmunitionEntity, HandloadAmmunition> {

    @Override
    public HandloadAmmunitionEntity convertToEntity(HandloadAmmunition model) {
        if (model == null) {
            return null;
        }

        // The new entity takes the model's id before the base class fills in the shared fields.
        HandloadAmmunitionEntity entity = new HandloadAmmunitionEntity(model.getId());

        //
        // Convert using base
        //
        super.convertToEntity(model, entity);

        //
        // Convert fields of model
        //
        entity.setManufacturer(model.getManufacturer());

        return entity;
    }

    @Override
    public HandloadAmmunition convertToModel(HandloadAmmunitionEntity entity, boolean deep) {
        // A null entity yields null here, unlike the converters for external conditions, scope
        // mount and zero range. The deep flag is not used.
        if (entity == null) {
            return null;
        }

        HandloadAmmunition model = new HandloadAmmunition(entity.getId());

        //
        // Convert using base
        //
        super.convertToModel(entity, model);

        //
        // Convert fields of entity.
        //
        model.setManufacturer(entity.getManufacturer());

        return model;
    }
}
