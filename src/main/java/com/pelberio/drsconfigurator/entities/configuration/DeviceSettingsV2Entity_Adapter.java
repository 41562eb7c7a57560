/*
 * Maps DeviceSettingsV2Entity objects to and from rows of the `DeviceSettingsV2Entity` SQLite
 * table for DBFlow, and keeps a model cache keyed by the auto-increment id. Writes go through
 * bindToInsertValues and bindToInsertStatement, which skip the id. The full-row variants
 * bindToContentValues and bindToStatement put the id first and then reuse them. Reads go through
 * loadFromCursor, which turns absent or NULL int columns into 0. The link to
 * DeviceConfigurationEntity is a ForeignKeyContainer holding only the parent id. save, insert and
 * update write through the superclass and then cache the model, while delete evicts it from the
 * cache first.
 */
package com.pelberio.drsconfigurator.entities.configuration;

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

public final class DeviceSettingsV2Entity_Adapter extends ModelAdapter<DeviceSettingsV2Entity> {
  /**
   * Constructor
   * @param databaseHolder - container for database(s)
   * @param databaseDefinition - holds all relevant data described by the database.
   */
  public DeviceSettingsV2Entity_Adapter(DatabaseHolder databaseHolder,
      DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<DeviceSettingsV2Entity> getModelClass() {
    return DeviceSettingsV2Entity.class;
  }

  @Override
  public final boolean cachingEnabled() {
    return true;
  }

  @Override
  public final String getTableName() {
    // The backticks are part of the returned name, so it can be spliced into SQL text as is.
    return "`DeviceSettingsV2Entity`";
  }

  @Override
  public final void updateAutoIncrement(DeviceSettingsV2Entity model, Number id) {
    // Writes the id the database assigned back onto the model, so later updates, exists() and
    // cache keys see the real row id.
    model.id = id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(DeviceSettingsV2Entity model) {
    return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final BaseProperty getProperty(String columnName) {
    return DeviceSettingsV2Entity_Table.getProperty(columnName);
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return DeviceSettingsV2Entity_Table.getAllColumnProperties();
  }

  @Override
  public final SingleModelLoader createSingleModelLoader() {
    // The cacheable loaders key cached instances by the single caching column declared in
    // createCachingColumns.
    return new CacheableModelLoader<DeviceSettingsV2Entity>(getModelClass());
  }

  @Override
  public final ListModelLoader createListModelLoader() {
    return new CacheableListModelLoader<DeviceSettingsV2Entity>(getModelClass());
  }

  @Override
  public final Object[] getCachingColumnValuesFromModel(Object[] inValues,
      DeviceSettingsV2Entity model) {
    // Only slot 0 is filled, because createCachingColumns declares exactly one caching column. The
    // caller supplies the array.
    inValues[0] = model.id;
    return inValues;
  }

  @Override
  public final Object[] getCachingColumnValuesFromCursor(Object[] inValues, Cursor cursor) {
    // Reads the cache key straight from the cursor, so a cached instance can be matched before the
    // rest of the row is parsed.
    inValues[0] = cursor.getLong(cursor.getColumnIndex("id"));
    return inValues;
  }

  @Override
  public final String[] createCachingColumns() {
    // One caching column, which matches the one-slot arrays filled by the two methods above.
    return new String[] {
      "`id`"};
  }

  @Override
  public final void reloadRelationships(DeviceSettingsV2Entity model, Cursor cursor) {
    // Rebuilds only the foreign-key reference. Unlike loadFromCursor, a missing or NULL column
    // here sets the reference to null instead of leaving the old one in place.
    final int indexdeviceConfigurationEntityForeignKeyContainer_id = cursor.getColumnIndex("deviceConfigurationEntityForeignKeyContainer_id");
    if(indexdeviceConfigurationEntityForeignKeyContainer_id != -1 && !cursor.isNull(indexdeviceConfigurationEntityForeignKeyContainer_id)) {
      // The container carries just the referenced row's id, not a loaded
      // DeviceConfigurationEntity.
      final ForeignKeyContainer<DeviceConfigurationEntity> tempForeignKeyRef = new ForeignKeyContainer<DeviceConfigurationEntity>(DeviceConfigurationEntity.class);
      tempForeignKeyRef.put("id", cursor.getLong(indexdeviceConfigurationEntityForeignKeyContainer_id));
      model.setDeviceConfigurationEntityForeignKeyContainer(tempForeignKeyRef);
    } else {
      model.setDeviceConfigurationEntityForeignKeyContainer(null);
    }
  }

  @Override
  public final void bindToInsertValues(ContentValues values, DeviceSettingsV2Entity model) {
    // A null container stores SQL NULL, so the row has no parent and the ON DELETE CASCADE in the
    // creation query never removes it.
    if (model.getDeviceConfigurationEntityForeignKeyContainer() != null) {
      values.put(DeviceSettingsV2Entity_Table.deviceConfigurationEntityForeignKeyContainer_id.getCursorKey(), model.getDeviceConfigurationEntityForeignKeyContainer().getLngValue("id"));
    } else {
      values.putNull("`deviceConfigurationEntityForeignKeyContainer_id`");
    }
    // The id is left out because AUTOINCREMENT assigns it on insert. bindToContentValues adds it
    // for full-row writes.
    values.put(DeviceSettingsV2Entity_Table.displayDuration.getCursorKey(), model.getDisplayDuration());
    values.put(DeviceSettingsV2Entity_Table.pointType.getCursorKey(), model.getPointType());
    values.put(DeviceSettingsV2Entity_Table.strokeWidth.getCursorKey(), model.getStrokeWidth());
    values.put(DeviceSettingsV2Entity_Table.tiltMessage.getCursorKey(), model.getTiltMessage());
    values.put(DeviceSettingsV2Entity_Table.slot1.getCursorKey(), model.getSlot1());
    values.put(DeviceSettingsV2Entity_Table.slot2.getCursorKey(), model.getSlot2());
    values.put(DeviceSettingsV2Entity_Table.slot3.getCursorKey(), model.getSlot3());
    values.put(DeviceSettingsV2Entity_Table.windForce.getCursorKey(), model.getWindForce());
    values.put(DeviceSettingsV2Entity_Table.wind.getCursorKey(), model.getWind());
    values.put(DeviceSettingsV2Entity_Table.adaptiveBrightness.getCursorKey(), model.getAdaptiveBrightness());
  }

  @Override
  public final void bindToContentValues(ContentValues values, DeviceSettingsV2Entity model) {
    // ContentValues is keyed by column name, so putting the id before the other values has no
    // effect on binding. This differs from the positional statement below.
    values.put(DeviceSettingsV2Entity_Table.id.getCursorKey(), model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, DeviceSettingsV2Entity model,
      int start) {
    // Positions are 1-based and shifted by start. With start 0 they fill the 11 placeholders of
    // getInsertStatementQuery: the foreign key goes at 1 and adaptiveBrightness at 11.
    if (model.getDeviceConfigurationEntityForeignKeyContainer() != null) {
      statement.bindLong(1 + start, model.getDeviceConfigurationEntityForeignKeyContainer().getLngValue("id"));
    } else {
      statement.bindNull(1 + start);
    }
    // Each setting is an int from its getter, widened and bound as a long to match the INTEGER
    // columns.
    statement.bindLong(2 + start, model.getDisplayDuration());
    statement.bindLong(3 + start, model.getPointType());
    statement.bindLong(4 + start, model.getStrokeWidth());
    statement.bindLong(5 + start, model.getTiltMessage());
    statement.bindLong(6 + start, model.getSlot1());
    statement.bindLong(7 + start, model.getSlot2());
    statement.bindLong(8 + start, model.getSlot3());
    statement.bindLong(9 + start, model.getWindForce());
    statement.bindLong(10 + start, model.getWind());
    statement.bindLong(11 + start, model.getAdaptiveBrightness());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, DeviceSettingsV2Entity model) {
    // The id takes position 1 and the insert binding then runs with start 1. The foreign key lands
    // at 2 and adaptiveBrightness at 12, which matches the 12 placeholders of
    // getCompiledStatementQuery.
    statement.bindLong(1 , model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final String getCreationQuery() {
    // The column order here must match the placeholder order of both INSERT queries. ON DELETE
    // CASCADE deletes these rows along with the referenced DeviceConfigurationEntity row when
    // SQLite foreign keys are enabled.
    return "CREATE TABLE IF NOT EXISTS `DeviceSettingsV2Entity`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`deviceConfigurationEntityForeignKeyContainer_id` INTEGER,`displayDuration` INTEGER,`pointType` INTEGER,`strokeWidth` INTEGER,`tiltMessage` INTEGER,`slot1` INTEGER,`slot2` INTEGER,`slot3` INTEGER,`windForce` INTEGER,`wind` INTEGER,`adaptiveBrightness` INTEGER, FOREIGN KEY(`deviceConfigurationEntityForeignKeyContainer_id`) REFERENCES "
      + FlowManager.getTableName(DeviceConfigurationEntity.class) + "(`id`) ON UPDATE NO ACTION ON DELETE CASCADE);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, DeviceSettingsV2Entity model) {
    // Every column is looked up by name, so a projection that lacks a column still loads. A
    // missing or NULL id becomes 0, which exists() treats as not stored.
    final int indexid = cursor.getColumnIndex("id");
    if(indexid != -1 && !cursor.isNull(indexid)) {
      model.id = cursor.getLong(indexid);
    } else {
      model.id = 0;
    }
    final int indexdeviceConfigurationEntityForeignKeyContainer_id = cursor.getColumnIndex("deviceConfigurationEntityForeignKeyContainer_id");
    // A missing or NULL foreign key leaves the model's current container untouched here. Only
    // reloadRelationships clears it to null.
    if(indexdeviceConfigurationEntityForeignKeyContainer_id != -1 && !cursor.isNull(indexdeviceConfigurationEntityForeignKeyContainer_id)) {
      final ForeignKeyContainer<DeviceConfigurationEntity> tempForeignKeyRef = new ForeignKeyContainer<DeviceConfigurationEntity>(DeviceConfigurationEntity.class);
      tempForeignKeyRef.put("id", cursor.getLong(indexdeviceConfigurationEntityForeignKeyContainer_id));
      model.setDeviceConfigurationEntityForeignKeyContainer(tempForeignKeyRef);
    }
    final int indexdisplayDuration = cursor.getColumnIndex("displayDuration");
    if(indexdisplayDuration != -1 && !cursor.isNull(indexdisplayDuration)) {
      // A row whose displayDuration is NULL loads as 0, the same as a stored 0, so the two cases
      // can't be told apart after loading. The same holds for each int column below.
      model.setDisplayDuration(cursor.getInt(indexdisplayDuration));
    } else {
      model.setDisplayDuration(0);
    }
    final int indexpointType = cursor.getColumnIndex("pointType");
    if(indexpointType != -1 && !cursor.isNull(indexpointType)) {
      model.setPointType(cursor.getInt(indexpointType));
    } else {
      model.setPointType(0);
    }
    final int indexstrokeWidth = cursor.getColumnIndex("strokeWidth");
    if(indexstrokeWidth != -1 && !cursor.isNull(indexstrokeWidth)) {
      model.setStrokeWidth(cursor.getInt(indexstrokeWidth));
    } else {
      model.setStrokeWidth(0);
    }
    final int indextiltMessage = cursor.getColumnIndex("tiltMessage");
    if(indextiltMessage != -1 && !cursor.isNull(indextiltMessage)) {
      model.setTiltMessage(cursor.getInt(indextiltMessage));
    } else {
      model.setTiltMessage(0);
    }
    final int indexslot1 = cursor.getColumnIndex("slot1");
    if(indexslot1 != -1 && !cursor.isNull(indexslot1)) {
      model.setSlot1(cursor.getInt(indexslot1));
    } else {
      model.setSlot1(0);
    }
    final int indexslot2 = cursor.getColumnIndex("slot2");
    if(indexslot2 != -1 && !cursor.isNull(indexslot2)) {
      model.setSlot2(cursor.getInt(indexslot2));
    } else {
      model.setSlot2(0);
    }
    final int indexslot3 = cursor.getColumnIndex("slot3");
    if(indexslot3 != -1 && !cursor.isNull(indexslot3)) {
      model.setSlot3(cursor.getInt(indexslot3));
    } else {
      model.setSlot3(0);
    }
    final int indexwindForce = cursor.getColumnIndex("windForce");
    if(indexwindForce != -1 && !cursor.isNull(indexwindForce)) {
      model.setWindForce(cursor.getInt(indexwindForce));
    } else {
      model.setWindForce(0);
    }
    final int indexwind = cursor.getColumnIndex("wind");
    if(indexwind != -1 && !cursor.isNull(indexwind)) {
      model.setWind(cursor.getInt(indexwind));
    } else {
      model.setWind(0);
    }
    final int indexadaptiveBrightness = cursor.getColumnIndex("adaptiveBrightness");
    if(indexadaptiveBrightness != -1 && !cursor.isNull(indexadaptiveBrightness)) {
      model.setAdaptiveBrightness(cursor.getInt(indexadaptiveBrightness));
    } else {
      model.setAdaptiveBrightness(0);
    }
  }

  @Override
  public final boolean exists(DeviceSettingsV2Entity model, DatabaseWrapper wrapper) {
    // The id > 0 test short-circuits. A model with id 0 reports false without running the COUNT
    // query; otherwise any row matching the id clause makes it true.
    return model.id > 0 && new Select(Method.count()).from(DeviceSettingsV2Entity.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(DeviceSettingsV2Entity model) {
    ConditionGroup clause = ConditionGroup.clause();
    // The primary clause is id equality alone, so exists, update and delete all locate the row by
    // id only.
    clause.and(DeviceSettingsV2Entity_Table.id.eq(model.id));
    return clause;
  }

  @Override
  public final void delete(DeviceSettingsV2Entity model) {
    // The cache entry is removed before the database delete, using the id still on the model. If
    // the delete then fails, the model is gone from the cache but its row remains.
    getModelCache().removeModel(getCachingId(model));
    super.delete(model);
  }

  @Override
  public final void save(DeviceSettingsV2Entity model) {
    // Caching happens after the write. An exception from super.save skips the cache update, and a
    // new row is cached under the id set by updateAutoIncrement.
    super.save(model);
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final void insert(DeviceSettingsV2Entity model) {
    super.insert(model);
    // As with save, the cache key is read after the insert, so it is the id the database assigned
    // rather than 0.
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final void update(DeviceSettingsV2Entity model) {
    super.update(model);
    // Replaces any cached instance under the same id with this model.
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final DeviceSettingsV2Entity newInstance() {
    // The loaders use this to get an empty instance before loadFromCursor fills it.
    return new DeviceSettingsV2Entity();
  }

  @Override
  public final String getInsertStatementQuery() {
    // The id column is omitted so AUTOINCREMENT picks it. This query pairs with
    // bindToInsertStatement at start 0.
    return "INSERT INTO `DeviceSettingsV2Entity`(`deviceConfigurationEntityForeignKeyContainer_id`,`displayDuration`,`pointType`,`strokeWidth`,`tiltMessage`,`slot1`,`slot2`,`slot3`,`windForce`,`wind`,`adaptiveBrightness`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // The id is the first placeholder here. This query pairs with bindToStatement, which binds it
    // at position 1.
    return "INSERT INTO `DeviceSettingsV2Entity`(`id`,`deviceConfigurationEntityForeignKeyContainer_id`,`displayDuration`,`pointType`,`strokeWidth`,`tiltMessage`,`slot1`,`slot2`,`slot3`,`windForce`,`wind`,`adaptiveBrightness`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
  }
}
