/*
 * Maps rows of the DeviceSettingsEntity table to and from DeviceSettingsEntity objects for DBFlow.
 * It supplies the table schema, binds model fields into ContentValues or prepared statements, and
 * fills models back from cursors, with the column order kept the same in every path. Caching is on
 * and keyed by the single `id` column: save, insert and update put the model into the cache after
 * writing it, and delete removes it first. The link to DeviceConfigurationEntity is held as a
 * ForeignKeyContainer that carries only the related row's id.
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

public final class DeviceSettingsEntity_Adapter extends ModelAdapter<DeviceSettingsEntity> {
  public DeviceSettingsEntity_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition_) {
    super(databaseDefinition_);
  }

  @Override
  public final Class<DeviceSettingsEntity> getModelClass() {
    return DeviceSettingsEntity.class;
  }

  @Override
  public final void updateAutoIncrement(DeviceSettingsEntity model, Number id) {
    // Receives the row id generated by AUTOINCREMENT after an insert; longValue accepts whatever
    // Number type the caller passes.
    model.id = id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(DeviceSettingsEntity model) {
    // An id of 0 marks a model that has not been inserted yet; exists relies on this by skipping
    // the query when id is not positive.
    return model.id;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return DeviceSettingsEntity_Table.getAllColumnProperties();
  }

  @Override
  public final SingleModelLoader createSingleModelLoader() {
    // Cacheable loaders let query results be served from, and added to, the model cache that
    // shares the id key used below.
    return new CacheableModelLoader<DeviceSettingsEntity>(getModelClass());
  }

  @Override
  public final ListModelLoader createListModelLoader() {
    return new CacheableListModelLoader<DeviceSettingsEntity>(getModelClass());
  }

  @Override
  public final Object[] getCachingColumnValuesFromModel(Object[] inValues,
      DeviceSettingsEntity model) {
    // Slot 0 matches the one caching column declared in createCachingColumns, so inValues needs at
    // least one element.
    inValues[0] = model.id;
    return inValues;
  }

  @Override
  public final Object[] getCachingColumnValuesFromCursor(Object[] inValues, Cursor cursor) {
    // Reads the same id key straight from the cursor, so a cached model can be found before a new
    // object is built from the row.
    inValues[0] = cursor.getLong(cursor.getColumnIndex("id"));
    return inValues;
  }

  @Override
  public final String[] createCachingColumns() {
    return new String[] {
            "`id`"};
  }

  @Override
  public final void reloadRelationships(DeviceSettingsEntity model, Cursor cursor) {
    // Unlike loadFromCursor, this sets the foreign key to null when the column is missing or NULL,
    // so a stale link never survives a reload.
    int index_deviceConfigurationEntityForeignKeyContainer_id = cursor.getColumnIndex("deviceConfigurationEntityForeignKeyContainer_id");
    if (index_deviceConfigurationEntityForeignKeyContainer_id != -1 && !cursor.isNull(index_deviceConfigurationEntityForeignKeyContainer_id)) {
      // Only the referenced id is stored here; the DeviceConfigurationEntity row itself is not
      // read at this point.
      model.deviceConfigurationEntityForeignKeyContainer = new ForeignKeyContainer<DeviceConfigurationEntity>(DeviceConfigurationEntity.class);
      ((ForeignKeyContainer<DeviceConfigurationEntity>)model.deviceConfigurationEntityForeignKeyContainer).put("id", cursor.getLong(index_deviceConfigurationEntityForeignKeyContainer_id));
    } else {
      model.deviceConfigurationEntityForeignKeyContainer = null;
    }
  }

  @Override
  public final void bindToInsertValues(ContentValues values, DeviceSettingsEntity model) {
    if (model.deviceConfigurationEntityForeignKeyContainer != null) {
      values.put(DeviceSettingsEntity_Table.deviceConfigurationEntityForeignKeyContainer_id.getCursorKey(), model.deviceConfigurationEntityForeignKeyContainer.getLngValue("id"));
    } else {
      // A missing relationship is written as SQL NULL under the quoted column name.
      values.putNull("`deviceConfigurationEntityForeignKeyContainer_id`");
    }
    // The five settings are ints with no null state, so each one is always written; an unset value
    // goes in as 0.
    values.put(DeviceSettingsEntity_Table.knockDownPower.getCursorKey(), model.getKnockDownPower());
    values.put(DeviceSettingsEntity_Table.windForce.getCursorKey(), model.getWindForce());
    values.put(DeviceSettingsEntity_Table.displayDuration.getCursorKey(), model.getDisplayDuration());
    values.put(DeviceSettingsEntity_Table.strokeWidth.getCursorKey(), model.getStrokeWidth());
    values.put(DeviceSettingsEntity_Table.pointWidth.getCursorKey(), model.getPointWidth());
  }

  @Override
  public final void bindToContentValues(ContentValues values, DeviceSettingsEntity model) {
    // The full ContentValues set adds id, while bindToInsertValues leaves it out so SQLite can
    // assign it on insert.
    values.put(DeviceSettingsEntity_Table.id.getCursorKey(), model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, DeviceSettingsEntity model,
      int start) {
    // Positions 1+start to 6+start follow the column order of getInsertStatementQuery; with start
    // 0 they fill its six placeholders.
    if (model.deviceConfigurationEntityForeignKeyContainer != null) {
      statement.bindLong(1 + start, model.deviceConfigurationEntityForeignKeyContainer.getLngValue("id"));
    } else {
      statement.bindNull(1 + start);
    }
    statement.bindLong(2 + start, model.getKnockDownPower());
    statement.bindLong(3 + start, model.getWindForce());
    statement.bindLong(4 + start, model.getDisplayDuration());
    statement.bindLong(5 + start, model.getStrokeWidth());
    statement.bindLong(6 + start, model.getPointWidth());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, DeviceSettingsEntity model) {
    // The compiled query has seven placeholders: id takes position 1 and start=1 shifts the rest
    // to 2 to 7, so pointWidth lands at 6+1=7.
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final String getCreationQuery() {
    // ON DELETE CASCADE removes a settings row when its DeviceConfigurationEntity row is deleted,
    // provided SQLite foreign key enforcement is on. The referenced table name is looked up at
    // runtime.
    return "CREATE TABLE IF NOT EXISTS `DeviceSettingsEntity`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`deviceConfigurationEntityForeignKeyContainer_id` INTEGER,`knockDownPower` INTEGER,`windForce` INTEGER,`displayDuration` INTEGER,`strokeWidth` INTEGER,`pointWidth` INTEGER, FOREIGN KEY(`deviceConfigurationEntityForeignKeyContainer_id`) REFERENCES " + FlowManager.getTableName(DeviceConfigurationEntity.class) + "(`id`) ON UPDATE NO ACTION ON DELETE CASCADE);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, DeviceSettingsEntity model) {
    // Each column follows the same rule: if it is absent from the cursor (index -1) or NULL, the
    // field gets 0 instead of a read value.
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.id = cursor.getLong(index_id);
    } else {
      model.id = 0;
    }
    // There is no else branch, so an absent or NULL column leaves whatever foreign key the model
    // already holds.
    int index_deviceConfigurationEntityForeignKeyContainer_id = cursor.getColumnIndex("deviceConfigurationEntityForeignKeyContainer_id");
    if (index_deviceConfigurationEntityForeignKeyContainer_id != -1 && !cursor.isNull(index_deviceConfigurationEntityForeignKeyContainer_id)) {
      model.deviceConfigurationEntityForeignKeyContainer = new ForeignKeyContainer<DeviceConfigurationEntity>(DeviceConfigurationEntity.class);
      ((ForeignKeyContainer<DeviceConfigurationEntity>)model.deviceConfigurationEntityForeignKeyContainer).put("id", cursor.getLong(index_deviceConfigurationEntityForeignKeyContainer_id));
    }
    int index_knockDownPower = cursor.getColumnIndex("knockDownPower");
    if (index_knockDownPower != -1 && !cursor.isNull(index_knockDownPower)) {
      model.setKnockDownPower(cursor.getInt(index_knockDownPower));
    } else {
      model.setKnockDownPower(0);
    }
    int index_windForce = cursor.getColumnIndex("windForce");
    if (index_windForce != -1 && !cursor.isNull(index_windForce)) {
      model.setWindForce(cursor.getInt(index_windForce));
    } else {
      model.setWindForce(0);
    }
    int index_displayDuration = cursor.getColumnIndex("displayDuration");
    if (index_displayDuration != -1 && !cursor.isNull(index_displayDuration)) {
      model.setDisplayDuration(cursor.getInt(index_displayDuration));
    } else {
      model.setDisplayDuration(0);
    }
    int index_strokeWidth = cursor.getColumnIndex("strokeWidth");
    if (index_strokeWidth != -1 && !cursor.isNull(index_strokeWidth)) {
      model.setStrokeWidth(cursor.getInt(index_strokeWidth));
    } else {
      model.setStrokeWidth(0);
    }
    int index_pointWidth = cursor.getColumnIndex("pointWidth");
    if (index_pointWidth != -1 && !cursor.isNull(index_pointWidth)) {
      model.setPointWidth(cursor.getInt(index_pointWidth));
    } else {
      model.setPointWidth(0);
    }
  }

  @Override
  public final boolean exists(DeviceSettingsEntity model, DatabaseWrapper wrapper) {
    // Short-circuits for id <= 0, so unsaved models never trigger a query; otherwise it counts
    // rows that match the primary key clause.
    return model.id > 0 && new Select(Method.count()).from(DeviceSettingsEntity.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(DeviceSettingsEntity model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(DeviceSettingsEntity_Table.id.eq(model.id));
    return clause;
  }

  @Override
  public final void delete(DeviceSettingsEntity model) {
    // The cache entry is dropped before the row is deleted, so the cache cannot return a model for
    // a row that is gone.
    getModelCache().removeModel(getCachingId(model));
    super.delete(model);
  }

  @Override
  public final void save(DeviceSettingsEntity model) {
    super.save(model);
    // The model is cached after the write so the cache key uses any id the save just assigned
    // through updateAutoIncrement.
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final void insert(DeviceSettingsEntity model) {
    super.insert(model);
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final void update(DeviceSettingsEntity model) {
    super.update(model);
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final DeviceSettingsEntity newInstance() {
    return new DeviceSettingsEntity();
  }

  @Override
  public final BaseProperty getProperty(String columnName) {
    return DeviceSettingsEntity_Table.getProperty(columnName);
  }

  @Override
  public final boolean cachingEnabled() {
    return true;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // Names the column whose generated value is handed to updateAutoIncrement.
    return "id";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Includes id and pairs with bindToStatement's seven positions.
    return "INSERT INTO `DeviceSettingsEntity`(`id`,`deviceConfigurationEntityForeignKeyContainer_id`,`knockDownPower`,`windForce`,`displayDuration`,`strokeWidth`,`pointWidth`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Leaves out id so AUTOINCREMENT supplies it; pairs with bindToInsertStatement called with
    // start 0.
    return "INSERT INTO `DeviceSettingsEntity`(`deviceConfigurationEntityForeignKeyContainer_id`,`knockDownPower`,`windForce`,`displayDuration`,`strokeWidth`,`pointWidth`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getTableName() {
    return "`DeviceSettingsEntity`";
  }
}
