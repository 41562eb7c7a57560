/*
 * Maps RifleScopeMountEntity objects to and from the `RifleScopeMountEntity` SQLite table through
 * DBFlow's ModelAdapter. Writes go through the bind methods, which fill ContentValues or statement
 * parameters in the column order id, configuration key, inch height, centimeter height. Reads go
 * through loadFromCursor, and reloadRelationships restores only the configuration link. Caching is
 * switched on and keyed by id alone. save, insert and update add the model to the model cache
 * after the superclass writes it, and delete removes it from the cache before the row goes. Column
 * names and typed properties come from RifleScopeMountEntity_Table.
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

/**
 * This is generated code. Please do not modify
 */
public final class RifleScopeMountEntity_Adapter extends ModelAdapter<RifleScopeMountEntity> {
  /**
   * Creates an instance of {@link ModelAdapter} using the specified {@link DatabaseDefinition}.
   *
   * @param databaseDefinition The DB that this Adapter is associated with. Useful for getting
   * associated writable and readable databases.
   */
  public RifleScopeMountEntity_Adapter(DatabaseHolder databaseHolder,
      DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<RifleScopeMountEntity> getModelClass() {
    return RifleScopeMountEntity.class;
  }

  /**
   * Writes the database-generated row id back into the model after an insert; longValue drops any
   * fraction of the Number passed in.
   */
  @Override
  public final void updateAutoIncrement(RifleScopeMountEntity model, Number id) {
    model.id = id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(RifleScopeMountEntity model) {
    return model.id;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return RifleScopeMountEntity_Table.getAllColumnProperties();
  }

  /**
   * Cacheable loaders pair with cachingEnabled returning true, so query results can reuse cached
   * instances keyed by id.
   */
  @Override
  public final SingleModelLoader createSingleModelLoader() {
    return new CacheableModelLoader<RifleScopeMountEntity>(getModelClass());
  }

  @Override
  public final ListModelLoader createListModelLoader() {
    return new CacheableListModelLoader<RifleScopeMountEntity>(getModelClass());
  }

  /**
   * Only slot 0 is filled because createCachingColumns names one column, so inValues needs a
   * length of at least 1.
   */
  @Override
  public final Object[] getCachingColumnValuesFromModel(Object[] inValues,
      RifleScopeMountEntity model) {
    inValues[0] = model.id;
    return inValues;
  }

  @Override
  public final Object[] getCachingColumnValuesFromCursor(Object[] inValues, Cursor cursor) {
    // Reads the same id column as the model-side method, so a cursor row and a model with the same
    // id produce the same cache key.
    inValues[0] = cursor.getLong(cursor.getColumnIndex("id"));
    return inValues;
  }

  @Override
  public final String[] createCachingColumns() {
    return new String[]{
        "`id`"};
  }

  /**
   * Rebuilds only the configuration link from the cursor, as a ForeignKeyContainer that holds just
   * the referenced id; a missing or NULL column sets the field to null.
   */
  @Override
  public final void reloadRelationships(RifleScopeMountEntity model, Cursor cursor) {
    {
      int columnIndex;
      // The column name is the field name with "_id" added, because it stores the referenced row's
      // id column.
      columnIndex = cursor.getColumnIndex("deviceConfigurationEntityForeignKeyContainer_id");
      if(columnIndex != -1 && !cursor.isNull(columnIndex)) {
        ForeignKeyContainer<DeviceConfigurationEntity> deviceConfigurationEntityForeignKeyContainer = new ForeignKeyContainer<DeviceConfigurationEntity>(DeviceConfigurationEntity.class);
        deviceConfigurationEntityForeignKeyContainer.put("id", cursor.getLong(columnIndex));
        model.deviceConfigurationEntityForeignKeyContainer = deviceConfigurationEntityForeignKeyContainer; }
        else {
          model.deviceConfigurationEntityForeignKeyContainer = null;}
    }
  }

  /**
   * The id is left out so SQLite AUTOINCREMENT can assign it. Null fields are written as explicit
   * NULLs rather than skipped, so a write through these values clears stale data.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, RifleScopeMountEntity model) {
    if(model.deviceConfigurationEntityForeignKeyContainer != null) {
      // getLngValue("id") reads the referenced DeviceConfigurationEntity's primary key out of the
      // container.
      values.put(RifleScopeMountEntity_Table.deviceConfigurationEntityForeignKeyContainer_id.getCursorKey(), model.deviceConfigurationEntityForeignKeyContainer.getLngValue("id"));}
    else {
      values.putNull("`deviceConfigurationEntityForeignKeyContainer_id`");
    }

    if (model.getSightHeightInch() != null) {
      values.put(RifleScopeMountEntity_Table.sightHeightInch.getCursorKey(), model.getSightHeightInch());
    } else {
      values.putNull(RifleScopeMountEntity_Table.sightHeightInch.getCursorKey());
    }
    if (model.getSightHeightCentimeters() != null) {
      values.put(RifleScopeMountEntity_Table.sightHeightCentimeters.getCursorKey(), model.getSightHeightCentimeters());
    } else {
      values.putNull(RifleScopeMountEntity_Table.sightHeightCentimeters.getCursorKey());
    }
  }

  /**
   * Adds the id first, then reuses the insert binding for the remaining three columns.
   */
  @Override
  public final void bindToContentValues(ContentValues values, RifleScopeMountEntity model) {
    values.put(RifleScopeMountEntity_Table.id.getCursorKey(), model.id);
    bindToInsertValues(values, model);
  }

  /**
   * Positions are shifted by start. With start 0 they fill placeholders 1 to 3 of
   * getInsertStatementQuery. With start 1 they fill 2 to 4 of getCompiledStatementQuery, after the
   * id.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      RifleScopeMountEntity model, int start) {
    if(model.deviceConfigurationEntityForeignKeyContainer != null) {
      statement.bindLong(1 + start, model.deviceConfigurationEntityForeignKeyContainer.getLngValue("id"));
    } else {
      statement.bindNull(1 + start);
    }
    if (model.getSightHeightInch() != null) {
      // Heights are stored as TEXT, so the strings go in unparsed.
      statement.bindString(2 + start, model.getSightHeightInch());
    } else {
      statement.bindNull(2 + start);
    }
    if (model.getSightHeightCentimeters() != null) {
      statement.bindString(3 + start, model.getSightHeightCentimeters());
    } else {
      statement.bindNull(3 + start);
    }
  }

  /**
   * Binds the id to placeholder 1 and passes start 1 so the other three columns land on 2 to 4 of
   * the four-placeholder compiled query.
   */
  @Override
  public final void bindToStatement(DatabaseStatement statement, RifleScopeMountEntity model) {
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final String getCreationQuery() {
    // The referenced table name is resolved at run time from DeviceConfigurationEntity. NO ACTION
    // means deleting or rekeying a configuration does not cascade into these rows.
    return "CREATE TABLE IF NOT EXISTS `RifleScopeMountEntity`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`deviceConfigurationEntityForeignKeyContainer_id` INTEGER,`sightHeightInch` TEXT,`sightHeightCentimeters` TEXT, FOREIGN KEY(`deviceConfigurationEntityForeignKeyContainer_id`) REFERENCES " + FlowManager.getTableName(DeviceConfigurationEntity.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  /**
   * A missing or NULL id becomes 0L, which exists() treats as an unsaved row. Unlike
   * reloadRelationships, a missing or NULL configuration column leaves the existing link
   * untouched.
   */
  @Override
  public final void loadFromCursor(Cursor cursor, RifleScopeMountEntity model) {
    int index_id = cursor.getColumnIndex("id");
    if(index_id != -1 && !cursor.isNull(index_id)) {
      model.id = cursor.getLong(index_id);
    } else {
      model.id = 0L;
    }
    int index_deviceConfigurationEntityForeignKeyContainer_id = cursor.getColumnIndex("deviceConfigurationEntityForeignKeyContainer_id");
    if(index_deviceConfigurationEntityForeignKeyContainer_id != -1 && !cursor.isNull(index_deviceConfigurationEntityForeignKeyContainer_id)) {
      ForeignKeyContainer<DeviceConfigurationEntity> tempForeignKeyContainerdeviceConfigurationEntityForeignKeyContainer = new ForeignKeyContainer<DeviceConfigurationEntity>(DeviceConfigurationEntity.class);
      tempForeignKeyContainerdeviceConfigurationEntityForeignKeyContainer.put("id", cursor.getLong(index_deviceConfigurationEntityForeignKeyContainer_id));
      model.deviceConfigurationEntityForeignKeyContainer = tempForeignKeyContainerdeviceConfigurationEntityForeignKeyContainer; }
    int index_sightHeightInch = cursor.getColumnIndex("sightHeightInch");
    if(index_sightHeightInch != -1 && !cursor.isNull(index_sightHeightInch)) {
      model.setSightHeightInch(cursor.getString(index_sightHeightInch));
    } else {
      model.setSightHeightInch(null);
    }
    int index_sightHeightCentimeters = cursor.getColumnIndex("sightHeightCentimeters");
    if(index_sightHeightCentimeters != -1 && !cursor.isNull(index_sightHeightCentimeters)) {
      model.setSightHeightCentimeters(cursor.getString(index_sightHeightCentimeters));
    } else {
      model.setSightHeightCentimeters(null);
    }
  }

  /**
   * The id check runs first, so a model with id 0 is reported as absent without running the COUNT
   * query.
   */
  @Override
  public final boolean exists(RifleScopeMountEntity model, DatabaseWrapper wrapper) {
    return model.id > 0
    && new Select(Method.count()).from(RifleScopeMountEntity.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(RifleScopeMountEntity model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(RifleScopeMountEntity_Table.id.eq(model.id));
    return clause;
  }

  /**
   * The cache entry is removed first, while the model still carries the id used as its key.
   */
  @Override
  public final void delete(RifleScopeMountEntity model) {
    getModelCache().removeModel(getCachingId(model));
    super.delete(model);
  }

  /**
   * Caches after the superclass write, so a newly generated id is already in the model when the
   * cache key is computed.
   */
  @Override
  public final void save(RifleScopeMountEntity model) {
    super.save(model);
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final void insert(RifleScopeMountEntity model) {
    super.insert(model);
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final void update(RifleScopeMountEntity model) {
    super.update(model);
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final RifleScopeMountEntity newInstance() {
    return new RifleScopeMountEntity();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    return RifleScopeMountEntity_Table.getProperty(name);
  }

  @Override
  public final boolean cachingEnabled() {
    return true;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  /**
   * This query includes the id for full-row writes. getInsertStatementQuery omits it so the
   * database generates one.
   */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `RifleScopeMountEntity`(`id`,`deviceConfigurationEntityForeignKeyContainer_id`,`sightHeightInch`,`sightHeightCentimeters`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `RifleScopeMountEntity`(`deviceConfigurationEntityForeignKeyContainer_id`,`sightHeightInch`,`sightHeightCentimeters`) VALUES (?,?,?)";
  }

  @Override
  public final String getTableName() {
    return "`RifleScopeMountEntity`";
  }
}
