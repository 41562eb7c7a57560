/*
 * Maps DeviceConfigurationEntity objects to and from one SQLite table through DBFlow's
 * ModelAdapter contract. It supplies the CREATE TABLE and INSERT SQL, binds model fields into
 * ContentValues or prepared-statement parameters, and fills models back from cursor rows. Save,
 * insert and update call the base adapter first and then put the model into a cache keyed by id;
 * delete removes the model from the cache first. Dates pass through the holder's DateConverter and
 * Booleans through FlowManager's Boolean converter, and the read and write paths must use the same
 * converters. The selectedAmmunition relationship is stored as the ammunition's externalId and is
 * resolved on read by a separate query.
 */
package com.pelberio.drsconfigurator.entities.configuration;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.DateConverter;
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
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.pelberio.drsconfigurator.entities.AmmunitionEntity;
import com.pelberio.drsconfigurator.entities.AmmunitionEntity_Table;

import java.util.Date;

/**
 * Each model field maps to the column of the same name, except selectedAmmunition, which maps to
 * selectedAmmunition_externalId. The id column is both the primary key and the only cache key.
 */
public final class DeviceConfigurationEntity_Adapter extends ModelAdapter<DeviceConfigurationEntity> {
  /**
   * Used for lastModified, lastSynchronized and calibrationModified. It turns a Date into a Long
   * on write and a Long back into a Date on read.
   */
  private final DateConverter dateConverter;

  /**
   * The holder provides the registered type converters, and the database definition is handed to
   * the base adapter.
   */
  public DeviceConfigurationEntity_Adapter(DatabaseHolder holder,
      DatabaseDefinition databaseDefinition_) {
    super(databaseDefinition_);
    // The cast relies on the holder's converter for Date being a DateConverter; any other type
    // throws ClassCastException here, when the adapter is built.
    dateConverter = (DateConverter)holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<DeviceConfigurationEntity> getModelClass() {
    return DeviceConfigurationEntity.class;
  }

  @Override
  public final void updateAutoIncrement(DeviceConfigurationEntity model, Number id) {
    // Receives the row id the database assigned after an insert. longValue accepts any Number
    // subtype and narrows it to the long field.
    model.id = id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(DeviceConfigurationEntity model) {
    // Pairs with getAutoIncrementingColumnName, so the base adapter knows both the column and the
    // current value of the generated key.
    return model.id;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return DeviceConfigurationEntity_Table.getAllColumnProperties();
  }

  @Override
  public final SingleModelLoader createSingleModelLoader() {
    // The cacheable loader checks the model cache by id before it builds a new instance from a
    // row, so repeated queries for a cached id can reuse that model.
    return new CacheableModelLoader<DeviceConfigurationEntity>(getModelClass());
  }

  @Override
  public final ListModelLoader createListModelLoader() {
    // This is the list form of the same cache-aware loading, applied to each row of a multi-row
    // result.
    return new CacheableListModelLoader<DeviceConfigurationEntity>(getModelClass());
  }

  @Override
  public final Object[] getCachingColumnValuesFromModel(Object[] values,
      DeviceConfigurationEntity model) {
    // Slot 0 must line up with the single `id` entry returned by createCachingColumns, and the
    // caller's array must have that length.
    values[0] = model.id;
    return values;
  }

  @Override
  public final Object[] getCachingColumnValuesFromCursor(Object[] values, Cursor cursor) {
    // Reads the cache key straight from a raw row so the row can be matched to a cached model.
    // Unlike loadFromCursor there is no -1 check, so any query served through the cache must
    // select the id column.
    values[0] = cursor.getLong(cursor.getColumnIndex("id"));
    return values;
  }

  @Override
  public final String[] createCachingColumns() {
    return new String[] {
      "`id`"
    };
  }

  @Override
  public final void reloadRelationships(DeviceConfigurationEntity model, Cursor cursor) {
    int index_selectedAmmunition_externalId = cursor.getColumnIndex("selectedAmmunition_externalId");
    if(index_selectedAmmunition_externalId != -1 && !cursor.isNull(index_selectedAmmunition_externalId)) {
      // querySingle yields null when no ammunition row has that externalId, so an id with no
      // matching row also leaves the field null.
      model.selectedAmmunition = new Select().from(AmmunitionEntity.class).where().and(AmmunitionEntity_Table.externalId.eq(cursor.getInt(index_selectedAmmunition_externalId))).querySingle();
    } else {
      model.selectedAmmunition = null;
    }
  }

  @Override
  public final void bindToInsertValues(ContentValues values, DeviceConfigurationEntity model) {
    if (model.uuid != null) {
      values.put(DeviceConfigurationEntity_Table.uuid.getCursorKey(), model.uuid);
    } else {
      values.putNull(DeviceConfigurationEntity_Table.uuid.getCursorKey());
    }
    if (model.calibrationUuid != null) {
      values.put(DeviceConfigurationEntity_Table.calibrationUuid.getCursorKey(), model.calibrationUuid);
    } else {
      values.putNull(DeviceConfigurationEntity_Table.calibrationUuid.getCursorKey());
    }
    if (model.databaseAmmunitionUuid != null) {
      values.put(DeviceConfigurationEntity_Table.databaseAmmunitionUuid.getCursorKey(), model.databaseAmmunitionUuid);
    } else {
      values.putNull(DeviceConfigurationEntity_Table.databaseAmmunitionUuid.getCursorKey());
    }
    // Only the ammunition's externalId is stored and the ammunition row itself is not written. A
    // missing ammunition and one without an externalId both store NULL.
    if (model.selectedAmmunition != null) {
      if(model.selectedAmmunition.externalId != null) {
        values.put(DeviceConfigurationEntity_Table.selectedAmmunition_externalId.getCursorKey(), model.selectedAmmunition.externalId);
      } else {
        values.putNull(DeviceConfigurationEntity_Table.selectedAmmunition_externalId.getCursorKey());
      }
    } else {
      values.putNull("`selectedAmmunition_externalId`");
    }
    Integer refisMuzzleVelocityOverwritten = null;
    // The Boolean converter turns true into 1 and false into 0, and the cast expects an Integer
    // back. A null Boolean is never converted, so the column gets NULL rather than 0.
    if (model.isMuzzleVelocityOverwritten != null) {refisMuzzleVelocityOverwritten = (Integer) FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.isMuzzleVelocityOverwritten);
    }
    if (refisMuzzleVelocityOverwritten != null) {
      values.put(DeviceConfigurationEntity_Table.isMuzzleVelocityOverwritten.getCursorKey(), refisMuzzleVelocityOverwritten);
    } else {
      values.putNull(DeviceConfigurationEntity_Table.isMuzzleVelocityOverwritten.getCursorKey());
    }
    // Velocity, coefficient and range overrides are kept as strings, matching their TEXT columns
    // in getCreationQuery; no numeric parsing or unit conversion happens here.
    if (model.overwrittenMuzzleVelocityFeetPerSecond != null) {
      values.put(DeviceConfigurationEntity_Table.overwrittenMuzzleVelocityFeetPerSecond.getCursorKey(), model.overwrittenMuzzleVelocityFeetPerSecond);
    } else {
      values.putNull(DeviceConfigurationEntity_Table.overwrittenMuzzleVelocityFeetPerSecond.getCursorKey());
    }
    if (model.overwrittenMuzzleVelocityMeterPerSecond != null) {
      values.put(DeviceConfigurationEntity_Table.overwrittenMuzzleVelocityMeterPerSecond.getCursorKey(), model.overwrittenMuzzleVelocityMeterPerSecond);
    } else {
      values.putNull(DeviceConfigurationEntity_Table.overwrittenMuzzleVelocityMeterPerSecond.getCursorKey());
    }
    Integer refisBallisticCoefficientOverwritten = null;
    if (model.isBallisticCoefficientOverwritten != null) {refisBallisticCoefficientOverwritten = (Integer) FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.isBallisticCoefficientOverwritten);
    }
    if (refisBallisticCoefficientOverwritten != null) {
      values.put(DeviceConfigurationEntity_Table.isBallisticCoefficientOverwritten.getCursorKey(), refisBallisticCoefficientOverwritten);
    } else {
      values.putNull(DeviceConfigurationEntity_Table.isBallisticCoefficientOverwritten.getCursorKey());
    }
    if (model.overwrittenBallisticCoefficient != null) {
      values.put(DeviceConfigurationEntity_Table.overwrittenBallisticCoefficient.getCursorKey(), model.overwrittenBallisticCoefficient);
    } else {
      values.putNull(DeviceConfigurationEntity_Table.overwrittenBallisticCoefficient.getCursorKey());
    }
    if (model.overwrittenBallisticCoefficientG7 != null) {
      values.put(DeviceConfigurationEntity_Table.overwrittenBallisticCoefficientG7.getCursorKey(), model.overwrittenBallisticCoefficientG7);
    } else {
      values.putNull(DeviceConfigurationEntity_Table.overwrittenBallisticCoefficientG7.getCursorKey());
    }
    if (model.overwrittenZeroRangeMeters != null) {
      values.put(DeviceConfigurationEntity_Table.overwrittenZeroRangeMeters.getCursorKey(), model.overwrittenZeroRangeMeters);
    } else {
      values.putNull(DeviceConfigurationEntity_Table.overwrittenZeroRangeMeters.getCursorKey());
    }
    if (model.overwrittenZeroRangeYards != null) {
      values.put(DeviceConfigurationEntity_Table.overwrittenZeroRangeYards.getCursorKey(), model.overwrittenZeroRangeYards);
    } else {
      values.putNull(DeviceConfigurationEntity_Table.overwrittenZeroRangeYards.getCursorKey());
    }
    Integer refisCompleted = null;
    // completed, initial, current and handload are read through the model's getters, so any logic
    // in those getters decides what is stored.
    if (model.isCompleted() != null) {refisCompleted = (Integer) FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.isCompleted());
    }
    if (refisCompleted != null) {
      values.put(DeviceConfigurationEntity_Table.completed.getCursorKey(), refisCompleted);
    } else {
      values.putNull(DeviceConfigurationEntity_Table.completed.getCursorKey());
    }
    Integer refisInitial = null;
    if (model.isInitial() != null) {refisInitial = (Integer) FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.isInitial());
    }
    if (refisInitial != null) {
      values.put(DeviceConfigurationEntity_Table.initial.getCursorKey(), refisInitial);
    } else {
      values.putNull(DeviceConfigurationEntity_Table.initial.getCursorKey());
    }
    Integer refisCurrent = null;
    if (model.isCurrent() != null) {refisCurrent = (Integer) FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.isCurrent());
    }
    if (refisCurrent != null) {
      values.put(DeviceConfigurationEntity_Table.current.getCursorKey(), refisCurrent);
    } else {
      values.putNull(DeviceConfigurationEntity_Table.current.getCursorKey());
    }
    Long refLastModified = null;
    // DateConverter stores a Date as its epoch milliseconds, so a Date 1500 ms after the epoch is
    // written as 1500.
    if (model.getLastModified() != null) {refLastModified = dateConverter.getDBValue(model.getLastModified());
    }
    if (refLastModified != null) {
      values.put(DeviceConfigurationEntity_Table.lastModified.getCursorKey(), refLastModified);
    } else {
      values.putNull(DeviceConfigurationEntity_Table.lastModified.getCursorKey());
    }
    Long refLastSynchronized = null;
    if (model.getLastSynchronized() != null) {refLastSynchronized = dateConverter.getDBValue(model.getLastSynchronized());
    }
    if (refLastSynchronized != null) {
      values.put(DeviceConfigurationEntity_Table.lastSynchronized.getCursorKey(), refLastSynchronized);
    } else {
      values.putNull(DeviceConfigurationEntity_Table.lastSynchronized.getCursorKey());
    }
    Integer refIsHandloadAmmunition = null;
    if (model.isHandloadAmmunition() != null) {refIsHandloadAmmunition = (Integer) FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.isHandloadAmmunition());
    }
    if (refIsHandloadAmmunition != null) {
      values.put(DeviceConfigurationEntity_Table.isHandloadAmmunition.getCursorKey(), refIsHandloadAmmunition);
    } else {
      values.putNull(DeviceConfigurationEntity_Table.isHandloadAmmunition.getCursorKey());
    }
    // The calculation model is stored as its string value, unconverted.
    if (model.getCalculationModel() != null) {
      values.put(DeviceConfigurationEntity_Table.calculationModel.getCursorKey(), model.getCalculationModel());
    } else {
      values.putNull(DeviceConfigurationEntity_Table.calculationModel.getCursorKey());
    }
    Long refcalibrationModified = null;
    if (model.calibrationModified != null) {refcalibrationModified = dateConverter.getDBValue(model.calibrationModified);
    }
    if (refcalibrationModified != null) {
      values.put(DeviceConfigurationEntity_Table.calibrationModified.getCursorKey(), refcalibrationModified);
    } else {
      values.putNull(DeviceConfigurationEntity_Table.calibrationModified.getCursorKey());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, DeviceConfigurationEntity model) {
    // Adds id ahead of the other columns for callers that need the key in the values.
    // bindToInsertValues leaves id out so the database can assign it.
    values.put(DeviceConfigurationEntity_Table.id.getCursorKey(), model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      DeviceConfigurationEntity model, int start) {
    if (model.uuid != null) {
      statement.bindString(start + 1, model.uuid);
    } else {
      statement.bindNull(start + 1);
    }
    if (model.calibrationUuid != null) {
      statement.bindString(start + 2, model.calibrationUuid);
    } else {
      statement.bindNull(start + 2);
    }
    if (model.databaseAmmunitionUuid != null) {
      statement.bindString(start + 3, model.databaseAmmunitionUuid);
    } else {
      statement.bindNull(start + 3);
    }
    if (model.selectedAmmunition != null) {
      if(model.selectedAmmunition.externalId != null) {
        // The Integer externalId is unboxed and widened to the long that bindLong takes.
        statement.bindLong(start + 4, model.selectedAmmunition.externalId);
      } else {
        statement.bindNull(start + 4);
      }
    } else {
      statement.bindNull(start + 4);
    }
    Integer refisMuzzleVelocityOverwritten = null;
    if (model.isMuzzleVelocityOverwritten != null) {refisMuzzleVelocityOverwritten = (Integer) FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.isMuzzleVelocityOverwritten);
    }
    if (refisMuzzleVelocityOverwritten != null) {
      // The converted Boolean, 1 or 0, is bound as an integer parameter.
      statement.bindLong(start + 5, refisMuzzleVelocityOverwritten);
    } else {
      statement.bindNull(start + 5);
    }
    if (model.overwrittenMuzzleVelocityFeetPerSecond != null) {
      // The override strings are bound as text, in the same order as their TEXT columns.
      statement.bindString(start + 6, model.overwrittenMuzzleVelocityFeetPerSecond);
    } else {
      statement.bindNull(start + 6);
    }
    if (model.overwrittenMuzzleVelocityMeterPerSecond != null) {
      statement.bindString(start + 7, model.overwrittenMuzzleVelocityMeterPerSecond);
    } else {
      statement.bindNull(start + 7);
    }
    Integer refisBallisticCoefficientOverwritten = null;
    if (model.isBallisticCoefficientOverwritten != null) {refisBallisticCoefficientOverwritten = (Integer) FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.isBallisticCoefficientOverwritten);
    }
    if (refisBallisticCoefficientOverwritten != null) {
      statement.bindLong(start + 8, refisBallisticCoefficientOverwritten);
    } else {
      statement.bindNull(start + 8);
    }
    if (model.overwrittenBallisticCoefficient != null) {
      statement.bindString(start + 9, model.overwrittenBallisticCoefficient);
    } else {
      statement.bindNull(start + 9);
    }
    if (model.overwrittenBallisticCoefficientG7 != null) {
      statement.bindString(start + 10, model.overwrittenBallisticCoefficientG7);
    } else {
      statement.bindNull(start + 10);
    }
    if (model.overwrittenZeroRangeMeters != null) {
      statement.bindString(start + 11, model.overwrittenZeroRangeMeters);
    } else {
      statement.bindNull(start + 11);
    }
    if (model.overwrittenZeroRangeYards != null) {
      statement.bindString(start + 12, model.overwrittenZeroRangeYards);
    } else {
      statement.bindNull(start + 12);
    }
    Integer refisCompleted = null;
    if (model.isCompleted() != null) {refisCompleted = (Integer) FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.isCompleted());
    }
    if (refisCompleted != null) {
      statement.bindLong(start + 13, refisCompleted);
    } else {
      statement.bindNull(start + 13);
    }
    Integer refisInitial = null;
    if (model.isInitial() != null) {refisInitial = (Integer) FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.isInitial());
    }
    if (refisInitial != null) {
      statement.bindLong(start + 14, refisInitial);
    } else {
      statement.bindNull(start + 14);
    }
    Integer refisCurrent = null;
    if (model.isCurrent() != null) {refisCurrent = (Integer) FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.isCurrent());
    }
    if (refisCurrent != null) {
      statement.bindLong(start + 15, refisCurrent);
    } else {
      statement.bindNull(start + 15);
    }
    Long refLastModified = null;
    if (model.getLastModified() != null) {refLastModified = dateConverter.getDBValue(model.getLastModified());
    }
    if (refLastModified != null) {
      // The dates are bound as epoch-millisecond longs, the same form bindToInsertValues uses, so
      // both write paths store identical values.
      statement.bindLong(start + 16, refLastModified);
    } else {
      statement.bindNull(start + 16);
    }
    Long refLastSynchronized = null;
    if (model.getLastSynchronized() != null) {refLastSynchronized = dateConverter.getDBValue(model.getLastSynchronized());
    }
    if (refLastSynchronized != null) {
      statement.bindLong(start + 17, refLastSynchronized);
    } else {
      statement.bindNull(start + 17);
    }
    Integer refIsHandloadAmmunition = null;
    if (model.isHandloadAmmunition() != null) {refIsHandloadAmmunition = (Integer) FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.isHandloadAmmunition());
    }
    if (refIsHandloadAmmunition != null) {
      statement.bindLong(start + 18, refIsHandloadAmmunition);
    } else {
      statement.bindNull(start + 18);
    }
    if (model.getCalculationModel() != null) {
      statement.bindString(start + 19, model.getCalculationModel());
    } else {
      statement.bindNull(start + 19);
    }
    Long refcalibrationModified = null;
    if (model.calibrationModified != null) {refcalibrationModified = dateConverter.getDBValue(model.calibrationModified);
    }
    if (refcalibrationModified != null) {
      statement.bindLong(start + 20, refcalibrationModified);
    } else {
      statement.bindNull(start + 20);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement,
      DeviceConfigurationEntity model) {
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final String getCreationQuery() {
    // uuid, calibrationUuid and databaseAmmunitionUuid are each UNIQUE ON CONFLICT FAIL, so
    // writing a second row with the same non-null value fails that statement; SQLite still allows
    // many NULLs in such a column. The foreign key declares no cascade on update or delete, and
    // the ammunition table name is resolved through FlowManager when this runs. IF NOT EXISTS also
    // means a changed column list is not applied to a table that already exists.
    return "CREATE TABLE IF NOT EXISTS `DeviceConfigurationEntity`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`uuid` TEXT UNIQUE ON CONFLICT FAIL,`calibrationUuid` TEXT UNIQUE ON CONFLICT FAIL,`databaseAmmunitionUuid` TEXT UNIQUE ON CONFLICT FAIL,`selectedAmmunition_externalId` INTEGER,`isMuzzleVelocityOverwritten` INTEGER,`overwrittenMuzzleVelocityFeetPerSecond` TEXT,`overwrittenMuzzleVelocityMeterPerSecond` TEXT,`isBallisticCoefficientOverwritten` INTEGER,`overwrittenBallisticCoefficient` TEXT,`overwrittenBallisticCoefficientG7` TEXT,`overwrittenZeroRangeMeters` TEXT,`overwrittenZeroRangeYards` TEXT,`completed` INTEGER,`initial` INTEGER,`current` INTEGER,`lastModified` INTEGER,`lastSynchronized` INTEGER,`isHandloadAmmunition` INTEGER,`calculationModel` TEXT,`calibrationModified` INTEGER, FOREIGN KEY(`selectedAmmunition_externalId`) REFERENCES " + FlowManager.getTableName(AmmunitionEntity.class) + "(`externalId`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, DeviceConfigurationEntity model) {
    int index_id = cursor.getColumnIndex("id");
    if(index_id != -1 && !cursor.isNull(index_id)) {
      model.id = cursor.getLong(index_id);
    } else {
      // With id 0, exists reports the model as absent without querying the database.
      model.id = 0;
    }
    int index_uuid = cursor.getColumnIndex("uuid");
    if(index_uuid != -1 && !cursor.isNull(index_uuid)) {
      model.uuid = cursor.getString(index_uuid);
    } else {
      model.uuid = null;
    }
    int index_calibrationUuid = cursor.getColumnIndex("calibrationUuid");
    if(index_calibrationUuid != -1 && !cursor.isNull(index_calibrationUuid)) {
      model.calibrationUuid = cursor.getString(index_calibrationUuid);
    } else {
      model.calibrationUuid = null;
    }
    int index_databaseAmmunitionUuid = cursor.getColumnIndex("databaseAmmunitionUuid");
    if(index_databaseAmmunitionUuid != -1 && !cursor.isNull(index_databaseAmmunitionUuid)) {
      model.databaseAmmunitionUuid = cursor.getString(index_databaseAmmunitionUuid);
    } else {
      model.databaseAmmunitionUuid = null;
    }
    int index_selectedAmmunition_externalId = cursor.getColumnIndex("selectedAmmunition_externalId");
    // Here a missing or NULL foreign key leaves selectedAmmunition as it was, while
    // reloadRelationships clears it; a reused model instance therefore keeps its previous
    // ammunition. Each row with a key also runs one extra select, so loading N such rows costs N
    // more queries.
    if(index_selectedAmmunition_externalId != -1 && !cursor.isNull(index_selectedAmmunition_externalId)) {
      model.selectedAmmunition = new Select().from(AmmunitionEntity.class).where().and(AmmunitionEntity_Table.externalId.eq(cursor.getInt(index_selectedAmmunition_externalId))).querySingle();
    }
    int index_isMuzzleVelocityOverwritten = cursor.getColumnIndex("isMuzzleVelocityOverwritten");
    if(index_isMuzzleVelocityOverwritten != -1 && !cursor.isNull(index_isMuzzleVelocityOverwritten)) {
      // The Boolean converter maps 1 back to true and 0 to false, mirroring the write side.
      model.isMuzzleVelocityOverwritten = (Boolean) FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(index_isMuzzleVelocityOverwritten));
    } else {
      model.isMuzzleVelocityOverwritten = null;
    }
    int index_overwrittenMuzzleVelocityFeetPerSecond = cursor.getColumnIndex("overwrittenMuzzleVelocityFeetPerSecond");
    if(index_overwrittenMuzzleVelocityFeetPerSecond != -1 && !cursor.isNull(index_overwrittenMuzzleVelocityFeetPerSecond)) {
      model.overwrittenMuzzleVelocityFeetPerSecond = cursor.getString(index_overwrittenMuzzleVelocityFeetPerSecond);
    } else {
      model.overwrittenMuzzleVelocityFeetPerSecond = null;
    }
    int index_overwrittenMuzzleVelocityMeterPerSecond = cursor.getColumnIndex("overwrittenMuzzleVelocityMeterPerSecond");
    if(index_overwrittenMuzzleVelocityMeterPerSecond != -1 && !cursor.isNull(index_overwrittenMuzzleVelocityMeterPerSecond)) {
      model.overwrittenMuzzleVelocityMeterPerSecond = cursor.getString(index_overwrittenMuzzleVelocityMeterPerSecond);
    } else {
      model.overwrittenMuzzleVelocityMeterPerSecond = null;
    }
    int index_isBallisticCoefficientOverwritten = cursor.getColumnIndex("isBallisticCoefficientOverwritten");
    if(index_isBallisticCoefficientOverwritten != -1 && !cursor.isNull(index_isBallisticCoefficientOverwritten)) {
      model.isBallisticCoefficientOverwritten = (Boolean) FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(index_isBallisticCoefficientOverwritten));
    } else {
      model.isBallisticCoefficientOverwritten = null;
    }
    int index_overwrittenBallisticCoefficient = cursor.getColumnIndex("overwrittenBallisticCoefficient");
    if(index_overwrittenBallisticCoefficient != -1 && !cursor.isNull(index_overwrittenBallisticCoefficient)) {
      model.overwrittenBallisticCoefficient = cursor.getString(index_overwrittenBallisticCoefficient);
    } else {
      model.overwrittenBallisticCoefficient = null;
    }
    int index_overwrittenBallisticCoefficientG7 = cursor.getColumnIndex("overwrittenBallisticCoefficientG7");
    if(index_overwrittenBallisticCoefficientG7 != -1 && !cursor.isNull(index_overwrittenBallisticCoefficientG7)) {
      model.overwrittenBallisticCoefficientG7 = cursor.getString(index_overwrittenBallisticCoefficientG7);
    } else {
      model.overwrittenBallisticCoefficientG7 = null;
    }
    int index_overwrittenZeroRangeMeters = cursor.getColumnIndex("overwrittenZeroRangeMeters");
    if(index_overwrittenZeroRangeMeters != -1 && !cursor.isNull(index_overwrittenZeroRangeMeters)) {
      model.overwrittenZeroRangeMeters = cursor.getString(index_overwrittenZeroRangeMeters);
    } else {
      model.overwrittenZeroRangeMeters = null;
    }
    int index_overwrittenZeroRangeYards = cursor.getColumnIndex("overwrittenZeroRangeYards");
    if(index_overwrittenZeroRangeYards != -1 && !cursor.isNull(index_overwrittenZeroRangeYards)) {
      model.overwrittenZeroRangeYards = cursor.getString(index_overwrittenZeroRangeYards);
    } else {
      model.overwrittenZeroRangeYards = null;
    }
    int index_completed = cursor.getColumnIndex("completed");
    if(index_completed != -1 && !cursor.isNull(index_completed)) {
      // Values are set through the model's setters, so any logic in those setters also runs during
      // loading.
      model.setCompleted((Boolean) FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(index_completed)));
    } else {
      model.setCompleted(null);
    }
    int index_initial = cursor.getColumnIndex("initial");
    if(index_initial != -1 && !cursor.isNull(index_initial)) {
      model.setInitial((Boolean) FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(index_initial)));
    } else {
      model.setInitial(null);
    }
    int index_current = cursor.getColumnIndex("current");
    if(index_current != -1 && !cursor.isNull(index_current)) {
      model.setCurrent((Boolean) FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(index_current)));
    } else {
      model.setCurrent(null);
    }
    int index_lastModified = cursor.getColumnIndex("lastModified");
    if(index_lastModified != -1 && !cursor.isNull(index_lastModified)) {
      // Turns the stored epoch milliseconds back into a Date, the reverse of the write path.
      model.setLastModified(dateConverter.getModelValue(cursor.getLong(index_lastModified)));
    } else {
      model.setLastModified(null);
    }
    int index_lastSynchronized = cursor.getColumnIndex("lastSynchronized");
    if(index_lastSynchronized != -1 && !cursor.isNull(index_lastSynchronized)) {
      model.setLastSynchronized(dateConverter.getModelValue(cursor.getLong(index_lastSynchronized)));
    } else {
      model.setLastSynchronized(null);
    }
    int index_isHandloadAmmunition = cursor.getColumnIndex("isHandloadAmmunition");
    if(index_isHandloadAmmunition != -1 && !cursor.isNull(index_isHandloadAmmunition)) {
      model.setHandloadAmmunition((Boolean) FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(index_isHandloadAmmunition)));
    } else {
      model.setHandloadAmmunition(null);
    }
    int index_calculationModel = cursor.getColumnIndex("calculationModel");
    if(index_calculationModel != -1 && !cursor.isNull(index_calculationModel)) {
      model.setCalculationModel(cursor.getString(index_calculationModel));
    } else {
      model.setCalculationModel(null);
    }
    int index_calibrationModified = cursor.getColumnIndex("calibrationModified");
    if(index_calibrationModified != -1 && !cursor.isNull(index_calibrationModified)) {
      model.calibrationModified = dateConverter.getModelValue(cursor.getLong(index_calibrationModified));
    } else {
      model.calibrationModified = null;
    }
  }

  @Override
  public final boolean exists(DeviceConfigurationEntity model, DatabaseWrapper wrapper) {
    return model.id > 0 && new Select(Method.count()).from(DeviceConfigurationEntity.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(DeviceConfigurationEntity model) {
    // id is the only key condition, so the match rests entirely on the primary key.
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(DeviceConfigurationEntity_Table.id.eq(model.id));
    return clause;
  }

  @Override
  public final void delete(DeviceConfigurationEntity model) {
    getModelCache().removeModel(getCachingId(model));
    super.delete(model);
  }

  @Override
  public final void save(DeviceConfigurationEntity model) {
    super.save(model);
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final void insert(DeviceConfigurationEntity model) {
    // Same ordering as save: the generated id must be on the model before getCachingId reads it.
    super.insert(model);
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final void update(DeviceConfigurationEntity model) {
    // Re-adds the model under its unchanged id, so the cache holds this instance after the update.
    super.update(model);
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final DeviceConfigurationEntity newInstance() {
    return new DeviceConfigurationEntity();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    return DeviceConfigurationEntity_Table.getProperty(name);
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
    return "INSERT INTO `DeviceConfigurationEntity`(`id`,`uuid`,`calibrationUuid`,`databaseAmmunitionUuid`,`selectedAmmunition_externalId`,`isMuzzleVelocityOverwritten`,`overwrittenMuzzleVelocityFeetPerSecond`,`overwrittenMuzzleVelocityMeterPerSecond`,`isBallisticCoefficientOverwritten`,`overwrittenBallisticCoefficient`,`overwrittenBallisticCoefficientG7`,`overwrittenZeroRangeMeters`,`overwrittenZeroRangeYards`,`completed`,`initial`,`current`,`lastModified`,`lastSynchronized`,`isHandloadAmmunition`,`calculationModel`,`calibrationModified`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `DeviceConfigurationEntity`(`uuid`,`calibrationUuid`,`databaseAmmunitionUuid`,`selectedAmmunition_externalId`,`isMuzzleVelocityOverwritten`,`overwrittenMuzzleVelocityFeetPerSecond`,`overwrittenMuzzleVelocityMeterPerSecond`,`isBallisticCoefficientOverwritten`,`overwrittenBallisticCoefficient`,`overwrittenBallisticCoefficientG7`,`overwrittenZeroRangeMeters`,`overwrittenZeroRangeYards`,`completed`,`initial`,`current`,`lastModified`,`lastSynchronized`,`isHandloadAmmunition`,`calculationModel`,`calibrationModified`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getTableName() {
    return "`DeviceConfigurationEntity`";
  }
}
