/*
 * Converts the scope mount's sight height between entity and model. Centimetres and inches are
 * kept as two separate text values, formatted and parsed through bigDecimalFormat.
 */
package com.pelberio.drsconfigurator.repositories.converter;

import com.pelberio.drsconfigurator.entities.configuration.RifleScopeMountEntity;
import com.pelberio.shared.models.configuration.RifleScopeMount;
import com.pelberio.shared.repositories.converter.BaseConverter;

public class RifleScopeMountConverter extends BaseConverter<RifleScopeMountEntity, RifleScopeMount> {

    @Override
    public RifleScopeMountEntity convertToEntity(RifleScopeMount model) {
        if (model == null) {
            return null;
        }

        RifleScopeMountEntity entity = new RifleScopeMountEntity(model.getId());
        entity.setSightHeightCentimeters(bigDecimalFormat.format(model.getSightHeightCentimeters()));
        entity.setSightHeightInch(bigDecimalFormat.format(model.getSightHeightInch()));
        return entity;
    }

    @Override
    public RifleScopeMount convertToModel(RifleScopeMountEntity entity, boolean deep) {
        if (entity == null) {
            // A missing entity gives a default RifleScopeMount instead of null, so the
            // configuration model still receives a mount. The deep flag is not used.
            return new RifleScopeMount();
        }

        RifleScopeMount model = new RifleScopeMount(entity.getId());
        // Each unit is restored from its own stored text; neither is recalculated from the other
        // here.
        model.updateSightHeightCentimeters(bigDecimalFormat.parseNumber(entity.getSightHeightCentimeters()), false);
        model.updateSightHeightInch(bigDecimalFormat.parseNumber(entity.getSightHeightInch()), false);

        return model;
    }
}
