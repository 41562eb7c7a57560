/*
 * Implements a generic repository over DBFlow tables. Each write operation turns the domain model
 * into a BaseModel entity through the injected converter, and the entity then inserts, saves or
 * deletes itself. Reads and the bulk delete query the table given by entityClass. The converter
 * and entity class are set once at construction and used by every call.
 */
package com.pelberio.drsconfigurator.repositories.base;

import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.pelberio.shared.repositories.interfaces.EntityConverter;
import com.pelberio.shared.repositories.interfaces.Repository;

import java.util.List;

public class BaseRepository<EntityType extends BaseModel, ModelType>
        implements Repository<ModelType> {

    private final EntityConverter<EntityType, ModelType> entityConverter;
    private
    Class<EntityType> entityClass;

    public BaseRepository(EntityConverter<EntityType, ModelType> entityConverter, Class<EntityType> entityClass) {
        this.entityConverter = entityConverter;
        this.entityClass = entityClass;
    }

    @Override
    public ModelType create(ModelType object) {
        EntityType entity = entityConverter.convertToEntity(object);
        entity.insert();
        // Converts back from the inserted entity with skipChildren false, so the caller gets a new
        // model built from what was stored, including its children, rather than the object passed
        // in.
        return entityConverter.convertToModel(entity, false);
    }

    @Override
    public List<ModelType> readAll(boolean skipChildren) {
        // Selects every row of the entity table with no filter or ordering, then converts the
        // whole list in a single call that applies skipChildren.
        List<EntityType> entities = new Select().from(entityClass).queryList();
        List<ModelType> models = entityConverter.convertToModels(entities, skipChildren);
        return models;
    }

    @Override
    public void save(ModelType object) {
        EntityType entity = entityConverter.convertToEntity(object);
        // DBFlow's save inserts the row if it does not exist and updates it otherwise, so this
        // also works for new objects.
        entity.save();
    }

    @Override
    public void delete(ModelType object) {
        EntityType entity = entityConverter.convertToEntity(object);
        entity.delete();
    }

    @Override
    public void deleteAll() {
        // Issues a DELETE with no WHERE clause, which removes every row of the table in one
        // statement.
        new Delete().from(entityClass).query();
    }

    public EntityConverter<EntityType, ModelType> getEntityConverter() {
        return entityConverter;
    }

}
