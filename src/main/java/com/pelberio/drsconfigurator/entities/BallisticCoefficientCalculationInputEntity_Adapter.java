/*
 * Maps BallisticCoefficientCalculationInputEntity objects to and from rows of one SQLite table
 * through DBFlow's ModelAdapter contract. Reads go through loadFromCursor, which copies each named
 * column into the matching public field. Writes go through bindToInsertStatement and
 * bindToInsertValues and the wrappers that add the id; all of them bind the same fields in one
 * fixed column order, and the three SQL strings at the end of the class must match that order.
 * Every measurement is held and stored as text, id is an auto-increment long, and modified is a
 * Date stored as an integer through the DateConverter. Rows are cached by id: save, insert and
 * update add the model to the model cache after writing, and delete evicts it before deleting.
 */
package com.pelberio.drsconfigurator.entities;

import android.content.ContentValues;
import android.database.Cursor;
import androidx.annotation.NonNull;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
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

import java.util.Date;

/**
 * Holds no per-model state; its only field is the Date converter taken at construction, and each
 * method works only on the model, cursor or statement passed in.
 */
public final class BallisticCoefficientCalculationInputEntity_Adapter
    extends ModelAdapter<BallisticCoefficientCalculationInputEntity> {
  /**
   * The database converter for {@link Date}
   */
  private final DateConverter typeConverterDateConverter;

  /**
   * Needs the holder that owns the type converters, because the modified column is converted on
   * every load and every bind.
   */
  public BallisticCoefficientCalculationInputEntity_Adapter(
      DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The cast assumes that the converter registered for Date.class is a DateConverter; if a
    // converter of another type were registered, construction would throw ClassCastException.
    typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<BallisticCoefficientCalculationInputEntity> getModelClass() {
    // Tells the shared loaders, the cache and the count query in exists which class this adapter
    // serves and instantiates.
    return BallisticCoefficientCalculationInputEntity.class;
  }

  @Override
  @NonNull
  public final String getTableName() {
    // The name is wrapped in backticks so it can be used in SQL as a quoted identifier, the same
    // form used in the three query strings below.
    return "`BallisticCoefficientCalculationInputEntity`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    // Delegates to the companion _Table class, which holds the typed property for each column.
    return BallisticCoefficientCalculationInputEntity_Table.getAllColumnProperties();
  }

  /**
   * Receives the row id after an insert, so the in-memory model carries the key that later
   * updates, deletes and cache lookups use.
   */
  @Override
  public final void updateAutoIncrement(BallisticCoefficientCalculationInputEntity model,
      Number id) {
    // longValue() accepts any Number subtype; SQLite row ids are signed 64-bit integers, so they
    // fit a long exactly.
    model.id = id.longValue();
  }

  @SuppressWarnings("Duplicates")
  @Override
  @NonNull
  public final Number getAutoIncrementingId(
      BallisticCoefficientCalculationInputEntity model) {
    // Autoboxes the primitive id; a model loaded from a row without an id returns 0, because
    // loadFromCursor writes 0 in that case.
    return model.id;
  }

  @Override
  @NonNull
  public final String getAutoIncrementingColumnName() {
    // Unquoted here, unlike the table name; it must match the first column of
    // getCompiledStatementQuery and the PRIMARY KEY AUTOINCREMENT column of getCreationQuery.
    return "id";
  }

  @Override
  @NonNull
  public final BaseProperty getProperty(@NonNull String columnName) {
    // Resolves a column name to its typed property through the _Table class; what happens with an
    // unknown name is decided there, not here.
    return BallisticCoefficientCalculationInputEntity_Table.getProperty(columnName);
  }

  @SuppressWarnings("Duplicates")
  @Override
  @NonNull
  public final String[] createCachingColumns() {
    // There is one caching column, id, so the cache key is a single value; the array length must
    // equal the number of slots the two getCachingColumnValues methods fill, and both write only
    // index 0.
    return new String[] {
        "`id`"
    };
  }

  @SuppressWarnings("Duplicates")
  @Override
  @NonNull
  public final Object[] getCachingColumnValuesFromCursor(@NonNull Object[] inValues,
      @NonNull Cursor cursor) {
    // Reads the id column by name, so the cursor must include it; this gives the same key for a
    // row as getCachingColumnValuesFromModel gives for a model.
    inValues[0] = cursor.getLong(cursor.getColumnIndex("id"));
    // The caller's array is filled in place and returned, so no new array is allocated for each
    // row.
    return inValues;
  }

  @NonNull
  @Override
  public final Object[] getCachingColumnValuesFromModel(@NonNull Object[] inValues,
      @NonNull BallisticCoefficientCalculationInputEntity model) {
    // Stores the boxed id in the same slot as the cursor variant, so a model and the row it came
    // from give equal keys; id 42 yields Long 42 on both paths.
    inValues[0] = model.id;
    return inValues;
  }

  @Override
  public final SingleModelLoader createSingleModelLoader() {
    // A cacheable loader, paired with cachingEnabled returning true, so single-row loads go
    // through the id-keyed model cache.
    return new CacheableModelLoader<>(getModelClass());
  }

  @Override
  public final ListModelLoader createListModelLoader() {
    // The list counterpart of createSingleModelLoader, so each row of a list query also goes
    // through the same id-keyed cache.
    return new CacheableListModelLoader<>(getModelClass());
  }

  @SuppressWarnings("Duplicates")
  @Override
  public final boolean cachingEnabled() {
    // Turns on the id cache that the save, insert, update and delete overrides below keep in step
    // with the table.
    return true;
  }

  /**
   * Builds the WHERE clause that picks out one row; it matches on id alone, so two models with the
   * same id count as the same row even if every other field differs.
   */
  @Override
  @NonNull
  public final ConditionGroup getPrimaryConditionClause(
      BallisticCoefficientCalculationInputEntity model) {
    ConditionGroup clause = ConditionGroup.clause();
    // For a model with id 0 the clause is id = 0, which matches no row that AUTOINCREMENT
    // assigned, because SQLite starts such ids at 1.
    clause.and(BallisticCoefficientCalculationInputEntity_Table.id.eq(model.id));
    return clause;
  }

  @Override
  public final boolean exists(BallisticCoefficientCalculationInputEntity model,
      DatabaseWrapper wrapper) {
    // The id > 0 test short-circuits before any query. A model with id 0, or a negative id,
    // returns false at once. A model with id 7 runs SELECT COUNT(*) on the table WHERE id = 7 and
    // returns true only if the count is above 0.
    return model.id > 0 && new Select(Method.count()).from(BallisticCoefficientCalculationInputEntity.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  /**
   * Expects the cursor to be already positioned on a row; it assigns every field, so no value left
   * over from an earlier row survives in the model.
   */
  @Override
  public final void loadFromCursor(Cursor cursor, BallisticCoefficientCalculationInputEntity model) {
    // getColumnIndex returns -1 when the cursor lacks the column, as happens with a projection
    // that selects only some columns.
    final int indexId = cursor.getColumnIndex("id");
    // A missing column and a SQL NULL both fall through to the default, so a partial projection
    // and a NULL cell give the same model value.
    if (indexId != -1 && !cursor.isNull(indexId)) {
      model.id = cursor.getLong(indexId);
    } else {
      // A value of 0 marks an id that was not read; exists treats such a model as not stored.
      model.id = 0;
    }
    // Each text column below follows the same pattern with null as the default, so a column absent
    // from the cursor sets its field to null rather than keeping an earlier value.
    final int indexUuid = cursor.getColumnIndex("uuid");
    if (indexUuid != -1 && !cursor.isNull(indexUuid)) {
      model.uuid = cursor.getString(indexUuid);
    } else {
      model.uuid = null;
    }
    final int indexCalibrationUuid = cursor.getColumnIndex("calibrationUuid");
    if (indexCalibrationUuid != -1 && !cursor.isNull(indexCalibrationUuid)) {
      model.calibrationUuid = cursor.getString(indexCalibrationUuid);
    } else {
      model.calibrationUuid = null;
    }
    final int indexAmmunitionUuid = cursor.getColumnIndex("ammunitionUuid");
    if (indexAmmunitionUuid != -1 && !cursor.isNull(indexAmmunitionUuid)) {
      model.ammunitionUuid = cursor.getString(indexAmmunitionUuid);
    } else {
      model.ammunitionUuid = null;
    }
    // Measurement values are read with getString even where they hold numbers, because the table
    // declares them TEXT; no parsing happens here.
    final int indexMuzzleVelocityPointOneMeterPerSecond = cursor.getColumnIndex("muzzleVelocityPointOneMeterPerSecond");
    if (indexMuzzleVelocityPointOneMeterPerSecond != -1 && !cursor.isNull(indexMuzzleVelocityPointOneMeterPerSecond)) {
      model.muzzleVelocityPointOneMeterPerSecond = cursor.getString(indexMuzzleVelocityPointOneMeterPerSecond);
    } else {
      model.muzzleVelocityPointOneMeterPerSecond = null;
    }
    final int indexMuzzleVelocityPointOneFeetPerSecond = cursor.getColumnIndex("muzzleVelocityPointOneFeetPerSecond");
    if (indexMuzzleVelocityPointOneFeetPerSecond != -1 && !cursor.isNull(indexMuzzleVelocityPointOneFeetPerSecond)) {
      model.muzzleVelocityPointOneFeetPerSecond = cursor.getString(indexMuzzleVelocityPointOneFeetPerSecond);
    } else {
      model.muzzleVelocityPointOneFeetPerSecond = null;
    }
    final int indexMuzzleVelocityPointTwoMeterPerSecond = cursor.getColumnIndex("muzzleVelocityPointTwoMeterPerSecond");
    if (indexMuzzleVelocityPointTwoMeterPerSecond != -1 && !cursor.isNull(indexMuzzleVelocityPointTwoMeterPerSecond)) {
      model.muzzleVelocityPointTwoMeterPerSecond = cursor.getString(indexMuzzleVelocityPointTwoMeterPerSecond);
    } else {
      model.muzzleVelocityPointTwoMeterPerSecond = null;
    }
    final int indexMuzzleVelocityPointTwoFeetPerSecond = cursor.getColumnIndex("muzzleVelocityPointTwoFeetPerSecond");
    if (indexMuzzleVelocityPointTwoFeetPerSecond != -1 && !cursor.isNull(indexMuzzleVelocityPointTwoFeetPerSecond)) {
      model.muzzleVelocityPointTwoFeetPerSecond = cursor.getString(indexMuzzleVelocityPointTwoFeetPerSecond);
    } else {
      model.muzzleVelocityPointTwoFeetPerSecond = null;
    }
    final int indexDistanceBetweenMeasuringPointsMeters = cursor.getColumnIndex("distanceBetweenMeasuringPointsMeters");
    if (indexDistanceBetweenMeasuringPointsMeters != -1 && !cursor.isNull(indexDistanceBetweenMeasuringPointsMeters)) {
      model.distanceBetweenMeasuringPointsMeters = cursor.getString(indexDistanceBetweenMeasuringPointsMeters);
    } else {
      model.distanceBetweenMeasuringPointsMeters = null;
    }
    final int indexDistanceBetweenMeasuringPointsYards = cursor.getColumnIndex("distanceBetweenMeasuringPointsYards");
    if (indexDistanceBetweenMeasuringPointsYards != -1 && !cursor.isNull(indexDistanceBetweenMeasuringPointsYards)) {
      model.distanceBetweenMeasuringPointsYards = cursor.getString(indexDistanceBetweenMeasuringPointsYards);
    } else {
      model.distanceBetweenMeasuringPointsYards = null;
    }
    final int indexAirPressureMBar = cursor.getColumnIndex("airPressureMBar");
    if (indexAirPressureMBar != -1 && !cursor.isNull(indexAirPressureMBar)) {
      model.airPressureMBar = cursor.getString(indexAirPressureMBar);
    } else {
      model.airPressureMBar = null;
    }
    final int indexAirPressureInHg = cursor.getColumnIndex("airPressureInHg");
    if (indexAirPressureInHg != -1 && !cursor.isNull(indexAirPressureInHg)) {
      model.airPressureInHg = cursor.getString(indexAirPressureInHg);
    } else {
      model.airPressureInHg = null;
    }
    final int indexTemperatureFahrenheit = cursor.getColumnIndex("temperatureFahrenheit");
    if (indexTemperatureFahrenheit != -1 && !cursor.isNull(indexTemperatureFahrenheit)) {
      model.temperatureFahrenheit = cursor.getString(indexTemperatureFahrenheit);
    } else {
      model.temperatureFahrenheit = null;
    }
    final int indexTemperatureCelsius = cursor.getColumnIndex("temperatureCelsius");
    if (indexTemperatureCelsius != -1 && !cursor.isNull(indexTemperatureCelsius)) {
      model.temperatureCelsius = cursor.getString(indexTemperatureCelsius);
    } else {
      model.temperatureCelsius = null;
    }
    final int indexRelativeElevationOffsetCentimeters = cursor.getColumnIndex("relativeElevationOffsetCentimeters");
    if (indexRelativeElevationOffsetCentimeters != -1 && !cursor.isNull(indexRelativeElevationOffsetCentimeters)) {
      model.relativeElevationOffsetCentimeters = cursor.getString(indexRelativeElevationOffsetCentimeters);
    } else {
      model.relativeElevationOffsetCentimeters = null;
    }
    final int indexRelativeElevationOffsetInch = cursor.getColumnIndex("relativeElevationOffsetInch");
    if (indexRelativeElevationOffsetInch != -1 && !cursor.isNull(indexRelativeElevationOffsetInch)) {
      model.relativeElevationOffsetInch = cursor.getString(indexRelativeElevationOffsetInch);
    } else {
      model.relativeElevationOffsetInch = null;
    }
    final int indexMeasurementPointTwoType = cursor.getColumnIndex("measurementPointTwoType");
    if (indexMeasurementPointTwoType != -1 && !cursor.isNull(indexMeasurementPointTwoType)) {
      model.measurementPointTwoType = cursor.getString(indexMeasurementPointTwoType);
    } else {
      model.measurementPointTwoType = null;
    }
    final int indexReferenceBallisticCoefficient = cursor.getColumnIndex("referenceBallisticCoefficient");
    if (indexReferenceBallisticCoefficient != -1 && !cursor.isNull(indexReferenceBallisticCoefficient)) {
      model.referenceBallisticCoefficient = cursor.getString(indexReferenceBallisticCoefficient);
    } else {
      model.referenceBallisticCoefficient = null;
    }
    final int indexZeroRangeDistanceMeters = cursor.getColumnIndex("zeroRangeDistanceMeters");
    if (indexZeroRangeDistanceMeters != -1 && !cursor.isNull(indexZeroRangeDistanceMeters)) {
      model.zeroRangeDistanceMeters = cursor.getString(indexZeroRangeDistanceMeters);
    } else {
      model.zeroRangeDistanceMeters = null;
    }
    final int indexZeroRangeDistanceYards = cursor.getColumnIndex("zeroRangeDistanceYards");
    if (indexZeroRangeDistanceYards != -1 && !cursor.isNull(indexZeroRangeDistanceYards)) {
      model.zeroRangeDistanceYards = cursor.getString(indexZeroRangeDistanceYards);
    } else {
      model.zeroRangeDistanceYards = null;
    }
    final int indexCalculationModel = cursor.getColumnIndex("calculationModel");
    if (indexCalculationModel != -1 && !cursor.isNull(indexCalculationModel)) {
      model.calculationModel = cursor.getString(indexCalculationModel);
    } else {
      model.calculationModel = null;
    }
    final int indexModified = cursor.getColumnIndex("modified");
    if (indexModified != -1 && !cursor.isNull(indexModified)) {
      // modified is stored as a long and turned back into a Date by the converter; for
      // DateConverter the long is milliseconds since the epoch, so 0 gives the epoch instant
      // itself.
      model.modified = typeConverterDateConverter.getModelValue(cursor.getLong(indexModified));
    } else {
      // A NULL in the column becomes a null Date, not the epoch.
      model.modified = null;
    }
  }

  /**
   * Binds the 21 non-id columns in the order of getInsertStatementQuery, with start shifting every
   * index. With start 0, uuid goes to parameter 1 and modified to 21; with start 1, from
   * bindToStatement, they go to 2 and 22.
   */
  @Override
  public final void bindToInsertStatement(@NonNull DatabaseStatement statement,
      @NonNull BallisticCoefficientCalculationInputEntity model, int start) {
    // SQLite parameters are 1-based, hence 1 + start for the first column; binding NULL explicitly
    // gives every parameter a value on each call.
    if (model.uuid != null) {
      statement.bindString(1 + start, model.uuid);
    } else {
      statement.bindNull(1 + start);
    }
    // Each field that follows takes the next index, so adding or reordering a column means
    // renumbering all later binds and both INSERT strings together.
    if (model.calibrationUuid != null) {
      statement.bindString(2 + start, model.calibrationUuid);
    } else {
      statement.bindNull(2 + start);
    }
    if (model.ammunitionUuid != null) {
      statement.bindString(3 + start, model.ammunitionUuid);
    } else {
      statement.bindNull(3 + start);
    }
    // From this index on the fields are measurement values, bound as strings exactly as
    // loadFromCursor reads them back.
    if (model.muzzleVelocityPointOneMeterPerSecond != null) {
      statement.bindString(4 + start, model.muzzleVelocityPointOneMeterPerSecond);
    } else {
      statement.bindNull(4 + start);
    }
    if (model.muzzleVelocityPointOneFeetPerSecond != null) {
      statement.bindString(5 + start, model.muzzleVelocityPointOneFeetPerSecond);
    } else {
      statement.bindNull(5 + start);
    }
    if (model.muzzleVelocityPointTwoMeterPerSecond != null) {
      statement.bindString(6 + start, model.muzzleVelocityPointTwoMeterPerSecond);
    } else {
      statement.bindNull(6 + start);
    }
    if (model.muzzleVelocityPointTwoFeetPerSecond != null) {
      statement.bindString(7 + start, model.muzzleVelocityPointTwoFeetPerSecond);
    } else {
      statement.bindNull(7 + start);
    }
    if (model.distanceBetweenMeasuringPointsMeters != null) {
      statement.bindString(8 + start, model.distanceBetweenMeasuringPointsMeters);
    } else {
      statement.bindNull(8 + start);
    }
    if (model.distanceBetweenMeasuringPointsYards != null) {
      statement.bindString(9 + start, model.distanceBetweenMeasuringPointsYards);
    } else {
      statement.bindNull(9 + start);
    }
    if (model.airPressureMBar != null) {
      statement.bindString(10 + start, model.airPressureMBar);
    } else {
      statement.bindNull(10 + start);
    }
    if (model.airPressureInHg != null) {
      statement.bindString(11 + start, model.airPressureInHg);
    } else {
      statement.bindNull(11 + start);
    }
    if (model.temperatureFahrenheit != null) {
      statement.bindString(12 + start, model.temperatureFahrenheit);
    } else {
      statement.bindNull(12 + start);
    }
    if (model.temperatureCelsius != null) {
      statement.bindString(13 + start, model.temperatureCelsius);
    } else {
      statement.bindNull(13 + start);
    }
    if (model.relativeElevationOffsetCentimeters != null) {
      statement.bindString(14 + start, model.relativeElevationOffsetCentimeters);
    } else {
      statement.bindNull(14 + start);
    }
    if (model.relativeElevationOffsetInch != null) {
      statement.bindString(15 + start, model.relativeElevationOffsetInch);
    } else {
      statement.bindNull(15 + start);
    }
    if (model.measurementPointTwoType != null) {
      statement.bindString(16 + start, model.measurementPointTwoType);
    } else {
      statement.bindNull(16 + start);
    }
    if (model.referenceBallisticCoefficient != null) {
      statement.bindString(17 + start, model.referenceBallisticCoefficient);
    } else {
      statement.bindNull(17 + start);
    }
    if (model.zeroRangeDistanceMeters != null) {
      statement.bindString(18 + start, model.zeroRangeDistanceMeters);
    } else {
      statement.bindNull(18 + start);
    }
    if (model.zeroRangeDistanceYards != null) {
      statement.bindString(19 + start, model.zeroRangeDistanceYards);
    } else {
      statement.bindNull(19 + start);
    }
    if (model.calculationModel != null) {
      statement.bindString(20 + start, model.calculationModel);
    } else {
      statement.bindNull(20 + start);
    }
    // modified goes through the converter first, so the null check that decides between bindLong
    // and bindNull is on the converted Long, not on the Date.
    Long refModified = null;
    if (model.modified != null) {
      // getDBValue turns the Date into its millisecond time as a Long, which matches the INTEGER
      // type of the modified column.
      refModified = typeConverterDateConverter.getDBValue(model.modified);
    }
    if (refModified != null) {
      // Parameter 21 + start is the last slot: 21 in the 21-placeholder insert with start 0, and
      // 22 in the 22-placeholder compiled insert with start 1.
      statement.bindLong(21 + start, refModified);
    } else {
      statement.bindNull(21 + start);
    }
  }

  /**
   * The full-row ContentValues variant, id included; bindToInsertValues on its own leaves id out.
   */
  @Override
  public final void bindToContentValues(@androidx.annotation.NonNull ContentValues values,
      @androidx.annotation.NonNull BallisticCoefficientCalculationInputEntity model) {
    // id is a primitive long, so it can never be null and needs no null branch, unlike every other
    // column.
    values.put(BallisticCoefficientCalculationInputEntity_Table.id.getCursorKey(), model.id);
    // The remaining columns reuse the insert path, so the two ContentValues methods cannot drift
    // apart column by column.
    bindToInsertValues(values, model);
  }

  /**
   * ContentValues keys are column names rather than positions, so order does not matter here,
   * unlike in bindToInsertStatement; the same rule of putNull for a null field applies to every
   * column.
   */
  @SuppressWarnings("Duplicates")
  @Override
  public final void bindToInsertValues(@androidx.annotation.NonNull ContentValues values,
      @androidx.annotation.NonNull BallisticCoefficientCalculationInputEntity model) {
    // putNull stores an explicit null entry instead of leaving the key out, so the column is
    // written as NULL rather than left to its default.
    if (model.uuid != null) {
      values.put(BallisticCoefficientCalculationInputEntity_Table.uuid.getCursorKey(), model.uuid);
    } else {
      values.putNull(BallisticCoefficientCalculationInputEntity_Table.uuid.getCursorKey());
    }
    if (model.calibrationUuid != null) {
      values.put(BallisticCoefficientCalculationInputEntity_Table.calibrationUuid.getCursorKey(), model.calibrationUuid);
    } else {
      values.putNull(BallisticCoefficientCalculationInputEntity_Table.calibrationUuid.getCursorKey());
    }
    if (model.ammunitionUuid != null) {
      values.put(BallisticCoefficientCalculationInputEntity_Table.ammunitionUuid.getCursorKey(), model.ammunitionUuid);
    } else {
      values.putNull(BallisticCoefficientCalculationInputEntity_Table.ammunitionUuid.getCursorKey());
    }
    if (model.muzzleVelocityPointOneMeterPerSecond != null) {
      values.put(BallisticCoefficientCalculationInputEntity_Table.muzzleVelocityPointOneMeterPerSecond.getCursorKey(), model.muzzleVelocityPointOneMeterPerSecond);
    } else {
      values.putNull(BallisticCoefficientCalculationInputEntity_Table.muzzleVelocityPointOneMeterPerSecond.getCursorKey());
    }
    if (model.muzzleVelocityPointOneFeetPerSecond != null) {
      values.put(BallisticCoefficientCalculationInputEntity_Table.muzzleVelocityPointOneFeetPerSecond.getCursorKey(), model.muzzleVelocityPointOneFeetPerSecond);
    } else {
      values.putNull(BallisticCoefficientCalculationInputEntity_Table.muzzleVelocityPointOneFeetPerSecond.getCursorKey());
    }
    if (model.muzzleVelocityPointTwoMeterPerSecond != null) {
      values.put(BallisticCoefficientCalculationInputEntity_Table.muzzleVelocityPointTwoMeterPerSecond.getCursorKey(), model.muzzleVelocityPointTwoMeterPerSecond);
    } else {
      values.putNull(BallisticCoefficientCalculationInputEntity_Table.muzzleVelocityPointTwoMeterPerSecond.getCursorKey());
    }
    if (model.muzzleVelocityPointTwoFeetPerSecond != null) {
      values.put(BallisticCoefficientCalculationInputEntity_Table.muzzleVelocityPointTwoFeetPerSecond.getCursorKey(), model.muzzleVelocityPointTwoFeetPerSecond);
    } else {
      values.putNull(BallisticCoefficientCalculationInputEntity_Table.muzzleVelocityPointTwoFeetPerSecond.getCursorKey());
    }
    if (model.distanceBetweenMeasuringPointsMeters != null) {
      values.put(BallisticCoefficientCalculationInputEntity_Table.distanceBetweenMeasuringPointsMeters.getCursorKey(), model.distanceBetweenMeasuringPointsMeters);
    } else {
      values.putNull(BallisticCoefficientCalculationInputEntity_Table.distanceBetweenMeasuringPointsMeters.getCursorKey());
    }
    if (model.distanceBetweenMeasuringPointsYards != null) {
      values.put(BallisticCoefficientCalculationInputEntity_Table.distanceBetweenMeasuringPointsYards.getCursorKey(), model.distanceBetweenMeasuringPointsYards);
    } else {
      values.putNull(BallisticCoefficientCalculationInputEntity_Table.distanceBetweenMeasuringPointsYards.getCursorKey());
    }
    if (model.airPressureMBar != null) {
      values.put(BallisticCoefficientCalculationInputEntity_Table.airPressureMBar.getCursorKey(), model.airPressureMBar);
    } else {
      values.putNull(BallisticCoefficientCalculationInputEntity_Table.airPressureMBar.getCursorKey());
    }
    if (model.airPressureInHg != null) {
      values.put(BallisticCoefficientCalculationInputEntity_Table.airPressureInHg.getCursorKey(), model.airPressureInHg);
    } else {
      values.putNull(BallisticCoefficientCalculationInputEntity_Table.airPressureInHg.getCursorKey());
    }
    if (model.temperatureFahrenheit != null) {
      values.put(BallisticCoefficientCalculationInputEntity_Table.temperatureFahrenheit.getCursorKey(), model.temperatureFahrenheit);
    } else {
      values.putNull(BallisticCoefficientCalculationInputEntity_Table.temperatureFahrenheit.getCursorKey());
    }
    if (model.temperatureCelsius != null) {
      values.put(BallisticCoefficientCalculationInputEntity_Table.temperatureCelsius.getCursorKey(), model.temperatureCelsius);
    } else {
      values.putNull(BallisticCoefficientCalculationInputEntity_Table.temperatureCelsius.getCursorKey());
    }
    if (model.relativeElevationOffsetCentimeters != null) {
      values.put(BallisticCoefficientCalculationInputEntity_Table.relativeElevationOffsetCentimeters.getCursorKey(), model.relativeElevationOffsetCentimeters);
    } else {
      values.putNull(BallisticCoefficientCalculationInputEntity_Table.relativeElevationOffsetCentimeters.getCursorKey());
    }
    if (model.relativeElevationOffsetInch != null) {
      values.put(BallisticCoefficientCalculationInputEntity_Table.relativeElevationOffsetInch.getCursorKey(), model.relativeElevationOffsetInch);
    } else {
      values.putNull(BallisticCoefficientCalculationInputEntity_Table.relativeElevationOffsetInch.getCursorKey());
    }
    if (model.measurementPointTwoType != null) {
      values.put(BallisticCoefficientCalculationInputEntity_Table.measurementPointTwoType.getCursorKey(), model.measurementPointTwoType);
    } else {
      values.putNull(BallisticCoefficientCalculationInputEntity_Table.measurementPointTwoType.getCursorKey());
    }
    if (model.referenceBallisticCoefficient != null) {
      values.put(BallisticCoefficientCalculationInputEntity_Table.referenceBallisticCoefficient.getCursorKey(), model.referenceBallisticCoefficient);
    } else {
      values.putNull(BallisticCoefficientCalculationInputEntity_Table.referenceBallisticCoefficient.getCursorKey());
    }
    if (model.zeroRangeDistanceMeters != null) {
      values.put(BallisticCoefficientCalculationInputEntity_Table.zeroRangeDistanceMeters.getCursorKey(), model.zeroRangeDistanceMeters);
    } else {
      values.putNull(BallisticCoefficientCalculationInputEntity_Table.zeroRangeDistanceMeters.getCursorKey());
    }
    if (model.zeroRangeDistanceYards != null) {
      values.put(BallisticCoefficientCalculationInputEntity_Table.zeroRangeDistanceYards.getCursorKey(), model.zeroRangeDistanceYards);
    } else {
      values.putNull(BallisticCoefficientCalculationInputEntity_Table.zeroRangeDistanceYards.getCursorKey());
    }
    if (model.calculationModel != null) {
      values.put(BallisticCoefficientCalculationInputEntity_Table.calculationModel.getCursorKey(), model.calculationModel);
    } else {
      values.putNull(BallisticCoefficientCalculationInputEntity_Table.calculationModel.getCursorKey());
    }
    // The same Date-to-Long conversion as in bindToInsertStatement, so both write paths store
    // modified in the same unit.
    Long refModified = null;
    if (model.modified != null) {
      refModified = typeConverterDateConverter.getDBValue(model.modified);
    }
    if (refModified != null) {
      values.put(BallisticCoefficientCalculationInputEntity_Table.modified.getCursorKey(), refModified);
    } else {
      values.putNull(BallisticCoefficientCalculationInputEntity_Table.modified.getCursorKey());
    }
  }

  /**
   * Binds the full 22-column compiled insert: id first at parameter 1, then every other column
   * shifted by one.
   */
  @Override
  public final void bindToStatement(@androidx.annotation.NonNull DatabaseStatement statement,
      @androidx.annotation.NonNull BallisticCoefficientCalculationInputEntity model) {
    // Parameter 1 matches the leading id column of getCompiledStatementQuery.
    statement.bindLong(1, model.id);
    // A start of 1 puts uuid on parameter 2 and modified on 22, matching the placeholders that
    // follow id.
    bindToInsertStatement(statement, model, 1);
  }

  /**
   * Left empty: nothing beyond the column values is loaded, and calibrationUuid and ammunitionUuid
   * remain plain text with no foreign key in getCreationQuery.
   */
  @Override
  public final void reloadRelationships(
      @androidx.annotation.NonNull BallisticCoefficientCalculationInputEntity model,
      @androidx.annotation.NonNull Cursor cursor) {
  }

  @Override
  public final void delete(
      @androidx.annotation.NonNull BallisticCoefficientCalculationInputEntity model) {
    // Evicts first, using the id the model still holds, so the cache stops handing out this
    // instance once the row is gone.
    getModelCache().removeModel(getCachingId(model));
    super.delete(model);
  }

  @Override
  public final void save(
      @androidx.annotation.NonNull BallisticCoefficientCalculationInputEntity model) {
    // The cache entry is added only after the write returns, so getCachingId reads model.id as it
    // stands after the write.
    super.save(model);
    // Keyed by id through getCachingColumnValuesFromModel, so a later cached load of the same id
    // can resolve to this very instance.
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final void insert(
      @androidx.annotation.NonNull BallisticCoefficientCalculationInputEntity model) {
    // Same order as in save: write first, then cache under the id the model holds afterwards.
    super.insert(model);
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final void update(
      @androidx.annotation.NonNull BallisticCoefficientCalculationInputEntity model) {
    // Replaces any instance cached under this id with the model just written.
    super.update(model);
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final BallisticCoefficientCalculationInputEntity newInstance() {
    // Gives loaders a fresh instance before loadFromCursor fills it; every field that method sets
    // overwrites the constructor defaults.
    return new BallisticCoefficientCalculationInputEntity();
  }

  @Override
  @NonNull
  public final String getInsertStatementQuery() {
    // Has 21 columns and 21 placeholders and leaves out id so that AUTOINCREMENT assigns it; the
    // column order must match the indices in bindToInsertStatement with start 0.
    return "INSERT INTO `BallisticCoefficientCalculationInputEntity`(`uuid`,`calibrationUuid`,`ammunitionUuid`,`muzzleVelocityPointOneMeterPerSecond`,`muzzleVelocityPointOneFeetPerSecond`,`muzzleVelocityPointTwoMeterPerSecond`,`muzzleVelocityPointTwoFeetPerSecond`,`distanceBetweenMeasuringPointsMeters`,`distanceBetweenMeasuringPointsYards`,`airPressureMBar`,`airPressureInHg`,`temperatureFahrenheit`,`temperatureCelsius`,`relativeElevationOffsetCentimeters`,`relativeElevationOffsetInch`,`measurementPointTwoType`,`referenceBallisticCoefficient`,`zeroRangeDistanceMeters`,`zeroRangeDistanceYards`,`calculationModel`,`modified`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  @NonNull
  public final String getCompiledStatementQuery() {
    // The same as getInsertStatementQuery with id prepended, giving 22 placeholders that match
    // bindToStatement.
    return "INSERT INTO `BallisticCoefficientCalculationInputEntity`(`id`,`uuid`,`calibrationUuid`,`ammunitionUuid`,`muzzleVelocityPointOneMeterPerSecond`,`muzzleVelocityPointOneFeetPerSecond`,`muzzleVelocityPointTwoMeterPerSecond`,`muzzleVelocityPointTwoFeetPerSecond`,`distanceBetweenMeasuringPointsMeters`,`distanceBetweenMeasuringPointsYards`,`airPressureMBar`,`airPressureInHg`,`temperatureFahrenheit`,`temperatureCelsius`,`relativeElevationOffsetCentimeters`,`relativeElevationOffsetInch`,`measurementPointTwoType`,`referenceBallisticCoefficient`,`zeroRangeDistanceMeters`,`zeroRangeDistanceYards`,`calculationModel`,`modified`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  @NonNull
  public final String getCreationQuery() {
    // IF NOT EXISTS lets creation run again against an existing database. uuid is UNIQUE ON
    // CONFLICT FAIL, so inserting a second row with a uuid already present aborts that statement
    // with a constraint error, while SQLite does not count NULL uuids as duplicates. Every
    // measurement column is TEXT, and modified is INTEGER milliseconds.
    return "CREATE TABLE IF NOT EXISTS `BallisticCoefficientCalculationInputEntity`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`uuid` TEXT UNIQUE ON CONFLICT FAIL,`calibrationUuid` TEXT,`ammunitionUuid` TEXT,`muzzleVelocityPointOneMeterPerSecond` TEXT,`muzzleVelocityPointOneFeetPerSecond` TEXT,`muzzleVelocityPointTwoMeterPerSecond` TEXT,`muzzleVelocityPointTwoFeetPerSecond` TEXT,`distanceBetweenMeasuringPointsMeters` TEXT,`distanceBetweenMeasuringPointsYards` TEXT,`airPressureMBar` TEXT,`airPressureInHg` TEXT,`temperatureFahrenheit` TEXT,`temperatureCelsius` TEXT,`relativeElevationOffsetCentimeters` TEXT,`relativeElevationOffsetInch` TEXT,`measurementPointTwoType` TEXT,`referenceBallisticCoefficient` TEXT,`zeroRangeDistanceMeters` TEXT,`zeroRangeDistanceYards` TEXT,`calculationModel` TEXT,`modified` INTEGER);";
  }
}
