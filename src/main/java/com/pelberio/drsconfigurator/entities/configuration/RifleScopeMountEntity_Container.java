/*
 * Does the adapter's table mapping for ModelContainer objects, which keep column values in a map
 * keyed by field name, instead of for entity fields. The constructor registers each key's Java
 * type in columnMap. The bind methods use the same parameter layout as the adapter. loadFromCursor
 * fills a container from a row. toModel turns a container into a RifleScopeMountEntity, and
 * toForeignKeyContainer reduces an entity to a reference that other tables can hold. No model
 * cache is touched here.
 */
package com.pelberio.drsconfigurator.entities.configuration;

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

/**
 * This is generated code. Please do not modify
 */
public final class RifleScopeMountEntity_Container
    extends ModelContainerAdapter<RifleScopeMountEntity> {
  /**
   * Creates an instance of {@link ModelContainerAdapter} using the specified {@link DatabaseDefinition}.
   *
   * @param databaseDefinition The DB that this Adapter is associated with. Useful for getting
   * associated writable and readable databases.
   */
  public RifleScopeMountEntity_Container(DatabaseHolder databaseHolder,
      DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // Keys are field names, not column names. The configuration link is registered under its field
    // name as a ForeignKeyContainer, while its table column carries an "_id" suffix.
    columnMap.put("id", long.class);
    columnMap.put("deviceConfigurationEntityForeignKeyContainer", ForeignKeyContainer.class);
    columnMap.put("sightHeightInch", String.class);
    columnMap.put("sightHeightCentimeters", String.class);
  }

  @Override
  public final Class<RifleScopeMountEntity> getModelClass() {
    return RifleScopeMountEntity.class;
  }

  @Override
  public final void bindToInsertValues(ContentValues values,
      ModelContainer<RifleScopeMountEntity, ?> container) {
    // getInstance views the stored value as a container of DeviceConfigurationEntity. It is looked
    // up once for the null check and again to read the referenced id.
    if(container.getInstance(container.getValue("deviceConfigurationEntityForeignKeyContainer"), DeviceConfigurationEntity.class) != null) {
      values.put(RifleScopeMountEntity_Table.deviceConfigurationEntityForeignKeyContainer_id.getCursorKey(), container.getInstance(container.getValue("deviceConfigurationEntityForeignKeyContainer"), DeviceConfigurationEntity.class).getLngValue("id"));}
    else {
      values.putNull("`deviceConfigurationEntityForeignKeyContainer_id`");
    }

    String sightHeightInch = container.getStringValue("sightHeightInch");
    if (sightHeightInch != null) {
      values.put(RifleScopeMountEntity_Table.sightHeightInch.getCursorKey(), sightHeightInch);
    } else {
      values.putNull(RifleScopeMountEntity_Table.sightHeightInch.getCursorKey());
    }
    String sightHeightCentimeters = container.getStringValue("sightHeightCentimeters");
    if (sightHeightCentimeters != null) {
      values.put(RifleScopeMountEntity_Table.sightHeightCentimeters.getCursorKey(), sightHeightCentimeters);
    } else {
      values.putNull(RifleScopeMountEntity_Table.sightHeightCentimeters.getCursorKey());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values,
      ModelContainer<RifleScopeMountEntity, ?> container) {
    // Adds the id before the shared insert columns, matching the adapter's bindToContentValues.
    values.put(RifleScopeMountEntity_Table.id.getCursorKey(), container.getLngValue("id"));
    bindToInsertValues(values, container);
  }

  /**
   * Offsets follow the adapter: start 0 fills placeholders 1 to 3 of the insert query, and start 1
   * fills 2 to 4 after the id.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      ModelContainer<RifleScopeMountEntity, ?> container, int start) {
    if(container.getInstance(container.getValue("deviceConfigurationEntityForeignKeyContainer"), DeviceConfigurationEntity.class) != null) {
      statement.bindLong(1 + start, container.getInstance(container.getValue("deviceConfigurationEntityForeignKeyContainer"), DeviceConfigurationEntity.class).getLngValue("id"));
    } else {
      statement.bindNull(1 + start);
    }
    String sightHeightInch = container.getStringValue("sightHeightInch");
    if (sightHeightInch != null) {
      statement.bindString(2 + start, sightHeightInch);
    } else {
      statement.bindNull(2 + start);
    }
    String sightHeightCentimeters = container.getStringValue("sightHeightCentimeters");
    if (sightHeightCentimeters != null) {
      statement.bindString(3 + start, sightHeightCentimeters);
    } else {
      statement.bindNull(3 + start);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement,
      ModelContainer<RifleScopeMountEntity, ?> container) {
    statement.bindLong(1, container.getLngValue("id"));
    bindToInsertStatement(statement, container, 1);
  }

  @Override
  public final boolean exists(ModelContainer<RifleScopeMountEntity, ?> container,
      DatabaseWrapper wrapper) {
    // As in the adapter, an id of 0 or less short-circuits to false before any COUNT query runs.
    return container.getLngValue("id") > 0
    && new Select(Method.count()).from(RifleScopeMountEntity.class).where(getPrimaryConditionClause(container)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(
      ModelContainer<RifleScopeMountEntity, ?> container) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(RifleScopeMountEntity_Table.id.eq(container.getLngValue("id")));
    return clause;
  }

  /**
   * Builds a fresh entity from the map. The configuration field stays null when the container
   * holds no referenced value.
   */
  @Override
  public final RifleScopeMountEntity toModel(
      ModelContainer<RifleScopeMountEntity, ?> container) {
    RifleScopeMountEntity model = new RifleScopeMountEntity();
    model.id = container.getLngValue("id");
    {
      BaseModelContainer baseModelContainer = container.getInstance(container.getValue("deviceConfigurationEntityForeignKeyContainer"), DeviceConfigurationEntity.class);
      if(baseModelContainer != null) {
        // Wraps the nested container so the entity keeps the same ForeignKeyContainer field type
        // that the adapter produces.
        model.deviceConfigurationEntityForeignKeyContainer = new ForeignKeyContainer<DeviceConfigurationEntity>(baseModelContainer);}
    }

    model.setSightHeightInch(container.getStringValue("sightHeightInch"));
    model.setSightHeightCentimeters(container.getStringValue("sightHeightCentimeters"));
    return model;
  }

  /**
   * Unlike the adapter, a missing or NULL column calls putDefault, so every registered key
   * receives a value.
   */
  @Override
  public final void loadFromCursor(Cursor cursor,
      ModelContainer<RifleScopeMountEntity, ?> container) {
    int index_id = cursor.getColumnIndex("id");
    if(index_id != -1 && !cursor.isNull(index_id)) {
      container.put("id", cursor.getLong(index_id));
    } else {
      container.putDefault("id");
    }
    int index_deviceConfigurationEntityForeignKeyContainer_id = cursor.getColumnIndex("deviceConfigurationEntityForeignKeyContainer_id");
    if(index_deviceConfigurationEntityForeignKeyContainer_id != -1 && !cursor.isNull(index_deviceConfigurationEntityForeignKeyContainer_id)) {
      // The new container holds only the referenced id, not a loaded DeviceConfigurationEntity.
      ForeignKeyContainer deviceConfigurationEntityForeignKeyContainer = new ForeignKeyContainer<DeviceConfigurationEntity>(DeviceConfigurationEntity.class);
      deviceConfigurationEntityForeignKeyContainer.put("id", cursor.getLong(index_deviceConfigurationEntityForeignKeyContainer_id));
      container.put("deviceConfigurationEntityForeignKeyContainer", deviceConfigurationEntityForeignKeyContainer);}
    else {
      container.putDefault("deviceConfigurationEntityForeignKeyContainer");
    }
    int index_sightHeightInch = cursor.getColumnIndex("sightHeightInch");
    if(index_sightHeightInch != -1 && !cursor.isNull(index_sightHeightInch)) {
      container.put("sightHeightInch", cursor.getString(index_sightHeightInch));
    } else {
      container.putDefault("sightHeightInch");
    }
    int index_sightHeightCentimeters = cursor.getColumnIndex("sightHeightCentimeters");
    if(index_sightHeightCentimeters != -1 && !cursor.isNull(index_sightHeightCentimeters)) {
      container.put("sightHeightCentimeters", cursor.getString(index_sightHeightCentimeters));
    } else {
      container.putDefault("sightHeightCentimeters");
    }
  }

  /**
   * Copies only the primary key, which is all that is needed to point at this row from another
   * table.
   */
  @Override
  public final ForeignKeyContainer<RifleScopeMountEntity> toForeignKeyContainer(
      RifleScopeMountEntity model) {
    ForeignKeyContainer<RifleScopeMountEntity> foreignKeyContainer = new ForeignKeyContainer<RifleScopeMountEntity>(RifleScopeMountEntity.class);
    foreignKeyContainer.put(RifleScopeMountEntity_Table.id, model.id);
    return foreignKeyContainer;
  }

  @Override
  public final String getTableName() {
    return "`RifleScopeMountEntity`";
  }
}
