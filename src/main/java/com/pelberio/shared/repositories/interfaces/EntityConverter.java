/*
 * Contract for converting between entity and model types, singly and as lists, with a flat flag
 * passed through whenever models are produced.
 */
package com.pelberio.shared.repositories.interfaces;

import java.util.List;

public interface EntityConverter<EntityType, ModelType> {

    List<EntityType> convertToEntities(List<ModelType> models);

    EntityType convertToEntity(ModelType model);

    List<ModelType> convertToModels(List<EntityType> entities, boolean flat);

    ModelType convertToModel(EntityType entity, boolean flat);
}
