/*
 * Maps the DeviceInfoEntity table for ModelContainer objects, which hold column values by name
 * instead of in typed fields, following the same column order as the model adapter. The
 * constructor registers each column name with its Java type in columnMap; the binding methods read
 * values by those names and write them into ContentValues or statement positions. loadFromCursor
 * fills a container from a row, toModel turns a container into a new DeviceInfoEntity, and
 * toForeignKeyContainer reduces an entity to its id alone so it can serve as a reference.
 */
package com.pelberio.drsconfigurator.entities;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.container.BaseModelContainer;
import com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer;
import com.raizlabs.android.dbflow.structure.container.ModelContainer;
import com.raizlabs.android.dbflow.structure.container.ModelContainerAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.pelberio.drsconfigurator.entities.configuration.DeviceConfigurationEntity;

public final class DeviceInfoEntity_Container extends ModelContainerAdapter<DeviceInfoEntity> {


    /**
     * Creates an instance of adapter for {@link DeviceInfoEntity}
     *
     * @param databaseDefinition The {@link DatabaseDefinition} associated with this Adapter.
     * @param holder             The {@link DatabaseHolder} associated with this adapter.
     */
    public DeviceInfoEntity_Container(DatabaseHolder holder,
                                      DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // These keys are the names the other methods read with getValue, getLngValue and
        // getStringValue; the foreign reference is keyed by its field name, not by the _id column
        // name used in SQL.
        columnMap.put("id", long.class);
        // Registered as ForeignKeyContainer, so the value stored under this key is a container
        // holding the referenced id.
        columnMap.put("deviceConfigurationEntityForeignKeyContainer", ForeignKeyContainer.class);
        columnMap.put("identifier", String.class);
        columnMap.put("name", String.class);
        columnMap.put("address", String.class);
        columnMap.put("deviceType", String.class);
    }

    @Override
    public final Class<DeviceInfoEntity> getModelClass() {
        return DeviceInfoEntity.class;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, ModelContainer<DeviceInfoEntity, ?> model) {
        // getInstance turns the raw stored value into a container for DeviceConfigurationEntity so
        // its id can be read with getLngValue; a null result is written as NULL.
        Object value_foreignContainer_deviceConfigurationEntityForeignKeyContainer = model.getValue("deviceConfigurationEntityForeignKeyContainer");
        ModelContainer container_deviceConfigurationEntityForeignKeyContainer = model.getInstance(value_foreignContainer_deviceConfigurationEntityForeignKeyContainer, DeviceConfigurationEntity.class);
        if (container_deviceConfigurationEntityForeignKeyContainer != null) {
            values.put(DeviceInfoEntity_Table.deviceConfigurationEntityForeignKeyContainer_id.getCursorKey(), container_deviceConfigurationEntityForeignKeyContainer.getLngValue("id"));
        } else {
            values.putNull("`deviceConfigurationEntityForeignKeyContainer_id`");
        }
        // String columns are read with getStringValue and written as NULL when it returns null,
        // the same way the model adapter treats null getters.
        String value_typeConverter_identifierString = model.getStringValue("identifier");
        if (value_typeConverter_identifierString != null) {
            values.put(DeviceInfoEntity_Table.identifier.getCursorKey(), value_typeConverter_identifierString);
        } else {
            values.putNull(DeviceInfoEntity_Table.identifier.getCursorKey());
        }
        String value_typeConverter_nameString = model.getStringValue("name");
        if (value_typeConverter_nameString != null) {
            values.put(DeviceInfoEntity_Table.name.getCursorKey(), value_typeConverter_nameString);
        } else {
            values.putNull(DeviceInfoEntity_Table.name.getCursorKey());
        }
        String value_typeConverter_addressString = model.getStringValue("address");
        if (value_typeConverter_addressString != null) {
            values.put(DeviceInfoEntity_Table.address.getCursorKey(), value_typeConverter_addressString);
        } else {
            values.putNull(DeviceInfoEntity_Table.address.getCursorKey());
        }
        String value_typeConverter_deviceTypeString = model.getStringValue("deviceType");
        if (value_typeConverter_deviceTypeString != null) {
            values.put(DeviceInfoEntity_Table.deviceType.getCursorKey(), value_typeConverter_deviceTypeString);
        } else {
            values.putNull(DeviceInfoEntity_Table.deviceType.getCursorKey());
        }
    }

    @Override
    public final void bindToContentValues(ContentValues values, ModelContainer<DeviceInfoEntity, ?> model) {
        // id is bound only here; the insert variant leaves it out so the database generates it.
        values.put(DeviceInfoEntity_Table.id.getCursorKey(), model.getLngValue("id"));
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, ModelContainer<DeviceInfoEntity, ?> model, int start) {
        // Positions follow start: with start 0 they fill placeholders 1 to 5 of the five-column
        // insert, and with start 1 they follow id, so deviceType lands at 5 + 1 = 6.
        Object value_foreignContainer_deviceConfigurationEntityForeignKeyContainer = model.getValue("deviceConfigurationEntityForeignKeyContainer");
        ModelContainer container_deviceConfigurationEntityForeignKeyContainer = model.getInstance(value_foreignContainer_deviceConfigurationEntityForeignKeyContainer, DeviceConfigurationEntity.class);
        if (container_deviceConfigurationEntityForeignKeyContainer != null) {
            statement.bindLong(1 + start, container_deviceConfigurationEntityForeignKeyContainer.getLngValue("id"));
        } else {
            statement.bindNull(1 + start);
        }
        String value_typeConverter_identifierString = model.getStringValue("identifier");
        if (value_typeConverter_identifierString != null) {
            statement.bindString(2 + start, value_typeConverter_identifierString);
        } else {
            statement.bindNull(2 + start);
        }
        String value_typeConverter_nameString = model.getStringValue("name");
        if (value_typeConverter_nameString != null) {
            statement.bindString(3 + start, value_typeConverter_nameString);
        } else {
            statement.bindNull(3 + start);
        }
        String value_typeConverter_addressString = model.getStringValue("address");
        if (value_typeConverter_addressString != null) {
            statement.bindString(4 + start, value_typeConverter_addressString);
        } else {
            statement.bindNull(4 + start);
        }
        String value_typeConverter_deviceTypeString = model.getStringValue("deviceType");
        if (value_typeConverter_deviceTypeString != null) {
            statement.bindString(5 + start, value_typeConverter_deviceTypeString);
        } else {
            statement.bindNull(5 + start);
        }
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, ModelContainer<DeviceInfoEntity, ?> model) {
        // Placeholder 1 takes id and the shift of 1 places the other columns at 2 through 6,
        // matching the six-column compiled insert.
        statement.bindLong(1, model.getLngValue("id"));
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final boolean exists(ModelContainer<DeviceInfoEntity, ?> model, DatabaseWrapper wrapper) {
        // The id is read from the container; a value of 0 or less short-circuits to false without
        // running the count query.
        return model.getLngValue("id") > 0
                && new Select(Method.count())
                .from(DeviceInfoEntity.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(ModelContainer<DeviceInfoEntity, ?> model) {
        com.raizlabs.android.dbflow.sql.language.ConditionGroup clause = com.raizlabs.android.dbflow.sql.language.ConditionGroup.clause();
        // Filters on id alone, so at most one row can match.
        clause.and(DeviceInfoEntity_Table.id.eq(model.getLngValue("id")));
        return clause;
    }

    @Override
    public final DeviceInfoEntity toModel(ModelContainer<DeviceInfoEntity, ?> model) {
        // Builds a new entity on each call; text fields are copied exactly as getStringValue
        // returns them, nulls included.
        DeviceInfoEntity object = new DeviceInfoEntity();
        object.id = model.getLngValue("id");
        Object value_foreignContainer_deviceConfigurationEntityForeignKeyContainer = model.getValue("deviceConfigurationEntityForeignKeyContainer");
        BaseModelContainer container_deviceConfigurationEntityForeignKeyContainer = model.getInstance(value_foreignContainer_deviceConfigurationEntityForeignKeyContainer, DeviceConfigurationEntity.class);
        // The reference is set only when getInstance yields a container; otherwise the new
        // entity's reference field is left unset.
        if (container_deviceConfigurationEntityForeignKeyContainer != null) {
            // Wraps the nested container in a ForeignKeyContainer rather than loading the
            // DeviceConfigurationEntity it refers to.
            object.deviceConfigurationEntityForeignKeyContainer = new ForeignKeyContainer<>(container_deviceConfigurationEntityForeignKeyContainer);
        }
        object.setIdentifier(model.getStringValue("identifier"));
        object.setName(model.getStringValue("name"));
        object.setAddress(model.getStringValue("address"));
        object.setDeviceType(model.getStringValue("deviceType"));
        return object;
    }

    @Override
    public final void loadFromCursor(Cursor cursor, ModelContainer<DeviceInfoEntity, ?> model) {
        int index_id = cursor.getColumnIndex("id");
        // A column that is absent from the cursor or NULL is handled with putDefault instead of
        // put, so partial projections load without error.
        if (index_id != -1 && !cursor.isNull(index_id)) {
            model.put("id", cursor.getLong(index_id));
        } else {
            model.putDefault("id");
        }

        int index_deviceConfigurationEntityForeignKeyContainer = cursor.getColumnIndex("deviceConfigurationEntityForeignKeyContainer_id");
        // The SQL column is the _id one but the container key is the field name used by columnMap;
        // a stored 7 becomes a nested container whose id is 7.
        if (index_deviceConfigurationEntityForeignKeyContainer != -1 && !cursor.isNull(index_deviceConfigurationEntityForeignKeyContainer)) {
            ForeignKeyContainer<DeviceConfigurationEntity> container = new ForeignKeyContainer(DeviceConfigurationEntity.class);
            container.put("id", cursor.getLong(index_deviceConfigurationEntityForeignKeyContainer));
            model.put("deviceConfigurationEntityForeignKeyContainer", container);
        } else {
            model.putDefault("deviceConfigurationEntityForeignKeyContainer");
        }

        int index_identifier = cursor.getColumnIndex("identifier");
        if (index_identifier != -1 && !cursor.isNull(index_identifier)) {
            model.put("identifier", cursor.getString(index_identifier));
        } else {
            model.putDefault("identifier");
        }

        int index_name = cursor.getColumnIndex("name");
        if (index_name != -1 && !cursor.isNull(index_name)) {
            model.put("name", cursor.getString(index_name));
        } else {
            model.putDefault("name");
        }

        int index_address = cursor.getColumnIndex("address");
        if (index_address != -1 && !cursor.isNull(index_address)) {
            model.put("address", cursor.getString(index_address));
        } else {
            model.putDefault("address");
        }

        int index_deviceType = cursor.getColumnIndex("deviceType");
        if (index_deviceType != -1 && !cursor.isNull(index_deviceType)) {
            model.put("deviceType", cursor.getString(index_deviceType));
        } else {
            model.putDefault("deviceType");
        }
    }


    @Override
    public final ForeignKeyContainer<DeviceInfoEntity> toForeignKeyContainer(DeviceInfoEntity model) {
        // Only the primary key is copied; for example, an entity with id 12 yields a container
        // holding just id 12, enough to reference its row.
        ForeignKeyContainer<DeviceInfoEntity> foreignKeyContainer = new ForeignKeyContainer<>(DeviceInfoEntity.class);
        foreignKeyContainer.put(DeviceInfoEntity_Table.id, model.id);
        return foreignKeyContainer;
    }

    @Override
    public final String getTableName() {
        // Backquoted exactly like the model adapter's table name, so both produce the same SQL
        // identifier.
        return "`DeviceInfoEntity`";
    }
}
