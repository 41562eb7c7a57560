/*
 * Maps an ammunition manufacturer, identified by name, between model and entity together with its
 * ammunition list. In both directions each list item is handed to the ammunition converter.
 */
package com.pelberio.drsconfigurator.repositories.converter;

import com.pelberio.drsconfigurator.entities.AmmunitionManufacturerEntity;
import com.pelberio.shared.models.AmmunitionManufacturer;
import com.pelberio.shared.repositories.converter.BaseConverter;

/**
 * converts {@link AmmunitionManufacturerEntity} and {@link AmmunitionManufacturer}
 */
@Deprecated
@kotlin.Deprecated(message = "Convert to entity mapping extensions.")
public class AmmunitionManufacturerConverter extends BaseConverter<AmmunitionManufacturerEntity, AmmunitionManufacturer> {

    @Override
    public AmmunitionManufacturerEntity convertToEntity(AmmunitionManufacturer ammunitionManufacturer) {
        if(ammunitionManufacturer==null) return null;
        AmmunitionManufacturerEntity ammunitionManufacturerEntity = new AmmunitionManufacturerEntity(ammunitionManufacturer.getName());
        ammunitionManufacturerEntity.setName(ammunitionManufacturer.getName());

        // Each ammunition item is converted to an entity without a manufacturer link, so this call
        // does not come back to this converter.
        ammunitionManufacturerEntity.setAmmunition(new AmmunitionConverter().convertToEntities(ammunitionManufacturer.getAmmunition()));
        return ammunitionManufacturerEntity;
    }

    @Override
    public AmmunitionManufacturer convertToModel(AmmunitionManufacturerEntity ammunitionManufacturerEntity, boolean skipChildren) {
        if(ammunitionManufacturerEntity==null) return null;
        AmmunitionManufacturer ammunitionManufacturer = new AmmunitionManufacturer(ammunitionManufacturerEntity.getName());
        ammunitionManufacturer.setName(ammunitionManufacturerEntity.getName());
        // With skipChildren true the ammunition list is not touched and keeps the model's default.
        // This is the path the ammunition converter uses when it attaches a manufacturer to an
        // ammunition.
        if (!skipChildren) {
            ammunitionManufacturer.setAmmunition(new AmmunitionConverter().convertToModels(ammunitionManufacturerEntity.getAmmunition(), skipChildren));
        }
        return ammunitionManufacturer;
    }
}
