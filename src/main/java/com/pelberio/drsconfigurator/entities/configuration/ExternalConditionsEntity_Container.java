/*
 * Maps ExternalConditionsEntity rows between SQLite and DBFlow model containers, which hold column
 * values by name instead of as typed fields. The constructor registers each column's Java type in
 * columnMap. loadFromCursor fills a container from a query row, and toModel turns that container
 * into an entity object. The bind methods copy a container's values into ContentValues or a
 * prepared statement for writes. The link to a DeviceConfigurationEntity is stored as that
 * entity's id in one foreign key column, and in memory it is carried as a nested container keyed
 * by id.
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

public final class ExternalConditionsEntity_Container extends ModelContainerAdapter<ExternalConditionsEntity> {

  /**
   * The keys registered here must be the same names the other methods pass to getValue, put and
   * putDefault. The foreign key is registered under its container field name, not under its _id
   * column name.
   */
  public ExternalConditionsEntity_Container(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    columnMap.put("id", long.class);
    columnMap.put("deviceConfigurationEntityForeignKeyContainer", ForeignKeyContainer.class);
    columnMap.put("seaLevelMeters", String.class);
    columnMap.put("seaLevelFeet", String.class);
    columnMap.put("temperatureCelsius", String.class);
    columnMap.put("temperatureFahrenheit", String.class);
    columnMap.put("airPressureMBar", String.class);
    columnMap.put("airPressureInch", String.class);
    columnMap.put("humidityPercentage", Integer.class);
  }

  @Override
  public final Class<ExternalConditionsEntity> getModelClass() {
    return ExternalConditionsEntity.class;
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues,
      ModelContainer<ExternalConditionsEntity, ?> model) {
    // getInstance yields the stored foreign key value as a DeviceConfigurationEntity container, or
    // null when no configuration is linked. Only that container's id is written to the _id column,
    // and null leaves the column NULL.
    ModelContainer remoteModelContainer2 = model.getInstance(model.getValue("deviceConfigurationEntityForeignKeyContainer"), DeviceConfigurationEntity.class);
    if (remoteModelContainer2 != null) {
      contentValues.put(ExternalConditionsEntity_Table.deviceConfigurationEntityForeignKeyContainer_id.getCursorKey(), (Long) remoteModelContainer2.getLngValue("id"));
    } else {
      contentValues.putNull("`deviceConfigurationEntityForeignKeyContainer_id`");
    }
    // Each remaining column follows the same rule: a null value is written as an explicit NULL
    // instead of being skipped. When this set is used for an update, a value already in the row is
    // therefore cleared, not kept.
    String seaLevelMeters = model.getStringValue("seaLevelMeters");
    if (seaLevelMeters != null) {
      contentValues.put(ExternalConditionsEntity_Table.seaLevelMeters.getCursorKey(), seaLevelMeters);
    } else {
      contentValues.putNull(ExternalConditionsEntity_Table.seaLevelMeters.getCursorKey());
    }
    String seaLevelFeet = model.getStringValue("seaLevelFeet");
    if (seaLevelFeet != null) {
      contentValues.put(ExternalConditionsEntity_Table.seaLevelFeet.getCursorKey(), seaLevelFeet);
    } else {
      contentValues.putNull(ExternalConditionsEntity_Table.seaLevelFeet.getCursorKey());
    }
    String temperatureCelsius = model.getStringValue("temperatureCelsius");
    if (temperatureCelsius != null) {
      contentValues.put(ExternalConditionsEntity_Table.temperatureCelsius.getCursorKey(), temperatureCelsius);
    } else {
      contentValues.putNull(ExternalConditionsEntity_Table.temperatureCelsius.getCursorKey());
    }
    String temperatureFahrenheit = model.getStringValue("temperatureFahrenheit");
    if (temperatureFahrenheit != null) {
      contentValues.put(ExternalConditionsEntity_Table.temperatureFahrenheit.getCursorKey(), temperatureFahrenheit);
    } else {
      contentValues.putNull(ExternalConditionsEntity_Table.temperatureFahrenheit.getCursorKey());
    }
    String airPressureMBar = model.getStringValue("airPressureMBar");
    if (airPressureMBar != null) {
      contentValues.put(ExternalConditionsEntity_Table.airPressureMBar.getCursorKey(), airPressureMBar);
    } else {
      contentValues.putNull(ExternalConditionsEntity_Table.airPressureMBar.getCursorKey());
    }
    String airPressureInch = model.getStringValue("airPressureInch");
    if (airPressureInch != null) {
      contentValues.put(ExternalConditionsEntity_Table.airPressureInch.getCursorKey(), airPressureInch);
    } else {
      contentValues.putNull(ExternalConditionsEntity_Table.airPressureInch.getCursorKey());
    }
    // Humidity is the only Integer column; the six measurements before it are all bound as
    // Strings.
    Integer humidityPercentage = model.getIntegerValue("humidityPercentage");
    if (humidityPercentage != null) {
      contentValues.put(ExternalConditionsEntity_Table.humidityPercentage.getCursorKey(), humidityPercentage);
    } else {
      contentValues.putNull(ExternalConditionsEntity_Table.humidityPercentage.getCursorKey());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues,
      ModelContainer<ExternalConditionsEntity, ?> model) {
    // The full value set puts id ahead of the insert columns, while the insert-only set leaves id
    // out entirely.
    contentValues.put(ExternalConditionsEntity_Table.id.getCursorKey(), (Long) model.getLngValue("id"));
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      ModelContainer<ExternalConditionsEntity, ?> model, int start) {
    // Positions are offsets from start in a fixed order: configuration id, the six string
    // measurements, then humidity. With start 0 they fill positions 1 to 8, and this order must
    // match the column order of the statement being bound.
    ModelContainer remoteModelContainer2 = model.getInstance(model.getValue("deviceConfigurationEntityForeignKeyContainer"), DeviceConfigurationEntity.class);
    if (remoteModelContainer2 != null) {
      statement.bindLong(1 + start, remoteModelContainer2.getLngValue("id"));
    } else {
      statement.bindNull(1 + start);
    }
    String seaLevelMeters = model.getStringValue("seaLevelMeters");
    if (seaLevelMeters != null) {
      statement.bindString(2 + start, seaLevelMeters);
    } else {
      statement.bindNull(2 + start);
    }
    String seaLevelFeet = model.getStringValue("seaLevelFeet");
    if (seaLevelFeet != null) {
      statement.bindString(3 + start, seaLevelFeet);
    } else {
      statement.bindNull(3 + start);
    }
    String temperatureCelsius = model.getStringValue("temperatureCelsius");
    if (temperatureCelsius != null) {
      statement.bindString(4 + start, temperatureCelsius);
    } else {
      statement.bindNull(4 + start);
    }
    String temperatureFahrenheit = model.getStringValue("temperatureFahrenheit");
    if (temperatureFahrenheit != null) {
      statement.bindString(5 + start, temperatureFahrenheit);
    } else {
      statement.bindNull(5 + start);
    }
    String airPressureMBar = model.getStringValue("airPressureMBar");
    if (airPressureMBar != null) {
      statement.bindString(6 + start, airPressureMBar);
    } else {
      statement.bindNull(6 + start);
    }
    String airPressureInch = model.getStringValue("airPressureInch");
    if (airPressureInch != null) {
      statement.bindString(7 + start, airPressureInch);
    } else {
      statement.bindNull(7 + start);
    }
    Integer humidityPercentage = model.getIntegerValue("humidityPercentage");
    if (humidityPercentage != null) {
      // bindLong widens the Integer, so a humidity of 45 is bound as 45L.
      statement.bindLong(8 + start, humidityPercentage);
    } else {
      statement.bindNull(8 + start);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement,
      ModelContainer<ExternalConditionsEntity, ?> model) {
    // The id takes position 1, and start 1 shifts the remaining columns to 2 through 9. For
    // example, humidity lands at 8 + 1 = 9.
    statement.bindLong(1, model.getLngValue("id"));
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final boolean exists(ModelContainer<ExternalConditionsEntity, ?> model,
      DatabaseWrapper wrapper) {
    // An id of zero or below is treated as never saved and returns false without querying. A fresh
    // container whose id is 0 takes this path.
    if (model.getLngValue("id") <= 0) {
      return false;
    }
    // Otherwise this counts the rows matching the id clause, and any count above zero means the
    // row exists.
    return new Select(Method.count())
    .from(ExternalConditionsEntity.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(
      ModelContainer<ExternalConditionsEntity, ?> model) {
    ConditionGroup clause = ConditionGroup.clause();
    // The primary key is id alone, so the clause is a single equality on it.
    clause.and(ExternalConditionsEntity_Table.id.eq(model.getLngValue("id")));
    return clause;
  }

  @Override
  public final ExternalConditionsEntity toModel(
      ModelContainer<ExternalConditionsEntity, ?> model) {
    ExternalConditionsEntity ret = new ExternalConditionsEntity();
    // id is assigned to the field directly, while the other columns go through setters.
    ret.id = model.getLngValue("id");
    BaseModelContainer remoteModelContainer2 = model.getInstance(model.getValue("deviceConfigurationEntityForeignKeyContainer"), DeviceConfigurationEntity.class);
    // When no configuration is linked, the field stays unassigned and keeps whatever value the
    // no-arg constructor leaves there.
    if (remoteModelContainer2 != null) {
      ret.deviceConfigurationEntityForeignKeyContainer = new ForeignKeyContainer<DeviceConfigurationEntity>(remoteModelContainer2);
    }
    ret.setSeaLevelMeters(model.getStringValue("seaLevelMeters"));
    ret.setSeaLevelFeet(model.getStringValue("seaLevelFeet"));
    ret.setTemperatureCelsius(model.getStringValue("temperatureCelsius"));
    ret.setTemperatureFahrenheit(model.getStringValue("temperatureFahrenheit"));
    ret.setAirPressureMBar(model.getStringValue("airPressureMBar"));
    ret.setAirPressureInch(model.getStringValue("airPressureInch"));
    ret.setHumidityPercentage(model.getIntegerValue("humidityPercentage"));
    return ret;
  }

  @Override
  public final void loadFromCursor(Cursor cursor,
      ModelContainer<ExternalConditionsEntity, ?> model) {
    // For each column, getColumnIndex returns -1 when the cursor lacks that column. A missing
    // column and a SQL NULL are both stored through putDefault, so a cursor with only some of the
    // columns still loads.
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.put("id", cursor.getLong(index_id));
    } else {
      model.putDefault("id");
    }
    int index_deviceConfigurationEntityForeignKeyContainer_id = cursor.getColumnIndex("deviceConfigurationEntityForeignKeyContainer_id");
    if (index_deviceConfigurationEntityForeignKeyContainer_id != -1 && !cursor.isNull(index_deviceConfigurationEntityForeignKeyContainer_id)) {
      // Only the id is read into the nested container; the configuration row itself is not queried
      // here.
      ForeignKeyContainer deviceConfigurationEntityForeignKeyContainer = new ForeignKeyContainer<DeviceConfigurationEntity>(DeviceConfigurationEntity.class);
      deviceConfigurationEntityForeignKeyContainer.put("id", cursor.getLong(index_deviceConfigurationEntityForeignKeyContainer_id));
      model.put("deviceConfigurationEntityForeignKeyContainer", deviceConfigurationEntityForeignKeyContainer);
    } else {
      model.putDefault("deviceConfigurationEntityForeignKeyContainer");
    }
    int index_seaLevelMeters = cursor.getColumnIndex("seaLevelMeters");
    if (index_seaLevelMeters != -1 && !cursor.isNull(index_seaLevelMeters)) {
      model.put("seaLevelMeters", cursor.getString(index_seaLevelMeters));
    } else {
      model.putDefault("seaLevelMeters");
    }
    int index_seaLevelFeet = cursor.getColumnIndex("seaLevelFeet");
    if (index_seaLevelFeet != -1 && !cursor.isNull(index_seaLevelFeet)) {
      model.put("seaLevelFeet", cursor.getString(index_seaLevelFeet));
    } else {
      model.putDefault("seaLevelFeet");
    }
    int index_temperatureCelsius = cursor.getColumnIndex("temperatureCelsius");
    if (index_temperatureCelsius != -1 && !cursor.isNull(index_temperatureCelsius)) {
      model.put("temperatureCelsius", cursor.getString(index_temperatureCelsius));
    } else {
      model.putDefault("temperatureCelsius");
    }
    int index_temperatureFahrenheit = cursor.getColumnIndex("temperatureFahrenheit");
    if (index_temperatureFahrenheit != -1 && !cursor.isNull(index_temperatureFahrenheit)) {
      model.put("temperatureFahrenheit", cursor.getString(index_temperatureFahrenheit));
    } else {
      model.putDefault("temperatureFahrenheit");
    }
    int index_airPressureMBar = cursor.getColumnIndex("airPressureMBar");
    if (index_airPressureMBar != -1 && !cursor.isNull(index_airPressureMBar)) {
      model.put("airPressureMBar", cursor.getString(index_airPressureMBar));
    } else {
      model.putDefault("airPressureMBar");
    }
    int index_airPressureInch = cursor.getColumnIndex("airPressureInch");
    if (index_airPressureInch != -1 && !cursor.isNull(index_airPressureInch)) {
      model.put("airPressureInch", cursor.getString(index_airPressureInch));
    } else {
      model.putDefault("airPressureInch");
    }
    int index_humidityPercentage = cursor.getColumnIndex("humidityPercentage");
    if (index_humidityPercentage != -1 && !cursor.isNull(index_humidityPercentage)) {
      model.put("humidityPercentage", cursor.getInt(index_humidityPercentage));
    } else {
      model.putDefault("humidityPercentage");
    }
  }

  @Override
  public final ForeignKeyContainer<ExternalConditionsEntity> toForeignKeyContainer(
      ExternalConditionsEntity model) {
    // The returned container holds only the id, which is all another table needs to reference this
    // row.
    ForeignKeyContainer<ExternalConditionsEntity> foreignKeyContainer = new ForeignKeyContainer<ExternalConditionsEntity>(ExternalConditionsEntity.class);
    foreignKeyContainer.put(ExternalConditionsEntity_Table.id, Long.valueOf(model.id));
    return foreignKeyContainer;
  }

  @Override
  public final String getTableName() {
    // Backticks quote the name for SQL, matching the quoted column keys used by the bind methods.
    return "`ExternalConditionsEntity`";
  }
}
