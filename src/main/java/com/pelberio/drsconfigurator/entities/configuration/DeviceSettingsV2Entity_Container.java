/*
 * Converts DeviceSettingsV2Entity data between DBFlow model containers and the SQLite side:
 * ContentValues, prepared statements, cursors and the entity object itself. A model container is a
 * key-value view of one row, keyed by field names. loadFromCursor fills that view from a query
 * result, toModel turns it into an entity, and the bindTo methods write it back out for inserts
 * and updates. The link to DeviceConfigurationEntity is held as a nested container from which only
 * the id is read, and it is stored in the column deviceConfigurationEntityForeignKeyContainer_id.
 * Column keys and query properties come from DeviceSettingsV2Entity_Table.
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

public final class DeviceSettingsV2Entity_Container extends ModelContainerAdapter<DeviceSettingsV2Entity>  {

  /**
   * Registers each container key with its Java type; the keys must match the strings used by the
   * get and put calls below. The configuration link is registered as ForeignKeyContainer rather
   * than long, because the container holds a nested object and not the raw id.
   */
  public DeviceSettingsV2Entity_Container(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    columnMap.put("id", long.class);
    columnMap.put("deviceConfigurationEntityForeignKeyContainer", ForeignKeyContainer.class);
    columnMap.put("displayDuration", int.class);
    columnMap.put("pointType", int.class);
    columnMap.put("strokeWidth", int.class);
    columnMap.put("tiltMessage", int.class);
    columnMap.put("slot1", int.class);
    columnMap.put("slot2", int.class);
    columnMap.put("slot3", int.class);
    columnMap.put("windForce", int.class);
    columnMap.put("wind", int.class);
    columnMap.put("adaptiveBrightness", int.class);
  }

  @Override
  public final Class<DeviceSettingsV2Entity> getModelClass() {
    return DeviceSettingsV2Entity.class;
  }

  /**
   * Fills the values for an insert, which leaves the id column out; bindToContentValues adds it
   * for full writes.
   */
  @Override
  public final void bindToInsertValues(ContentValues values,
      ModelContainer<DeviceSettingsV2Entity, ?> modelContainer) {
    long id;
    // Turns whatever is stored under the foreign-key key into a container for
    // DeviceConfigurationEntity, so only that container's id has to be read from it.
    ModelContainer deviceConfigurationEntity = modelContainer.getInstance(modelContainer.getValue("deviceConfigurationEntityForeignKeyContainer"), DeviceConfigurationEntity.class);
    if (deviceConfigurationEntity != null) {
      id= deviceConfigurationEntity.getLngValue("id");
      values.put(DeviceSettingsV2Entity_Table.deviceConfigurationEntityForeignKeyContainer_id.getCursorKey(), id);
    } else {
      // With no linked configuration the column is written as SQL NULL rather than being left out,
      // so an update also clears an old link.
      values.putNull("`deviceConfigurationEntityForeignKeyContainer_id`");
    }
    // The ten setting columns follow in table order, each written as an int under its quoted
    // column key.
    values.put(DeviceSettingsV2Entity_Table.displayDuration.getCursorKey(), (Integer) modelContainer.getIntValue("displayDuration"));
    values.put(DeviceSettingsV2Entity_Table.pointType.getCursorKey(), (Integer) modelContainer.getIntValue("pointType"));
    values.put(DeviceSettingsV2Entity_Table.strokeWidth.getCursorKey(), (Integer) modelContainer.getIntValue("strokeWidth"));
    values.put(DeviceSettingsV2Entity_Table.tiltMessage.getCursorKey(), (Integer) modelContainer.getIntValue("tiltMessage"));
    values.put(DeviceSettingsV2Entity_Table.slot1.getCursorKey(), (Integer) modelContainer.getIntValue("slot1"));
    values.put(DeviceSettingsV2Entity_Table.slot2.getCursorKey(), (Integer) modelContainer.getIntValue("slot2"));
    values.put(DeviceSettingsV2Entity_Table.slot3.getCursorKey(), (Integer) modelContainer.getIntValue("slot3"));
    values.put(DeviceSettingsV2Entity_Table.windForce.getCursorKey(), (Integer) modelContainer.getIntValue("windForce"));
    values.put(DeviceSettingsV2Entity_Table.wind.getCursorKey(), (Integer) modelContainer.getIntValue("wind"));
    values.put(DeviceSettingsV2Entity_Table.adaptiveBrightness.getCursorKey(), (Integer) modelContainer.getIntValue("adaptiveBrightness"));
  }

  @Override
  public final void bindToContentValues(ContentValues values,
      ModelContainer<DeviceSettingsV2Entity, ?> modelContainer) {
    // The id is put first and the insert values are added after it, so these values carry every
    // column.
    values.put(DeviceSettingsV2Entity_Table.id.getCursorKey(), (Long) modelContainer.getLngValue("id"));
    bindToInsertValues(values, modelContainer);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      ModelContainer<DeviceSettingsV2Entity, ?> modelContainer, int start) {
    // Positions are relative to start: the foreign key goes at 1 + start and the settings at 2 +
    // start through 11 + start, in the same order as getAllColumnProperties after id.
    long id;
    ModelContainer deviceConfigurationEntity = modelContainer.getInstance(modelContainer.getValue("deviceConfigurationEntityForeignKeyContainer"), DeviceConfigurationEntity.class);
    if (deviceConfigurationEntity != null) {
      id= deviceConfigurationEntity.getLngValue("id");
      // The configuration id is bound only when a linked container resolves; otherwise the slot is
      // bound as NULL so every position is still filled.
      statement.bindLong(1 + start, id);
    } else {
      statement.bindNull(1 + start);
    }
    // With start 0, displayDuration binds at index 2 and adaptiveBrightness at 11; bindToStatement
    // passes start 1, which moves them to 3 and 12.
    statement.bindLong(2 + start, (Integer) modelContainer.getIntValue("displayDuration"));
    statement.bindLong(3 + start, (Integer) modelContainer.getIntValue("pointType"));
    statement.bindLong(4 + start, (Integer) modelContainer.getIntValue("strokeWidth"));
    statement.bindLong(5 + start, (Integer) modelContainer.getIntValue("tiltMessage"));
    statement.bindLong(6 + start, (Integer) modelContainer.getIntValue("slot1"));
    statement.bindLong(7 + start, (Integer) modelContainer.getIntValue("slot2"));
    statement.bindLong(8 + start, (Integer) modelContainer.getIntValue("slot3"));
    statement.bindLong(9 + start, (Integer) modelContainer.getIntValue("windForce"));
    statement.bindLong(10 + start, (Integer) modelContainer.getIntValue("wind"));
    statement.bindLong(11 + start, (Integer) modelContainer.getIntValue("adaptiveBrightness"));
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement,
      ModelContainer<DeviceSettingsV2Entity, ?> modelContainer) {
    // The id takes index 1, and the rest are shifted by one by passing start 1 to
    // bindToInsertStatement.
    statement.bindLong(1, (Long) modelContainer.getLngValue("id"));
    bindToInsertStatement(statement, modelContainer, 1);
  }

  @Override
  public final boolean exists(ModelContainer<DeviceSettingsV2Entity, ?> modelContainer,
      DatabaseWrapper wrapper) {
    // An id of zero or less counts as not stored, and the && skips the query in that case; for
    // example, id 0 returns false without touching the database. Otherwise a COUNT over rows whose
    // id matches decides the result.
    return modelContainer.getLngValue("id") > 0
     && new Select(Method.count()).from(DeviceSettingsV2Entity.class).where(getPrimaryConditionClause(modelContainer)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(
      ModelContainer<DeviceSettingsV2Entity, ?> modelContainer) {
    // Rows are identified by id alone; the foreign key plays no part in the primary key clause.
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(DeviceSettingsV2Entity_Table.id.eq((Long) modelContainer.getLngValue("id")));
    return clause;
  }

  @Override
  public final DeviceSettingsV2Entity toModel(
      ModelContainer<DeviceSettingsV2Entity, ?> modelContainer) {
    // Builds a new entity from the container; nothing is read from the database here.
    DeviceSettingsV2Entity model = new DeviceSettingsV2Entity();
    model.id = (Long) modelContainer.getLngValue("id");
    BaseModelContainer deviceConfigurationEntityForeignKeyContainerModelContainer = modelContainer.getInstance(modelContainer.getValue("deviceConfigurationEntityForeignKeyContainer"), DeviceConfigurationEntity.class);
    // The setter is called only when the nested container resolves, so an unlinked row leaves the
    // model's relation field at whatever its constructor set.
    if (deviceConfigurationEntityForeignKeyContainerModelContainer != null) {
      // Wraps the resolved container so the entity holds the link in the ForeignKeyContainer form
      // its setter takes.
      com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer<com.pelberio.drsconfigurator.entities.configuration.DeviceConfigurationEntity> deviceConfigurationEntityForeignKeyContainerContainer = new com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer<com.pelberio.drsconfigurator.entities.configuration.DeviceConfigurationEntity>(deviceConfigurationEntityForeignKeyContainerModelContainer);
      model.setDeviceConfigurationEntityForeignKeyContainer(deviceConfigurationEntityForeignKeyContainerContainer);
    }
    model.setDisplayDuration(modelContainer.getIntValue("displayDuration"));
    model.setPointType(modelContainer.getIntValue("pointType"));
    model.setStrokeWidth(modelContainer.getIntValue("strokeWidth"));
    model.setTiltMessage(modelContainer.getIntValue("tiltMessage"));
    model.setSlot1(modelContainer.getIntValue("slot1"));
    model.setSlot2(modelContainer.getIntValue("slot2"));
    model.setSlot3(modelContainer.getIntValue("slot3"));
    model.setWindForce(modelContainer.getIntValue("windForce"));
    model.setWind(modelContainer.getIntValue("wind"));
    model.setAdaptiveBrightness(modelContainer.getIntValue("adaptiveBrightness"));
    return model;
  }

  @Override
  public final void loadFromCursor(Cursor cursor,
      ModelContainer<DeviceSettingsV2Entity, ?> modelContainer) {
    // Each column is found by name. A column that is missing from the projection (index -1) or
    // holds NULL gets putDefault for its key instead of a value, so partial queries still fill
    // every key.
    int indexId = cursor.getColumnIndex("id");
    if (indexId != -1 && !cursor.isNull(indexId)) {
      modelContainer.put("id", cursor.getLong(indexId));
    } else {
      modelContainer.putDefault("id");
    }
    // The cursor column is the "_id" form of the relation name, but the container key is the bare
    // relation name.
    int indexDeviceConfigurationEntityForeignKeyContainer = cursor.getColumnIndex("deviceConfigurationEntityForeignKeyContainer_id");
    if (indexDeviceConfigurationEntityForeignKeyContainer != -1 && !cursor.isNull(indexDeviceConfigurationEntityForeignKeyContainer)) {
      // Only the configuration id is read from the row; it is wrapped in a new ForeignKeyContainer
      // so the configuration's other fields are not loaded by this method.
      com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer<com.pelberio.drsconfigurator.entities.configuration.DeviceConfigurationEntity> foreignKeyContainer = new com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer<com.pelberio.drsconfigurator.entities.configuration.DeviceConfigurationEntity>(com.pelberio.drsconfigurator.entities.configuration.DeviceConfigurationEntity.class);
      foreignKeyContainer.put("id", cursor.getLong(indexDeviceConfigurationEntityForeignKeyContainer));
      modelContainer.put("deviceConfigurationEntityForeignKeyContainer", foreignKeyContainer);
    } else {
      modelContainer.putDefault("deviceConfigurationEntityForeignKeyContainer");
    }
    int indexDisplayDuration = cursor.getColumnIndex("displayDuration");
    if (indexDisplayDuration != -1 && !cursor.isNull(indexDisplayDuration)) {
      modelContainer.put("displayDuration", cursor.getInt(indexDisplayDuration));
    } else {
      modelContainer.putDefault("displayDuration");
    }
    int indexPointType = cursor.getColumnIndex("pointType");
    if (indexPointType != -1 && !cursor.isNull(indexPointType)) {
      modelContainer.put("pointType", cursor.getInt(indexPointType));
    } else {
      modelContainer.putDefault("pointType");
    }
    int indexStrokeWidth = cursor.getColumnIndex("strokeWidth");
    if (indexStrokeWidth != -1 && !cursor.isNull(indexStrokeWidth)) {
      modelContainer.put("strokeWidth", cursor.getInt(indexStrokeWidth));
    } else {
      modelContainer.putDefault("strokeWidth");
    }
    int indexTiltMessage = cursor.getColumnIndex("tiltMessage");
    if (indexTiltMessage != -1 && !cursor.isNull(indexTiltMessage)) {
      modelContainer.put("tiltMessage", cursor.getInt(indexTiltMessage));
    } else {
      modelContainer.putDefault("tiltMessage");
    }
    int indexSlot1 = cursor.getColumnIndex("slot1");
    if (indexSlot1 != -1 && !cursor.isNull(indexSlot1)) {
      modelContainer.put("slot1", cursor.getInt(indexSlot1));
    } else {
      modelContainer.putDefault("slot1");
    }
    int indexSlot2 = cursor.getColumnIndex("slot2");
    if (indexSlot2 != -1 && !cursor.isNull(indexSlot2)) {
      modelContainer.put("slot2", cursor.getInt(indexSlot2));
    } else {
      modelContainer.putDefault("slot2");
    }
    int indexSlot3 = cursor.getColumnIndex("slot3");
    if (indexSlot3 != -1 && !cursor.isNull(indexSlot3)) {
      modelContainer.put("slot3", cursor.getInt(indexSlot3));
    } else {
      modelContainer.putDefault("slot3");
    }
    int indexWindForce = cursor.getColumnIndex("windForce");
    if (indexWindForce != -1 && !cursor.isNull(indexWindForce)) {
      modelContainer.put("windForce", cursor.getInt(indexWindForce));
    } else {
      modelContainer.putDefault("windForce");
    }
    int indexWind = cursor.getColumnIndex("wind");
    if (indexWind != -1 && !cursor.isNull(indexWind)) {
      modelContainer.put("wind", cursor.getInt(indexWind));
    } else {
      modelContainer.putDefault("wind");
    }
    int indexAdaptiveBrightness = cursor.getColumnIndex("adaptiveBrightness");
    if (indexAdaptiveBrightness != -1 && !cursor.isNull(indexAdaptiveBrightness)) {
      modelContainer.put("adaptiveBrightness", cursor.getInt(indexAdaptiveBrightness));
    } else {
      modelContainer.putDefault("adaptiveBrightness");
    }
  }

  /**
   * Builds a container that holds only this entity's id, enough for another table to refer to it
   * by primary key.
   */
  @Override
  public final ForeignKeyContainer<DeviceSettingsV2Entity> toForeignKeyContainer(
      DeviceSettingsV2Entity model) {
    ForeignKeyContainer<DeviceSettingsV2Entity> foreignKeyContainer = new ForeignKeyContainer<>(DeviceSettingsV2Entity.class);
    foreignKeyContainer.put(DeviceSettingsV2Entity_Table.id, model.id);
    return foreignKeyContainer;
  }

  @Override
  public final String getTableName() {
    // Backquoted, as SQL identifiers are quoted throughout this code.
    return "`DeviceSettingsV2Entity`";
  }

}
