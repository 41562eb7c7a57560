/*
 * Maps ExternalConditionsEntity objects to and from one SQLite table through DBFlow. Writes go
 * through ContentValues or prepared statements, reads copy cursor columns back onto the model, and
 * the class also supplies the CREATE TABLE and INSERT SQL. Statement slot numbers must follow the
 * column order in getInsertStatementQuery and getCompiledStatementQuery: bindToStatement binds id
 * first, then shifts the other columns by one. Models are cached by id. save, insert and update
 * add the model to the cache after the write, and delete removes it first. The link to
 * DeviceConfigurationEntity is kept as a ForeignKeyContainer that holds only the parent's id.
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
 * This is generated code. This class contains the glue between the database, your model, and the
 * DBFlow library.
*/
 public final class ExternalConditionsEntity_Adapter extends ModelAdapter<ExternalConditionsEntity> {
  /**
   * Creates an instance of adapter associated with specified database.
   * @param databaseDefinition The DB that holds the table.
   */
  public ExternalConditionsEntity_Adapter(DatabaseHolder holderDBFlow,
      DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ExternalConditionsEntity> getModelClass() {
    return ExternalConditionsEntity.class;
  }

  @Override
  public final void updateAutoIncrement(ExternalConditionsEntity model, Number id) {
    // Receives the row id the database assigned on insert; longValue narrows any Number type to
    // the long field.
    model.id= id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(ExternalConditionsEntity model) {
    // The long id is boxed into a Number; a value of 0 or less is treated by exists as a model
    // that was never stored.
    return model.id;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ExternalConditionsEntity_Table.getAllColumnProperties();
  }

  @Override
  public final SingleModelLoader createSingleModelLoader(
      ) {
    // A cacheable loader, together with cachingEnabled returning true, lets single-row queries
    // reuse models cached under their id.
    return new CacheableModelLoader<>(getModelClass());
  }

  @Override
  public final ListModelLoader createListModelLoader(
      ) {
    return new CacheableListModelLoader<>(getModelClass());
  }

  @Override
  public final Object[] getCachingColumnValuesFromModel(Object[] inValues,
      ExternalConditionsEntity model) {
    // Only slot 0 is filled, because createCachingColumns declares one caching column, so inValues
    // must have at least one element.
    inValues[0] = model.id;
    return inValues;
  }

  @Override
  public final Object[] getCachingColumnValuesFromCursor(Object[] inValues, Cursor cursor) {
    // Unlike loadFromCursor, there is no -1 check here, so the cursor must contain the id column.
    inValues[0] = cursor.getLong(cursor.getColumnIndex("id"));
    return inValues;
  }

  @Override
  public final String[] createCachingColumns() {
    return new String[]{"`id`"};
  }

  @Override
  public final void reloadRelationships(ExternalConditionsEntity model, Cursor cursor) {
    // Rebuilds only the foreign key link. A missing or NULL column clears the container to null,
    // whereas loadFromCursor leaves it unchanged in that case.
    int index_deviceConfigurationEntityForeignKeyContainer_id = cursor.getColumnIndex("deviceConfigurationEntityForeignKeyContainer_id");
    if(index_deviceConfigurationEntityForeignKeyContainer_id != -1 && !cursor.isNull(index_deviceConfigurationEntityForeignKeyContainer_id)) {
      model.deviceConfigurationEntityForeignKeyContainer = new ForeignKeyContainer<DeviceConfigurationEntity>(DeviceConfigurationEntity.class);
      model.deviceConfigurationEntityForeignKeyContainer.put("id",cursor.getLong(index_deviceConfigurationEntityForeignKeyContainer_id));
     } else {
      model.deviceConfigurationEntityForeignKeyContainer = null;
    }
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ExternalConditionsEntity model) {
    // Only the parent's id is stored, read from the container under key "id". A null container
    // stores NULL, leaving the row without a parent.
    if (model.deviceConfigurationEntityForeignKeyContainer != null) {
      values.put(ExternalConditionsEntity_Table.deviceConfigurationEntityForeignKeyContainer_id.getCursorKey(), model.deviceConfigurationEntityForeignKeyContainer.getLngValue("id"));
    } else {
      values.putNull("`deviceConfigurationEntityForeignKeyContainer_id`");
    }
    // A null getter writes an explicit NULL instead of leaving the key out, so an update through
    // these values clears the stored column rather than keeping its old value.
    if (model.getSeaLevelMeters() != null) {
      values.put(ExternalConditionsEntity_Table.seaLevelMeters.getCursorKey(), model.getSeaLevelMeters());
    } else {
          values.putNull(ExternalConditionsEntity_Table.seaLevelMeters.getCursorKey());
        }
    if (model.getSeaLevelFeet() != null) {
      values.put(ExternalConditionsEntity_Table.seaLevelFeet.getCursorKey(), model.getSeaLevelFeet());
    } else {
          values.putNull(ExternalConditionsEntity_Table.seaLevelFeet.getCursorKey());
        }
    if (model.getTemperatureCelsius() != null) {
      values.put(ExternalConditionsEntity_Table.temperatureCelsius.getCursorKey(), model.getTemperatureCelsius());
    } else {
          values.putNull(ExternalConditionsEntity_Table.temperatureCelsius.getCursorKey());
        }
    if (model.getTemperatureFahrenheit() != null) {
      values.put(ExternalConditionsEntity_Table.temperatureFahrenheit.getCursorKey(), model.getTemperatureFahrenheit());
    } else {
          values.putNull(ExternalConditionsEntity_Table.temperatureFahrenheit.getCursorKey());
        }
    if (model.getAirPressureMBar() != null) {
      values.put(ExternalConditionsEntity_Table.airPressureMBar.getCursorKey(), model.getAirPressureMBar());
    } else {
          values.putNull(ExternalConditionsEntity_Table.airPressureMBar.getCursorKey());
        }
    if (model.getAirPressureInch() != null) {
      values.put(ExternalConditionsEntity_Table.airPressureInch.getCursorKey(), model.getAirPressureInch());
    } else {
          values.putNull(ExternalConditionsEntity_Table.airPressureInch.getCursorKey());
        }
    if (model.getHumidityPercentage() != null) {
      values.put(ExternalConditionsEntity_Table.humidityPercentage.getCursorKey(), model.getHumidityPercentage());
    } else {
          values.putNull(ExternalConditionsEntity_Table.humidityPercentage.getCursorKey());
        }
  }

  @Override
  public final void bindToContentValues(ContentValues values, ExternalConditionsEntity model) {
    // id goes in first, followed by every other column. This is the full-row variant, used when
    // the primary key is already known.
    values.put(ExternalConditionsEntity_Table.id.getCursorKey(), model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ExternalConditionsEntity model,
      int start) {
    // Slots 1 to 8 plus start follow the column order of getInsertStatementQuery. With start 0
    // they fill the plain insert; with start 1 they fill the compiled statement, whose slot 1 is
    // id. For example, humidityPercentage lands in slot 8 in the first case and slot 9 in the
    // second.
    if (model.deviceConfigurationEntityForeignKeyContainer != null) {
      statement.bindLong(1 + start, model.deviceConfigurationEntityForeignKeyContainer.getLngValue("id")); 
    } else {
      statement.bindNull(1 + start); 
    }
    if (model.getSeaLevelMeters() != null) {
      // The measurement values are bound as text to match their TEXT columns; only the foreign key
      // and humidityPercentage are bound as longs.
      statement.bindString(2 + start, model.getSeaLevelMeters());
    } else {
          statement.bindNull(2 + start);
        }
    if (model.getSeaLevelFeet() != null) {
      statement.bindString(3 + start, model.getSeaLevelFeet());
    } else {
          statement.bindNull(3 + start);
        }
    if (model.getTemperatureCelsius() != null) {
      statement.bindString(4 + start, model.getTemperatureCelsius());
    } else {
          statement.bindNull(4 + start);
        }
    if (model.getTemperatureFahrenheit() != null) {
      statement.bindString(5 + start, model.getTemperatureFahrenheit());
    } else {
          statement.bindNull(5 + start);
        }
    if (model.getAirPressureMBar() != null) {
      statement.bindString(6 + start, model.getAirPressureMBar());
    } else {
          statement.bindNull(6 + start);
        }
    if (model.getAirPressureInch() != null) {
      statement.bindString(7 + start, model.getAirPressureInch());
    } else {
          statement.bindNull(7 + start);
        }
    if (model.getHumidityPercentage() != null) {
      statement.bindLong(8 + start, model.getHumidityPercentage());
    } else {
          statement.bindNull(8 + start);
        }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, ExternalConditionsEntity model) {
    // id takes slot 1, so the remaining columns are passed an offset of 1 to line up with the nine
    // placeholders of getCompiledStatementQuery.
    statement.bindLong(1, model.id); 
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final String getCreationQuery() {
    // The parent table name is looked up through FlowManager when the query is built. ON DELETE NO
    // ACTION means deleting a DeviceConfigurationEntity row does not remove the rows that
    // reference it.
    return "CREATE TABLE IF NOT EXISTS `ExternalConditionsEntity`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`deviceConfigurationEntityForeignKeyContainer_id` INTEGER,`seaLevelMeters` TEXT,`seaLevelFeet` TEXT,`temperatureCelsius` TEXT,`temperatureFahrenheit` TEXT,`airPressureMBar` TEXT,`airPressureInch` TEXT,`humidityPercentage` INTEGER, FOREIGN KEY(`deviceConfigurationEntityForeignKeyContainer_id`) REFERENCES " + FlowManager.getTableName(DeviceConfigurationEntity.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, ExternalConditionsEntity model) {
    // A missing or NULL id resets the model to 0, which exists treats as not stored.
    int index_id = cursor.getColumnIndex("id");
    if(index_id != -1 && !cursor.isNull(index_id)) {
      model.id = cursor.getLong(index_id);
     } else {
      model.id = 0;
    }
    // There is no else branch: when the column is absent or NULL, any container already on the
    // model is kept, unlike in reloadRelationships.
    int index_deviceConfigurationEntityForeignKeyContainer_id = cursor.getColumnIndex("deviceConfigurationEntityForeignKeyContainer_id");
    if(index_deviceConfigurationEntityForeignKeyContainer_id != -1 && !cursor.isNull(index_deviceConfigurationEntityForeignKeyContainer_id)) {
      model.deviceConfigurationEntityForeignKeyContainer = new ForeignKeyContainer<DeviceConfigurationEntity>(DeviceConfigurationEntity.class);
      model.deviceConfigurationEntityForeignKeyContainer.put("id",cursor.getLong(index_deviceConfigurationEntityForeignKeyContainer_id));
    }
    // Each remaining column sets the field to null when the column is absent or NULL, so a reused
    // model instance does not keep stale values.
    int index_seaLevelMeters = cursor.getColumnIndex("seaLevelMeters");
    if(index_seaLevelMeters != -1 && !cursor.isNull(index_seaLevelMeters)) {
      model.setSeaLevelMeters(cursor.getString(index_seaLevelMeters));
     } else {
      model.setSeaLevelMeters(null);
    }
    int index_seaLevelFeet = cursor.getColumnIndex("seaLevelFeet");
    if(index_seaLevelFeet != -1 && !cursor.isNull(index_seaLevelFeet)) {
      model.setSeaLevelFeet(cursor.getString(index_seaLevelFeet));
     } else {
      model.setSeaLevelFeet(null);
    }
    int index_temperatureCelsius = cursor.getColumnIndex("temperatureCelsius");
    if(index_temperatureCelsius != -1 && !cursor.isNull(index_temperatureCelsius)) {
      model.setTemperatureCelsius(cursor.getString(index_temperatureCelsius));
     } else {
      model.setTemperatureCelsius(null);
    }
    int index_temperatureFahrenheit = cursor.getColumnIndex("temperatureFahrenheit");
    if(index_temperatureFahrenheit != -1 && !cursor.isNull(index_temperatureFahrenheit)) {
      model.setTemperatureFahrenheit(cursor.getString(index_temperatureFahrenheit));
     } else {
      model.setTemperatureFahrenheit(null);
    }
    int index_airPressureMBar = cursor.getColumnIndex("airPressureMBar");
    if(index_airPressureMBar != -1 && !cursor.isNull(index_airPressureMBar)) {
      model.setAirPressureMBar(cursor.getString(index_airPressureMBar));
     } else {
      model.setAirPressureMBar(null);
    }
    int index_airPressureInch = cursor.getColumnIndex("airPressureInch");
    if(index_airPressureInch != -1 && !cursor.isNull(index_airPressureInch)) {
      model.setAirPressureInch(cursor.getString(index_airPressureInch));
     } else {
      model.setAirPressureInch(null);
    }
    int index_humidityPercentage = cursor.getColumnIndex("humidityPercentage");
    if(index_humidityPercentage != -1 && !cursor.isNull(index_humidityPercentage)) {
      model.setHumidityPercentage(cursor.getInt(index_humidityPercentage));
     } else {
      model.setHumidityPercentage(null);
    }
  }

  @Override
  public final boolean exists(ExternalConditionsEntity model, DatabaseWrapper wrapper) {
    // Returns false for an id of 0 or less without querying. Otherwise it counts rows matching the
    // id clause; for id 5, any count above zero means the row exists.
    return model.id > 0 && new Select(Method.count()).from(ExternalConditionsEntity.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(ExternalConditionsEntity model) {
    ConditionGroup clause = ConditionGroup.clause();
    // The primary key is the id column alone, so the clause holds a single condition; exists
    // relies on it.
    clause.and(ExternalConditionsEntity_Table.id.eq(model.id));
    return clause;
  }

  @Override
  public final void delete(ExternalConditionsEntity model) {
    // The cache entry is dropped before the row is deleted, so later cached loads cannot return
    // this object even if the delete itself fails.
    getModelCache().removeModel(getCachingId(model));
    super.delete(model);
  }

  @Override
  public final void save(ExternalConditionsEntity model) {
    super.save(model);
    // The cache entry is added only after the write, so a newly inserted model is keyed by the id
    // updateAutoIncrement assigned rather than by 0.
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final void insert(ExternalConditionsEntity model) {
    super.insert(model);
    // Same ordering as save: the model is cached under its id once the insert has run.
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final void update(ExternalConditionsEntity model) {
    super.update(model);
    // The cache entry for this id is replaced with the instance just written.
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final ExternalConditionsEntity newInstance() {
    // Loaders create a blank instance here and then fill it through loadFromCursor.
    return new ExternalConditionsEntity();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    // Name lookup is delegated to the generated table class, which holds the column properties.
    return ExternalConditionsEntity_Table.getProperty(name);
  }

  @Override
  public final boolean cachingEnabled() {
    // Returning true turns on the model cache used by the cacheable loaders and by the save,
    // insert, update and delete overrides.
    return true;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // This is the column whose assigned value is passed back through updateAutoIncrement.
    return "id";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Nine placeholders, including id, bound by bindToStatement.
    return "INSERT INTO `ExternalConditionsEntity`(`id`,`deviceConfigurationEntityForeignKeyContainer_id`,`seaLevelMeters`,`seaLevelFeet`,`temperatureCelsius`,`temperatureFahrenheit`,`airPressureMBar`,`airPressureInch`,`humidityPercentage`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Eight placeholders without id, so SQLite assigns the AUTOINCREMENT key; bound by
    // bindToInsertStatement with start 0.
    return "INSERT INTO `ExternalConditionsEntity`(`deviceConfigurationEntityForeignKeyContainer_id`,`seaLevelMeters`,`seaLevelFeet`,`temperatureCelsius`,`temperatureFahrenheit`,`airPressureMBar`,`airPressureInch`,`humidityPercentage`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getTableName() {
    // The name is quoted with backticks, the same form used in the creation and insert SQL.
    return "`ExternalConditionsEntity`";
  }
}
