/*
 * Maps ZeroRangeSettingsEntity objects to and from a four-column SQLite table: a primary key, a
 * reference to a DeviceConfigurationEntity row, and two distance strings. Writes go through
 * ContentValues or a prepared statement, and reads come from a Cursor. Both paths use the column
 * properties from ZeroRangeSettingsEntity_Table and keep a fixed column order: id, foreign key,
 * meters, yards. The foreign key is kept on the entity as a ForeignKeyContainer that holds only
 * the referenced id. Save, insert, update and delete also keep an in-memory model cache keyed by
 * id in step with the table.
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

public final class ZeroRangeSettingsEntity_Adapter extends ModelAdapter<ZeroRangeSettingsEntity> {
  public ZeroRangeSettingsEntity_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ZeroRangeSettingsEntity> getModelClass() {
    return ZeroRangeSettingsEntity.class;
  }

  @Override
  public final void updateAutoIncrement(ZeroRangeSettingsEntity model, Number id) {
      // Stores the supplied number as the primary key through Number.longValue, so a value outside
      // long range is narrowed rather than rejected.
      model.id = id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(ZeroRangeSettingsEntity model) {
      return model.id;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ZeroRangeSettingsEntity_Table.getAllColumnProperties();
  }

  @Override
  public final SingleModelLoader createSingleModelLoader() {
    // Uses cacheable loaders, in line with cachingEnabled returning true and the single id caching
    // column declared below.
    return new CacheableModelLoader<>(getModelClass());
  }

  @Override
  public final ListModelLoader createListModelLoader() {
    return new CacheableListModelLoader<>(getModelClass());
  }

  @Override
  public final Object[] getCachingColumnValuesFromModel(Object[] inValues, ZeroRangeSettingsEntity model) {
    // Slot 0 is the only caching column, matching the one `id` entry from createCachingColumns;
    // the caller's array is filled in place and returned.
    inValues[0] = model.id;
    return inValues;
  }

  @Override
  public final Object[] getCachingColumnValuesFromCursor(Object[] inValues, Cursor cursor) {
    // Reads the same single caching key from a result row, so a cached model and a row with the
    // same id produce the same cache key.
    inValues[0] = cursor.getLong(cursor.getColumnIndex("id"));
    return inValues;
  }

  @Override
  public final String[] createCachingColumns() {
    return new String[]{"`id`"};
  }

  @Override
  public final void reloadRelationships(ZeroRangeSettingsEntity model, Cursor cursor) {
    // Rebuilds only the reference, not the referenced row: the container holds just the referenced
    // id, and a missing column or SQL NULL clears the field to null.
    int index_DeviceConfigurationEntityForeignKeyContainer_Id= cursor.getColumnIndex("deviceConfigurationEntityForeignKeyContainer_id");
    if(index_DeviceConfigurationEntityForeignKeyContainer_Id != -1 && !cursor.isNull(index_DeviceConfigurationEntityForeignKeyContainer_Id)) {
      ForeignKeyContainer<DeviceConfigurationEntity> foreignKeyContainer=new ForeignKeyContainer<DeviceConfigurationEntity>(DeviceConfigurationEntity.class);
      foreignKeyContainer.put("id",cursor.getLong(index_DeviceConfigurationEntityForeignKeyContainer_Id));
      model.deviceConfigurationEntityForeignKeyContainer=foreignKeyContainer;
    } else {
      model.deviceConfigurationEntityForeignKeyContainer=null;
    }
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ZeroRangeSettingsEntity model) {
    if(model.deviceConfigurationEntityForeignKeyContainer != null) {
    // The stored value is the id held inside the container, so no DeviceConfigurationEntity needs
    // to be loaded to write the row.
    values.put(ZeroRangeSettingsEntity_Table.deviceConfigurationEntityForeignKeyContainer_id.getCursorKey(), (model.deviceConfigurationEntityForeignKeyContainer.getLngValue("id")));
    } else {
     values.putNull("`deviceConfigurationEntityForeignKeyContainer_id`");
    }
    // Distances are strings written to TEXT columns; null is written explicitly, so the column is
    // set to NULL rather than left out of the values.
    if (model.getDistanceMeters() != null) {
      values.put(ZeroRangeSettingsEntity_Table.distanceMeters.getCursorKey(), model.getDistanceMeters());
    } else {
      values.putNull(ZeroRangeSettingsEntity_Table.distanceMeters.getCursorKey());
    }
    if (model.getDistanceYards() != null) {
      values.put(ZeroRangeSettingsEntity_Table.distanceYards.getCursorKey(), model.getDistanceYards());
    } else {
      values.putNull(ZeroRangeSettingsEntity_Table.distanceYards.getCursorKey());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, ZeroRangeSettingsEntity model) {
    // Puts the primary key first, then the same three columns as an insert, giving the full
    // four-column set.
    values.put(ZeroRangeSettingsEntity_Table.id.getCursorKey(), model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ZeroRangeSettingsEntity model, int start) {
    // Binds at start+1 to start+3: with start 0 these fill the three placeholders of
    // getInsertStatementQuery, and bindToStatement passes 1 so they land on 2 to 4 after the id.
    if(model.deviceConfigurationEntityForeignKeyContainer != null) {
    statement.bindLong(start + 1, (model.deviceConfigurationEntityForeignKeyContainer.getLngValue("id")));
    } else {
      statement.bindNull(start + 1);
    }
    if (model.getDistanceMeters() != null) {
      statement.bindString(start + 2, model.getDistanceMeters());
    } else {
      statement.bindNull(start + 2);
    }
    if (model.getDistanceYards() != null) {
      statement.bindString(start + 3, model.getDistanceYards());
    } else {
      statement.bindNull(start + 3);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, ZeroRangeSettingsEntity model) {
    // The id takes placeholder 1 of getCompiledStatementQuery; for id 7 the values bind as 1 → 7,
    // 2 → foreign key, 3 → meters, 4 → yards.
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final String getCreationQuery() {
    // The referenced table name is looked up through FlowManager each time this runs; NO ACTION
    // means updating or deleting the referenced row does not cascade into or null out this table.
    return "CREATE TABLE IF NOT EXISTS `ZeroRangeSettingsEntity`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`deviceConfigurationEntityForeignKeyContainer_id` INTEGER,`distanceMeters` TEXT,`distanceYards` TEXT, FOREIGN KEY(`deviceConfigurationEntityForeignKeyContainer_id`) REFERENCES "+ FlowManager.getTableName(DeviceConfigurationEntity.class)+"(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, ZeroRangeSettingsEntity model) {
    int index_id= cursor.getColumnIndex("id");
    // A missing or NULL id column leaves the model at 0, which exists() treats as not stored.
    if(index_id != -1 && !cursor.isNull(index_id)) {
      model.id =cursor.getLong(index_id);
    } else {
      model.id = 0;
    }
    int index_DeviceConfigurationEntityForeignKeyContainer_Id= cursor.getColumnIndex("deviceConfigurationEntityForeignKeyContainer_id");
    // Unlike reloadRelationships, a missing or NULL foreign key here leaves the field as it was
    // instead of setting it to null.
    if(index_DeviceConfigurationEntityForeignKeyContainer_Id != -1 && !cursor.isNull(index_DeviceConfigurationEntityForeignKeyContainer_Id)) {
      ForeignKeyContainer<DeviceConfigurationEntity> foreignKeyContainer=new ForeignKeyContainer<DeviceConfigurationEntity>(DeviceConfigurationEntity.class);
      foreignKeyContainer.put("id",cursor.getLong(index_DeviceConfigurationEntityForeignKeyContainer_Id));
      model.deviceConfigurationEntityForeignKeyContainer=foreignKeyContainer;
    }
    int index_distanceMeters= cursor.getColumnIndex("distanceMeters");
    // A missing or NULL distance column sets the property to null, overwriting any earlier value.
    if(index_distanceMeters != -1 && !cursor.isNull(index_distanceMeters)) {
      model.setDistanceMeters(cursor.getString(index_distanceMeters));
    } else {
      model.setDistanceMeters(null);
    }
    int index_distanceYards= cursor.getColumnIndex("distanceYards");
    if(index_distanceYards != -1 && !cursor.isNull(index_distanceYards)) {
      model.setDistanceYards(cursor.getString(index_distanceYards));
    } else {
      model.setDistanceYards(null);
    }
  }

  @Override
  public final boolean exists(ZeroRangeSettingsEntity model, DatabaseWrapper wrapper) {
    // The id check short-circuits, so a model with id 0 or below reports false without a query;
    // otherwise a COUNT over the primary-key clause decides.
    return model.id > 0 && new Select(Method.count()).from(ZeroRangeSettingsEntity.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(ZeroRangeSettingsEntity model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(ZeroRangeSettingsEntity_Table.id.eq(model.id));
    return clause;
  }

  @Override
  public final void delete(ZeroRangeSettingsEntity model) {
    // The cache entry is removed before the row is deleted, using the id the model still holds at
    // that point.
    getModelCache().removeModel(getCachingId(model));
    super.delete(model);
  }

  @Override
  public final void save(ZeroRangeSettingsEntity model) {
    // The cache is updated only after the base save returns, so the key is read from the id as it
    // stands after the write; if the base call throws, the cache is left untouched.
    super.save(model);
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final void insert(ZeroRangeSettingsEntity model) {
    super.insert(model);
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final void update(ZeroRangeSettingsEntity model) {
    super.update(model);
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final ZeroRangeSettingsEntity newInstance() {
    return new ZeroRangeSettingsEntity();
  }

  @Override
  public final BaseProperty getProperty(String columnName) {
    return ZeroRangeSettingsEntity_Table.getProperty(columnName);
  }

  @Override
  public final boolean cachingEnabled() {
    return true;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
      return "id";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Full-row form with the id supplied; its placeholder order must stay in step with
    // bindToStatement.
    return "INSERT INTO `ZeroRangeSettingsEntity`(`id`,`deviceConfigurationEntityForeignKeyContainer_id`,`distanceMeters`,`distanceYards`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Leaves out id so the AUTOINCREMENT column assigns it; the placeholder order matches
    // bindToInsertStatement with start 0.
    return "INSERT INTO `ZeroRangeSettingsEntity`(`deviceConfigurationEntityForeignKeyContainer_id`,`distanceMeters`,`distanceYards`) VALUES (?,?,?)";
  }

  @Override
  public final String getTableName() {
    return "`ZeroRangeSettingsEntity`";
  }
}
