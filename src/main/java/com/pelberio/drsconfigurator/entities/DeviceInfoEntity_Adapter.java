/*
 * Maps DeviceInfoEntity objects to and from the DeviceInfoEntity SQLite table for DBFlow: model
 * fields go out through ContentValues or positional statement bindings, and come back from a
 * Cursor. Every binding method follows one column order, id, configuration foreign key,
 * identifier, name, address, deviceType, which must match the two INSERT strings near the end. The
 * id column is at once the auto-increment key, the primary-key condition and the single caching
 * column, so save, insert and update refresh a model cache keyed by id while delete evicts from
 * it. The configuration reference is stored as a bare id inside a ForeignKeyContainer rather than
 * as a loaded object.
 */
package com.pelberio.drsconfigurator.entities;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.queriable.CacheableListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.CacheableModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.ListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleModelLoader;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.pelberio.drsconfigurator.entities.configuration.DeviceConfigurationEntity;

public final class DeviceInfoEntity_Adapter extends ModelAdapter<DeviceInfoEntity> {

    /**
     * Creates an instance of adapter for {@link DeviceInfoEntity}
     */
    public DeviceInfoEntity_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<DeviceInfoEntity> getModelClass() {
        return DeviceInfoEntity.class;
    }

    @Override
    public final void updateAutoIncrement(DeviceInfoEntity model, Number id) {
        // Receives the key the database generated on insert; longValue accepts any Number type and
        // stores it in the long id field.
        model.id = id.longValue();
    }

    @Override
    public final Number getAutoIncrementingId(DeviceInfoEntity model) {
        // A model that was never inserted reports 0 here, which exists treats as not present.
        return model.id;
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return DeviceInfoEntity_Table.getAllColumnProperties();
    }

    @Override
    public final SingleModelLoader createSingleModelLoader() {
        // Both loaders are cache-aware, so a query may return the instance already held in the
        // model cache for that id instead of a fresh object.
        return new CacheableModelLoader<>(getModelClass());
    }

    @Override
    public final ListModelLoader createListModelLoader() {
        return new CacheableListModelLoader<>(getModelClass());
    }

    @Override
    public final Object[] getCachingColumnValuesFromModel(Object[] values, DeviceInfoEntity model) {
        // Only one caching column is declared below, so slot 0 alone forms the cache key.
        values[0] = model.id;
        return values;
    }

    @Override
    public final Object[] getCachingColumnValuesFromCursor(Object[] values, Cursor cursor) {
        // Unlike loadFromCursor, no -1 or NULL check is made, so the cursor passed here must
        // contain the id column.
        values[0] = cursor.getLong(cursor.getColumnIndex("id"));
        return values;
    }

    @Override
    public final String[] createCachingColumns() {
        return new String[]{
                "`id`"};
    }

    @Override
    public final void reloadRelationships(DeviceInfoEntity model, Cursor cursor) {
        // Only the referenced id is read; the related DeviceConfigurationEntity is not loaded,
        // just represented by a container holding its key.
        int index_deviceConfigurationEntityForeignKeyContainer = cursor.getColumnIndex("deviceConfigurationEntityForeignKeyContainer_id");
        if (index_deviceConfigurationEntityForeignKeyContainer != -1 && !cursor.isNull(index_deviceConfigurationEntityForeignKeyContainer)) {
            model.deviceConfigurationEntityForeignKeyContainer = new ForeignKeyContainer<>(DeviceConfigurationEntity.class);
            ((ForeignKeyContainer<DeviceConfigurationEntity>) model.deviceConfigurationEntityForeignKeyContainer)
                    .put("id", Long.valueOf(cursor.getLong(index_deviceConfigurationEntityForeignKeyContainer)));
        } else {
            // A missing column or a NULL value clears the reference, whereas loadFromCursor leaves
            // the field as it was in that case.
            model.deviceConfigurationEntityForeignKeyContainer = null;
        }
    }

    @Override
    public final void bindToInsertValues(ContentValues values, DeviceInfoEntity model) {
        // getLngValue("id") reads the referenced configuration's key from the container; for
        // example, a container holding id 7 writes 7 to the _id column.
        if (model.deviceConfigurationEntityForeignKeyContainer != null) {
            values.put(DeviceInfoEntity_Table.deviceConfigurationEntityForeignKeyContainer_id.getCursorKey(), model.deviceConfigurationEntityForeignKeyContainer.getLngValue("id"));
        } else {
            // Writes SQL NULL under the backquoted literal column name when no configuration
            // reference is set.
            values.putNull("`deviceConfigurationEntityForeignKeyContainer_id`");
        }
        // Each optional text column is written as NULL rather than omitted, so an update also
        // overwrites an earlier value with NULL.
        if (model.getIdentifier() != null) {
            values.put(DeviceInfoEntity_Table.identifier.getCursorKey(), model.getIdentifier());
        } else {
            values.putNull(DeviceInfoEntity_Table.identifier.getCursorKey());
        }
        if (model.getName() != null) {
            values.put(DeviceInfoEntity_Table.name.getCursorKey(), model.getName());
        } else {
            values.putNull(DeviceInfoEntity_Table.name.getCursorKey());
        }
        if (model.getAddress() != null) {
            values.put(DeviceInfoEntity_Table.address.getCursorKey(), model.getAddress());
        } else {
            values.putNull(DeviceInfoEntity_Table.address.getCursorKey());
        }
        if (model.getDeviceType() != null) {
            values.put(DeviceInfoEntity_Table.deviceType.getCursorKey(), model.getDeviceType());
        } else {
            values.putNull(DeviceInfoEntity_Table.deviceType.getCursorKey());
        }
    }

    @Override
    public final void bindToContentValues(ContentValues values, DeviceInfoEntity model) {
        // id is added only here; bindToInsertValues leaves it out so that an insert lets SQLite
        // assign the key.
        values.put(DeviceInfoEntity_Table.id.getCursorKey(), model.id);
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, DeviceInfoEntity model, int start) {
        // Positions are offset by start: with start 0 they fill placeholders 1 to 5 of
        // getInsertStatementQuery, with start 1 they fill 2 to 6 of getCompiledStatementQuery
        // after id; identifier, for instance, goes to 2 + 0 = 2 or 2 + 1 = 3.
        if (model.deviceConfigurationEntityForeignKeyContainer != null) {
            statement.bindLong(1 + start, model.deviceConfigurationEntityForeignKeyContainer.getLngValue("id"));
        } else {
            statement.bindNull(1 + start);
        }
        if (model.getIdentifier() != null) {
            statement.bindString(2 + start, model.getIdentifier());
        } else {
            statement.bindNull(2 + start);
        }
        if (model.getName() != null) {
            statement.bindString(3 + start, model.getName());
        } else {
            statement.bindNull(3 + start);
        }
        if (model.getAddress() != null) {
            statement.bindString(4 + start, model.getAddress());
        } else {
            statement.bindNull(4 + start);
        }
        if (model.getDeviceType() != null) {
            statement.bindString(5 + start, model.getDeviceType());
        } else {
            statement.bindNull(5 + start);
        }
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, DeviceInfoEntity model) {
        // id takes placeholder 1 and start 1 shifts the rest, so changing the column order here
        // requires the same change in getCompiledStatementQuery.
        statement.bindLong(1, model.id);
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final String getCreationQuery() {
        // The foreign key cascades on delete, so removing a referenced configuration row also
        // removes its device rows where SQLite enforces foreign keys; changes to the referenced id
        // are not propagated.
        return "CREATE TABLE IF NOT EXISTS `DeviceInfoEntity`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`deviceConfigurationEntityForeignKeyContainer_id` INTEGER,`identifier` TEXT,`name` TEXT,`address` TEXT,`deviceType` TEXT, FOREIGN KEY(`deviceConfigurationEntityForeignKeyContainer_id`) REFERENCES " + FlowManager.getTableName(DeviceConfigurationEntity.class) + "(`id`) ON UPDATE NO ACTION ON DELETE CASCADE);";
    }

    @Override
    public final void loadFromCursor(Cursor cursor, DeviceInfoEntity model) {
        // Each column is looked up by name and skipped when absent, so partial projections load
        // without error; a NULL or missing id becomes 0.
        int index_id = cursor.getColumnIndex("id");
        if (index_id != -1 && !cursor.isNull(index_id)) {
            model.id = cursor.getLong(index_id);
        } else {
            model.id = 0;
        }

        int index_deviceConfigurationEntityForeignKeyContainer = cursor.getColumnIndex("deviceConfigurationEntityForeignKeyContainer_id");
        // There is no else branch: when the column is absent or NULL, the reference already on the
        // model is kept.
        if (index_deviceConfigurationEntityForeignKeyContainer != -1 && !cursor.isNull(index_deviceConfigurationEntityForeignKeyContainer)) {
            model.deviceConfigurationEntityForeignKeyContainer = new ForeignKeyContainer<>(DeviceConfigurationEntity.class);
            ((ForeignKeyContainer<DeviceConfigurationEntity>) model.deviceConfigurationEntityForeignKeyContainer).put("id", Long.valueOf(cursor.getLong(index_deviceConfigurationEntityForeignKeyContainer)));
        }

        // Absent or NULL text columns are explicitly set to null, so a reused model does not keep
        // text from an earlier row.
        int index_identifier = cursor.getColumnIndex("identifier");
        if (index_identifier != -1 && !cursor.isNull(index_identifier)) {
            model.setIdentifier(cursor.getString(index_identifier));
        } else {
            model.setIdentifier(null);
        }

        int index_name = cursor.getColumnIndex("name");
        if (index_name != -1 && !cursor.isNull(index_name)) {
            model.setName(cursor.getString(index_name));
        } else {
            model.setName(null);
        }

        int index_address = cursor.getColumnIndex("address");
        if (index_address != -1 && !cursor.isNull(index_address)) {
            model.setAddress(cursor.getString(index_address));
        } else {
            model.setAddress(null);
        }

        int index_deviceType = cursor.getColumnIndex("deviceType");
        if (index_deviceType != -1 && !cursor.isNull(index_deviceType)) {
            model.setDeviceType(cursor.getString(index_deviceType));
        } else {
            model.setDeviceType(null);
        }
    }

    @Override
    public final boolean exists(DeviceInfoEntity model, DatabaseWrapper wrapper) {
        // The id > 0 test short-circuits, so a model that was never saved returns false without a
        // query; otherwise rows matching its id are counted.
        return model.id > 0
                && new Select(Method.count())
                .from(DeviceInfoEntity.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
    }

    @Override
    public final com.raizlabs.android.dbflow.sql.language.ConditionGroup getPrimaryConditionClause(DeviceInfoEntity model) {
        ConditionGroup clause = ConditionGroup.clause();
        // The primary key is id alone, so this clause selects at most one row.
        clause.and(DeviceInfoEntity_Table.id.eq(model.id));
        return clause;
    }

    @Override
    public final void delete(DeviceInfoEntity model) {
        // Evicts by the same id-based caching key that save, insert and update use when adding.
        getModelCache().removeModel(getCachingId(model));
        super.delete(model);
    }

    @Override
    public final void save(DeviceInfoEntity model) {
        super.save(model);
        // The model is cached after the write, so the key reflects an id assigned during an
        // insert.
        getModelCache().addModel(getCachingId(model), model);
    }

    @Override
    public final void insert(DeviceInfoEntity model) {
        super.insert(model);
        getModelCache().addModel(getCachingId(model), model);
    }

    @Override
    public final void update(DeviceInfoEntity model) {
        super.update(model);
        getModelCache().addModel(getCachingId(model), model);
    }

    @Override
    public final DeviceInfoEntity newInstance() {
        return new DeviceInfoEntity();
    }

    @Override
    public final BaseProperty getProperty(String name) {
        return DeviceInfoEntity_Table.getProperty(name);
    }

    @Override
    public final boolean cachingEnabled() {
        // Turns on the id-keyed model cache used by the loaders and by the save, insert, update
        // and delete overrides above.
        return true;
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Six placeholders including id, filled by bindToStatement.
        return "INSERT INTO `DeviceInfoEntity`(`id`,`deviceConfigurationEntityForeignKeyContainer_id`,`identifier`,`name`,`address`,`deviceType`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String getInsertStatementQuery() {
        // Five placeholders without id, filled by bindToInsertStatement with start 0, so the
        // database assigns id.
        return "INSERT INTO `DeviceInfoEntity`(`deviceConfigurationEntityForeignKeyContainer_id`,`identifier`,`name`,`address`,`deviceType`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String getTableName() {
        return "`DeviceInfoEntity`";
    }
}
