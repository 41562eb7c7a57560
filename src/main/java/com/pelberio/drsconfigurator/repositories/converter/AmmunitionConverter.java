/*
 * Maps a single ammunition model to its database entity and back, keyed by external id. The shared
 * ballistic fields are copied by the base class.
 */
package com.pelberio.drsconfigurator.repositories.converter;

import com.pelberio.drsconfigurator.entities.AmmunitionEntity;
import com.pelberio.shared.models.Ammunition;

/**
 * converts between {@link AmmunitionEntity} and {@link Ammunition}.
 * To avoid recursion, the manufacturer of an {@link Ammunition} is populated without its ammunition list.
 */
@Deprecated
@kotlin.Deprecated(message = "Convert to entity mapping extensions.")
public class AmmunitionConverter
        extends BaseAmmunitionConverter<AmmunitionEntity, Ammunition>
{


    @Override
    public AmmunitionEntity convertToEntity(Ammunition ammunition) {
        if(ammunition==null) return null;
        // The entity is built around the external id, and no manufacturer is set on it here, so
        // converting a manufacturer's ammunition list never loops back.
        AmmunitionEntity entity = new AmmunitionEntity(ammunition.getExternalId());
        super.convertToEntity(ammunition, entity);
        return entity;
    }

    @Override
    public Ammunition convertToModel(AmmunitionEntity ammunitionEntity, boolean skipChildren) {
        if(ammunitionEntity == null) return null;
        Ammunition ammunition = new Ammunition(ammunitionEntity.getExternalId());
        super.convertToModel(ammunitionEntity, ammunition);
        // Always passes skipChildren true, whatever this method received, so the manufacturer
        // comes back without its ammunition list. Without this, converting the manufacturer would
        // call back into this class and recurse.
        ammunition.setManufacturer(new AmmunitionManufacturerConverter().convertToModel(ammunitionEntity.getManufacturer(), true));
        return ammunition;
    }
}
