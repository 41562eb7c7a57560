/*
 * Base for converters between entities and models. Subclasses supply the single-item conversions,
 * and the list methods here map each element in order into a new list.
 */
package com.pelberio.shared.repositories.converter;

import com.pelberio.shared.repositories.interfaces.EntityConverter;
import com.pelberio.shared.ui.utils.BigDecimalFormat;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class BaseConverter<EntityType, ModelType> implements EntityConverter<EntityType, ModelType> {

    protected BigDecimalFormat bigDecimalFormat = BigDecimalFormat.getInstance(Locale.ENGLISH);

    public BaseConverter() {
        // Replaces the format created by the field initializer and allows up to 50 fraction
        // digits, so decimals formatted by subclasses use English separators and keep that many
        // digits.
        bigDecimalFormat = BigDecimalFormat.getInstance(Locale.ENGLISH);
        bigDecimalFormat.setMaximumFractionDigits(50);
    }

    @Override
    public List<EntityType> convertToEntities(List<ModelType> models) {
        // A null list yields null, not an empty list, and null elements are handed to
        // convertToEntity unchanged.
        if (models == null) {
            return null;
        }

        final List<EntityType> result = new ArrayList<>();
        for (final ModelType model : models) {
            result.add(convertToEntity(model));
        }

        return result;
    }

    @Override
    public List<ModelType> convertToModels(List<EntityType> entities, boolean flat) {
        // The flat flag is forwarded unchanged to every single-model conversion.
        if (entities == null) {
            return null;
        }

        final List<ModelType> result = new ArrayList<>();
        for (final EntityType entity : entities) {
            result.add(convertToModel(entity, flat));
        }

        return result;
    }
}
