/*
 * Gives the same table mapping for ModelContainer objects, which hold column values by name rather
 * than in entity fields. The constructor registers each key's Java type in columnMap. The bind
 * methods read values from the container by key in the same column order as the model adapter.
 * loadFromCursor fills a container from a row, toModel turns a container into a new
 * DeviceSettingsEntity, and toForeignKeyContainer reduces an entity to its id so it can be
 * referenced.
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

public final class DeviceSettingsEntity_Container extends ModelContainerAdapter<DeviceSettingsEntity> {
  public DeviceSettingsEntity_Container(DatabaseHolder holder, DatabaseDefinition databaseDefinition_) {
    super(databaseDefinition_);
    // These keys must match the strings used with put, getIntValue and getLngValue below; the
    // relationship is keyed by the field name, not the `_id` column name.
    columnMap.put("id", long.class);
    columnMap.put("deviceConfigurationEntityForeignKeyContainer", com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer.class);
    columnMap.put("knockDownPower", int.class);
    columnMap.put("windForce", int.class);
    columnMap.put("displayDuration", int.class);
    columnMap.put("strokeWidth", int.class);
    columnMap.put("pointWidth", int.class);
  }

  @Override
  public final Class<DeviceSettingsEntity> getModelClass() {
    return DeviceSettingsEntity.class;
  }

  @Override
  public final void bindToInsertValues(ContentValues values,
      final ModelContainer<DeviceSettingsEntity, ?> container) {
    // getInstance turns the stored value into a BaseModelContainer for DeviceConfigurationEntity;
    // if it yields null, the column is written as SQL NULL.
    BaseModelContainer deviceConfigurationEntityForeignKeyContainer = (BaseModelContainer) container.getInstance(container.getValue("deviceConfigurationEntityForeignKeyContainer"), DeviceConfigurationEntity.class);
    if (deviceConfigurationEntityForeignKeyContainer != null) {
      values.put(DeviceSettingsEntity_Table.deviceConfigurationEntityForeignKeyContainer_id.getCursorKey(), deviceConfigurationEntityForeignKeyContainer.getLngValue("id"));
    } else {
      values.putNull("`deviceConfigurationEntityForeignKeyContainer_id`");
    }
    // Each setting is read by key as an int, in the same order as the table's columns.
    values.put(DeviceSettingsEntity_Table.knockDownPower.getCursorKey(), container.getIntValue("knockDownPower"));
    values.put(DeviceSettingsEntity_Table.windForce.getCursorKey(), container.getIntValue("windForce"));
    values.put(DeviceSettingsEntity_Table.displayDuration.getCursorKey(), container.getIntValue("displayDuration"));
    values.put(DeviceSettingsEntity_Table.strokeWidth.getCursorKey(), container.getIntValue("strokeWidth"));
    values.put(DeviceSettingsEntity_Table.pointWidth.getCursorKey(), container.getIntValue("pointWidth"));
  }

  @Override
  public final void bindToContentValues(ContentValues values,
      final ModelContainer<DeviceSettingsEntity, ?> container) {
    // Puts id first and then reuses the insert values, which leave id out.
    values.put(DeviceSettingsEntity_Table.id.getCursorKey(), container.getLngValue("id"));
    bindToInsertValues(values, container);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      final ModelContainer<DeviceSettingsEntity, ?> container, int start) {
    // Uses the same positions as the model adapter: the foreign key at 1+start and the five
    // settings at 2+start to 6+start.
    BaseModelContainer deviceConfigurationEntityForeignKeyContainer = (BaseModelContainer) container.getInstance(container.getValue("deviceConfigurationEntityForeignKeyContainer"), DeviceConfigurationEntity.class);
    if (deviceConfigurationEntityForeignKeyContainer != null) {
      statement.bindLong(1 + start, deviceConfigurationEntityForeignKeyContainer.getLngValue("id"));
    } else {
      statement.bindNull(1 + start);
    }
    statement.bindLong(2 + start, container.getIntValue("knockDownPower"));
    statement.bindLong(3 + start, container.getIntValue("windForce"));
    statement.bindLong(4 + start, container.getIntValue("displayDuration"));
    statement.bindLong(5 + start, container.getIntValue("strokeWidth"));
    statement.bindLong(6 + start, container.getIntValue("pointWidth"));
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement,
      final ModelContainer<DeviceSettingsEntity, ?> container) {
    // id goes to position 1, and start=1 moves the other six values to positions 2 to 7 of the
    // compiled insert.
    statement.bindLong(1, container.getLngValue("id"));
    bindToInsertStatement(statement, container, 1);
  }

  @Override
  public final boolean exists(final ModelContainer<DeviceSettingsEntity, ?> container,
      DatabaseWrapper wrapper) {
    // Any id of 0 or below counts as not stored, without querying; otherwise it counts matching
    // rows.
    return container.getLngValue("id") > 0 && new Select(Method.count()).from(DeviceSettingsEntity.class).where(getPrimaryConditionClause(container)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(
      final ModelContainer<DeviceSettingsEntity, ?> container) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(DeviceSettingsEntity_Table.id.eq(container.getLngValue("id")));
    return clause;
  }

  @Override
  public final DeviceSettingsEntity toModel(
      final ModelContainer<DeviceSettingsEntity, ?> container) {
    // Builds a fresh entity from the container's values; the foreign key field stays unset when
    // the container has no relationship value.
    DeviceSettingsEntity deviceSettingsEntity = new DeviceSettingsEntity();
    deviceSettingsEntity.id = container.getLngValue("id");
    BaseModelContainer deviceConfigurationEntityForeignKeyContainer = (BaseModelContainer) container.getInstance(container.getValue("deviceConfigurationEntityForeignKeyContainer"), DeviceConfigurationEntity.class);
    if (deviceConfigurationEntityForeignKeyContainer != null) {
      // Wraps the nested container in a new ForeignKeyContainer so the entity gets its own
      // relationship object.
      deviceSettingsEntity.deviceConfigurationEntityForeignKeyContainer = new ForeignKeyContainer<DeviceConfigurationEntity>(deviceConfigurationEntityForeignKeyContainer);
    }
    deviceSettingsEntity.setKnockDownPower(container.getIntValue("knockDownPower"));
    deviceSettingsEntity.setWindForce(container.getIntValue("windForce"));
    deviceSettingsEntity.setDisplayDuration(container.getIntValue("displayDuration"));
    deviceSettingsEntity.setStrokeWidth(container.getIntValue("strokeWidth"));
    deviceSettingsEntity.setPointWidth(container.getIntValue("pointWidth"));
    return deviceSettingsEntity;
  }

  @Override
  public final void loadFromCursor(Cursor cursor,
      final ModelContainer<DeviceSettingsEntity, ?> container) {
    // An absent or NULL column stores the container's default for that key through putDefault,
    // rather than writing a fixed 0 as the model adapter does.
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      container.put("id", cursor.getLong(index_id));
    } else {
      container.putDefault("id");
    }
    int index_deviceConfigurationEntityForeignKeyContainer_id = cursor.getColumnIndex("deviceConfigurationEntityForeignKeyContainer_id");
    if (index_deviceConfigurationEntityForeignKeyContainer_id != -1 && !cursor.isNull(index_deviceConfigurationEntityForeignKeyContainer_id)) {
      // The relationship is stored as a nested ForeignKeyContainer that holds only the referenced
      // id under "id", placed under the field-name key.
      ForeignKeyContainer<com.pelberio.drsconfigurator.entities.configuration.DeviceConfigurationEntity> deviceConfigurationEntityForeignKeyContainer_Container = new ForeignKeyContainer<DeviceConfigurationEntity>(DeviceConfigurationEntity.class);
      deviceConfigurationEntityForeignKeyContainer_Container.put("id", cursor.getLong(index_deviceConfigurationEntityForeignKeyContainer_id));
      container.put("deviceConfigurationEntityForeignKeyContainer", deviceConfigurationEntityForeignKeyContainer_Container);
    } else {
      container.putDefault("deviceConfigurationEntityForeignKeyContainer");
    }
    int index_knockDownPower = cursor.getColumnIndex("knockDownPower");
    if (index_knockDownPower != -1 && !cursor.isNull(index_knockDownPower)) {
      container.put("knockDownPower", cursor.getInt(index_knockDownPower));
    } else {
      container.putDefault("knockDownPower");
    }

    int index_windForce = cursor.getColumnIndex("windForce");
    if (index_windForce != -1 && !cursor.isNull(index_windForce)) {
      container.put("windForce", cursor.getInt(index_windForce));
    } else {
      container.putDefault("windForce");
    }

    int index_displayDuration = cursor.getColumnIndex("displayDuration");
    if (index_displayDuration != -1 && !cursor.isNull(index_displayDuration)) {
      container.put("displayDuration", cursor.getInt(index_displayDuration));
    } else {
      container.putDefault("displayDuration");
    }

    int index_strokeWidth = cursor.getColumnIndex("strokeWidth");
    if (index_strokeWidth != -1 && !cursor.isNull(index_strokeWidth)) {
      container.put("strokeWidth", cursor.getInt(index_strokeWidth));
    } else {
      container.putDefault("strokeWidth");
    }

    int index_pointWidth = cursor.getColumnIndex("pointWidth");
    if (index_pointWidth != -1 && !cursor.isNull(index_pointWidth)) {
      container.put("pointWidth", cursor.getInt(index_pointWidth));
    } else {
      container.putDefault("pointWidth");
    }
  }

  @Override
  public final ForeignKeyContainer<DeviceSettingsEntity> toForeignKeyContainer(
      DeviceSettingsEntity model) {
    ForeignKeyContainer<DeviceSettingsEntity> foreignKeyContainer = new ForeignKeyContainer<DeviceSettingsEntity>(DeviceSettingsEntity.class);
    // Only the primary key is copied, which is all another table needs to point at this row.
    foreignKeyContainer.put(DeviceSettingsEntity_Table.id, model.id);
    return foreignKeyContainer;
  }

  @Override
  public final String getTableName() {
    return "`DeviceSettingsEntity`";
  }
}
