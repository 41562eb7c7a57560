/*
 * Converts BallisticCoefficientCalculationInputEntity data between SQLite rows and DBFlow model
 * containers, which hold column values by name rather than in entity fields. The constructor
 * records each column's Java type and fetches a Date converter. The bind methods copy container
 * values out to ContentValues or a prepared statement, loadFromCursor copies a row in, and toModel
 * turns a filled container into an entity. Every column except id and modified is stored as text.
 * id is a long that drives exists and the primary-key WHERE clause, and modified is a Date that
 * the shared converter turns into a long and back. The insert binders leave id out, while the full
 * binders write id first and then reuse the insert binders for the remaining twenty-one columns.
 */
package com.pelberio.drsconfigurator.entities;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer;
import com.raizlabs.android.dbflow.structure.container.ModelContainer;
import com.raizlabs.android.dbflow.structure.container.ModelContainerAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.Date;

public final class BallisticCoefficientCalculationInputEntity_Container extends ModelContainerAdapter<BallisticCoefficientCalculationInputEntity> {
  /**
   * Shared by every method that touches the modified column. getDBValue turns a Date into the Long
   * that is written, and getModelValue turns a Long read back into a Date. It is final and set
   * once in the constructor, so the write and read paths use the same conversion.
   */
  private final DateConverter dateConverter;

  /**
   * Registers the Java type of each of the twenty-two columns in the inherited columnMap, then
   * looks up the Date converter from the holder. Only id is a long and only modified a Date; the
   * other twenty are String, matching the getStringValue calls used for them in every method
   * below.
   */
  public BallisticCoefficientCalculationInputEntity_Container(DatabaseHolder holder,
      DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    columnMap.put("id", long.class);
    columnMap.put("uuid", String.class);
    columnMap.put("calibrationUuid", String.class);
    columnMap.put("ammunitionUuid", String.class);
    columnMap.put("muzzleVelocityPointOneMeterPerSecond", String.class);
    columnMap.put("muzzleVelocityPointOneFeetPerSecond", String.class);
    columnMap.put("muzzleVelocityPointTwoMeterPerSecond", String.class);
    columnMap.put("muzzleVelocityPointTwoFeetPerSecond", String.class);
    columnMap.put("distanceBetweenMeasuringPointsMeters", String.class);
    columnMap.put("distanceBetweenMeasuringPointsYards", String.class);
    columnMap.put("airPressureMBar", String.class);
    columnMap.put("airPressureInHg", String.class);
    columnMap.put("temperatureFahrenheit", String.class);
    columnMap.put("temperatureCelsius", String.class);
    columnMap.put("relativeElevationOffsetCentimeters", String.class);
    columnMap.put("relativeElevationOffsetInch", String.class);
    columnMap.put("measurementPointTwoType", String.class);
    columnMap.put("referenceBallisticCoefficient", String.class);
    columnMap.put("zeroRangeDistanceMeters", String.class);
    columnMap.put("zeroRangeDistanceYards", String.class);
    columnMap.put("calculationModel", String.class);
    columnMap.put("modified", Date.class);
    // The cast fixes the holder's result to DateConverter; if the holder returned some other
    // converter type for Date, building this adapter would throw ClassCastException here rather
    // than failing later on a read or write.
    this.dateConverter = (DateConverter)holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<BallisticCoefficientCalculationInputEntity> getModelClass() {
    return BallisticCoefficientCalculationInputEntity.class;
  }

  @Override
  public final void bindToInsertValues(ContentValues values,
      ModelContainer<BallisticCoefficientCalculationInputEntity, ?> model) {
    // Each column follows the same steps: read the named value from the container, then put it
    // under the column's cursor key, or putNull when the container has nothing for it. The string
    // columns below repeat this with only the name changed.
    String uuidValue = model.getStringValue("uuid");
    if(uuidValue != null) {
      values.put(BallisticCoefficientCalculationInputEntity_Table.uuid.getCursorKey() , uuidValue);
    } else {
      values.putNull(BallisticCoefficientCalculationInputEntity_Table.uuid.getCursorKey() );
    }

    String calibrationUuidValue = model.getStringValue("calibrationUuid");
    if(calibrationUuidValue != null) {
      values.put(BallisticCoefficientCalculationInputEntity_Table.calibrationUuid.getCursorKey() , calibrationUuidValue);
    } else {
      values.putNull(BallisticCoefficientCalculationInputEntity_Table.calibrationUuid.getCursorKey() );
    }

    String ammunitionUuidValue = model.getStringValue("ammunitionUuid");
    if(ammunitionUuidValue != null) {
      values.put(BallisticCoefficientCalculationInputEntity_Table.ammunitionUuid.getCursorKey() , ammunitionUuidValue);
    } else {
      values.putNull(BallisticCoefficientCalculationInputEntity_Table.ammunitionUuid.getCursorKey() );
    }

    String muzzleVelocityPointOneMeterPerSecondValue = model.getStringValue("muzzleVelocityPointOneMeterPerSecond");
    if(muzzleVelocityPointOneMeterPerSecondValue != null) {
      values.put(BallisticCoefficientCalculationInputEntity_Table.muzzleVelocityPointOneMeterPerSecond.getCursorKey() , muzzleVelocityPointOneMeterPerSecondValue);
    } else {
      values.putNull(BallisticCoefficientCalculationInputEntity_Table.muzzleVelocityPointOneMeterPerSecond.getCursorKey() );
    }

    String muzzleVelocityPointOneFeetPerSecondValue = model.getStringValue("muzzleVelocityPointOneFeetPerSecond");
    if(muzzleVelocityPointOneFeetPerSecondValue != null) {
      values.put(BallisticCoefficientCalculationInputEntity_Table.muzzleVelocityPointOneFeetPerSecond.getCursorKey() , muzzleVelocityPointOneFeetPerSecondValue);
    } else {
      values.putNull(BallisticCoefficientCalculationInputEntity_Table.muzzleVelocityPointOneFeetPerSecond.getCursorKey() );
    }

    String muzzleVelocityPointTwoMeterPerSecondValue = model.getStringValue("muzzleVelocityPointTwoMeterPerSecond");
    if(muzzleVelocityPointTwoMeterPerSecondValue != null) {
      values.put(BallisticCoefficientCalculationInputEntity_Table.muzzleVelocityPointTwoMeterPerSecond.getCursorKey() , muzzleVelocityPointTwoMeterPerSecondValue);
    } else {
      values.putNull(BallisticCoefficientCalculationInputEntity_Table.muzzleVelocityPointTwoMeterPerSecond.getCursorKey() );
    }

    String muzzleVelocityPointTwoFeetPerSecondValue = model.getStringValue("muzzleVelocityPointTwoFeetPerSecond");
    if(muzzleVelocityPointTwoFeetPerSecondValue != null) {
      values.put(BallisticCoefficientCalculationInputEntity_Table.muzzleVelocityPointTwoFeetPerSecond.getCursorKey() , muzzleVelocityPointTwoFeetPerSecondValue);
    } else {
      values.putNull(BallisticCoefficientCalculationInputEntity_Table.muzzleVelocityPointTwoFeetPerSecond.getCursorKey() );
    }

    String distanceBetweenMeasuringPointsMetersValue = model.getStringValue("distanceBetweenMeasuringPointsMeters");
    if(distanceBetweenMeasuringPointsMetersValue != null) {
      values.put(BallisticCoefficientCalculationInputEntity_Table.distanceBetweenMeasuringPointsMeters.getCursorKey() , distanceBetweenMeasuringPointsMetersValue);
    } else {
      values.putNull(BallisticCoefficientCalculationInputEntity_Table.distanceBetweenMeasuringPointsMeters.getCursorKey() );
    }

    String distanceBetweenMeasuringPointsYardsValue = model.getStringValue("distanceBetweenMeasuringPointsYards");
    if(distanceBetweenMeasuringPointsYardsValue != null) {
      values.put(BallisticCoefficientCalculationInputEntity_Table.distanceBetweenMeasuringPointsYards.getCursorKey() , distanceBetweenMeasuringPointsYardsValue);
    } else {
      values.putNull(BallisticCoefficientCalculationInputEntity_Table.distanceBetweenMeasuringPointsYards.getCursorKey() );
    }

    String airPressureMBarValue = model.getStringValue("airPressureMBar");
    if(airPressureMBarValue != null) {
      values.put(BallisticCoefficientCalculationInputEntity_Table.airPressureMBar.getCursorKey() , airPressureMBarValue);
    } else {
      values.putNull(BallisticCoefficientCalculationInputEntity_Table.airPressureMBar.getCursorKey() );
    }

    String airPressureInHgValue = model.getStringValue("airPressureInHg");
    if(airPressureInHgValue != null) {
      values.put(BallisticCoefficientCalculationInputEntity_Table.airPressureInHg.getCursorKey() , airPressureInHgValue);
    } else {
      values.putNull(BallisticCoefficientCalculationInputEntity_Table.airPressureInHg.getCursorKey() );
    }

    String temperatureFahrenheitValue = model.getStringValue("temperatureFahrenheit");
    if(temperatureFahrenheitValue != null) {
      values.put(BallisticCoefficientCalculationInputEntity_Table.temperatureFahrenheit.getCursorKey() , temperatureFahrenheitValue);
    } else {
      values.putNull(BallisticCoefficientCalculationInputEntity_Table.temperatureFahrenheit.getCursorKey() );
    }

    String temperatureCelsiusValue = model.getStringValue("temperatureCelsius");
    if(temperatureCelsiusValue != null) {
      values.put(BallisticCoefficientCalculationInputEntity_Table.temperatureCelsius.getCursorKey() , temperatureCelsiusValue);
    } else {
      values.putNull(BallisticCoefficientCalculationInputEntity_Table.temperatureCelsius.getCursorKey() );
    }

    String relativeElevationOffsetCentimetersValue = model.getStringValue("relativeElevationOffsetCentimeters");
    if(relativeElevationOffsetCentimetersValue != null) {
      values.put(BallisticCoefficientCalculationInputEntity_Table.relativeElevationOffsetCentimeters.getCursorKey() , relativeElevationOffsetCentimetersValue);
    } else {
      values.putNull(BallisticCoefficientCalculationInputEntity_Table.relativeElevationOffsetCentimeters.getCursorKey() );
    }

    String relativeElevationOffsetInchValue = model.getStringValue("relativeElevationOffsetInch");
    if(relativeElevationOffsetInchValue != null) {
      values.put(BallisticCoefficientCalculationInputEntity_Table.relativeElevationOffsetInch.getCursorKey() , relativeElevationOffsetInchValue);
    } else {
      values.putNull(BallisticCoefficientCalculationInputEntity_Table.relativeElevationOffsetInch.getCursorKey() );
    }

    String measurementPointTwoTypeValue = model.getStringValue("measurementPointTwoType");
    if(measurementPointTwoTypeValue != null) {
      values.put(BallisticCoefficientCalculationInputEntity_Table.measurementPointTwoType.getCursorKey() , measurementPointTwoTypeValue);
    } else {
      values.putNull(BallisticCoefficientCalculationInputEntity_Table.measurementPointTwoType.getCursorKey() );
    }

    String referenceBallisticCoefficientValue = model.getStringValue("referenceBallisticCoefficient");
    if(referenceBallisticCoefficientValue != null) {
      values.put(BallisticCoefficientCalculationInputEntity_Table.referenceBallisticCoefficient.getCursorKey() , referenceBallisticCoefficientValue);
    } else {
      values.putNull(BallisticCoefficientCalculationInputEntity_Table.referenceBallisticCoefficient.getCursorKey() );
    }

    String zeroRangeDistanceMetersValue = model.getStringValue("zeroRangeDistanceMeters");
    if(zeroRangeDistanceMetersValue != null) {
      values.put(BallisticCoefficientCalculationInputEntity_Table.zeroRangeDistanceMeters.getCursorKey() , zeroRangeDistanceMetersValue);
    } else {
      values.putNull(BallisticCoefficientCalculationInputEntity_Table.zeroRangeDistanceMeters.getCursorKey() );
    }

    String zeroRangeDistanceYardsValue = model.getStringValue("zeroRangeDistanceYards");
    if(zeroRangeDistanceYardsValue != null) {
      values.put(BallisticCoefficientCalculationInputEntity_Table.zeroRangeDistanceYards.getCursorKey() , zeroRangeDistanceYardsValue);
    } else {
      values.putNull(BallisticCoefficientCalculationInputEntity_Table.zeroRangeDistanceYards.getCursorKey() );
    }

    String calculationModelValue = model.getStringValue("calculationModel");
    if(calculationModelValue != null) {
      values.put(BallisticCoefficientCalculationInputEntity_Table.calculationModel.getCursorKey() , calculationModelValue);
    } else {
      values.putNull(BallisticCoefficientCalculationInputEntity_Table.calculationModel.getCursorKey() );
    }

    // modified goes through the converter first, so what ends up in values is the Long from
    // getDBValue, not the Date itself. The cast expects the container to hold a Date or null under
    // modified; any other type throws ClassCastException. The null test applies to the converted
    // Long.
    Long modifiedValue = dateConverter.getDBValue((Date) model.getValue("modified"));
    if(modifiedValue != null) {
      values.put(BallisticCoefficientCalculationInputEntity_Table.modified.getCursorKey() , modifiedValue);
    } else {
      values.putNull(BallisticCoefficientCalculationInputEntity_Table.modified.getCursorKey() );
    }

  }

  @Override
  public final void bindToContentValues(ContentValues values,
      ModelContainer<BallisticCoefficientCalculationInputEntity, ?> model) {
    values.put(BallisticCoefficientCalculationInputEntity_Table.id.getCursorKey(), model.getLngValue("id"));
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      ModelContainer<BallisticCoefficientCalculationInputEntity, ?> model, int start) {
    // Same read-then-bind pattern as in bindToInsertValues: a null string is bound as SQL NULL
    // with bindNull instead of being passed to bindString.
    String uuidValue = model.getStringValue("uuid");
    if(uuidValue != null) {
      statement.bindString(1 + start, uuidValue);
    } else {
      statement.bindNull(1 + start);
    }

    String calibrationUuidValue = model.getStringValue("calibrationUuid");
    if(calibrationUuidValue != null) {
      statement.bindString(2 + start, calibrationUuidValue);
    } else {
      statement.bindNull(2 + start);
    }

    String ammunitionUuidValue = model.getStringValue("ammunitionUuid");
    if(ammunitionUuidValue != null) {
      statement.bindString(3 + start, ammunitionUuidValue);
    } else {
      statement.bindNull(3 + start);
    }

    String muzzleVelocityPointOneMeterPerSecondValue = model.getStringValue("muzzleVelocityPointOneMeterPerSecond");
    if(muzzleVelocityPointOneMeterPerSecondValue != null) {
      statement.bindString(4 + start, muzzleVelocityPointOneMeterPerSecondValue);
    } else {
      statement.bindNull(4 + start);
    }

    String muzzleVelocityPointOneFeetPerSecondValue = model.getStringValue("muzzleVelocityPointOneFeetPerSecond");
    if(muzzleVelocityPointOneFeetPerSecondValue != null) {
      statement.bindString(5 + start, muzzleVelocityPointOneFeetPerSecondValue);
    } else {
      statement.bindNull(5 + start);
    }

    String muzzleVelocityPointTwoMeterPerSecondValue = model.getStringValue("muzzleVelocityPointTwoMeterPerSecond");
    if(muzzleVelocityPointTwoMeterPerSecondValue != null) {
      statement.bindString(6 + start, muzzleVelocityPointTwoMeterPerSecondValue);
    } else {
      statement.bindNull(6 + start);
    }

    String muzzleVelocityPointTwoFeetPerSecondValue = model.getStringValue("muzzleVelocityPointTwoFeetPerSecond");
    if(muzzleVelocityPointTwoFeetPerSecondValue != null) {
      statement.bindString(7 + start, muzzleVelocityPointTwoFeetPerSecondValue);
    } else {
      statement.bindNull(7 + start);
    }

    String distanceBetweenMeasuringPointsMetersValue = model.getStringValue("distanceBetweenMeasuringPointsMeters");
    if(distanceBetweenMeasuringPointsMetersValue != null) {
      statement.bindString(8 + start, distanceBetweenMeasuringPointsMetersValue);
    } else {
      statement.bindNull(8 + start);
    }

    String distanceBetweenMeasuringPointsYardsValue = model.getStringValue("distanceBetweenMeasuringPointsYards");
    if(distanceBetweenMeasuringPointsYardsValue != null) {
      statement.bindString(9 + start, distanceBetweenMeasuringPointsYardsValue);
    } else {
      statement.bindNull(9 + start);
    }

    String airPressureMBarValue = model.getStringValue("airPressureMBar");
    if(airPressureMBarValue != null) {
      statement.bindString(10 + start, airPressureMBarValue);
    } else {
      statement.bindNull(10 + start);
    }

    String airPressureInHgValue = model.getStringValue("airPressureInHg");
    if(airPressureInHgValue != null) {
      statement.bindString(11 + start, airPressureInHgValue);
    } else {
      statement.bindNull(11 + start);
    }

    String temperatureFahrenheitValue = model.getStringValue("temperatureFahrenheit");
    if(temperatureFahrenheitValue != null) {
      statement.bindString(12 + start, temperatureFahrenheitValue);
    } else {
      statement.bindNull(12 + start);
    }

    String temperatureCelsiusValue = model.getStringValue("temperatureCelsius");
    if(temperatureCelsiusValue != null) {
      statement.bindString(13 + start, temperatureCelsiusValue);
    } else {
      statement.bindNull(13 + start);
    }

    String relativeElevationOffsetCentimetersValue = model.getStringValue("relativeElevationOffsetCentimeters");
    if(relativeElevationOffsetCentimetersValue != null) {
      statement.bindString(14 + start, relativeElevationOffsetCentimetersValue);
    } else {
      statement.bindNull(14 + start);
    }

    String relativeElevationOffsetInchValue = model.getStringValue("relativeElevationOffsetInch");
    if(relativeElevationOffsetInchValue != null) {
      statement.bindString(15 + start, relativeElevationOffsetInchValue);
    } else {
      statement.bindNull(15 + start);
    }

    String measurementPointTwoTypeValue = model.getStringValue("measurementPointTwoType");
    if(measurementPointTwoTypeValue != null) {
      statement.bindString(16 + start, measurementPointTwoTypeValue);
    } else {
      statement.bindNull(16 + start);
    }

    String referenceBallisticCoefficientValue = model.getStringValue("referenceBallisticCoefficient");
    if(referenceBallisticCoefficientValue != null) {
      statement.bindString(17 + start, referenceBallisticCoefficientValue);
    } else {
      statement.bindNull(17 + start);
    }

    String zeroRangeDistanceMetersValue = model.getStringValue("zeroRangeDistanceMeters");
    if(zeroRangeDistanceMetersValue != null) {
      statement.bindString(18 + start, zeroRangeDistanceMetersValue);
    } else {
      statement.bindNull(18 + start);
    }

    String zeroRangeDistanceYardsValue = model.getStringValue("zeroRangeDistanceYards");
    if(zeroRangeDistanceYardsValue != null) {
      statement.bindString(19 + start, zeroRangeDistanceYardsValue);
    } else {
      statement.bindNull(19 + start);
    }

    String calculationModelValue = model.getStringValue("calculationModel");
    if(calculationModelValue != null) {
      statement.bindString(20 + start, calculationModelValue);
    } else {
      statement.bindNull(20 + start);
    }

    // modified is bound as a long taken from the converter, the same Long that bindToInsertValues
    // stores. Both write paths therefore put the same number in the column for the same Date.
    Long modifiedValue = dateConverter.getDBValue((Date) model.getValue("modified"));
    if(modifiedValue != null) {
      statement.bindLong(21 + start, modifiedValue);
    } else {
      statement.bindNull(21 + start);
    }

  }

  @Override
  public final void bindToStatement(DatabaseStatement statement,
      ModelContainer<BallisticCoefficientCalculationInputEntity, ?> model) {
    // getLngValue yields a primitive, so id is always bound with bindLong and never with bindNull.
    statement.bindLong(1, model.getLngValue("id"));
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final boolean exists(ModelContainer<BallisticCoefficientCalculationInputEntity, ?> model,
      DatabaseWrapper wrapper) {
    return model.getLngValue("id") > 0 && new Select(Method.count()).from(BallisticCoefficientCalculationInputEntity.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(
      ModelContainer<BallisticCoefficientCalculationInputEntity, ?> model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(BallisticCoefficientCalculationInputEntity_Table.id.eq(model.getLngValue("id")));
    return clause;
  }

  @Override
  public final String getTableName() {
    return "`BallisticCoefficientCalculationInputEntity`";
  }

  @Override
  public final BallisticCoefficientCalculationInputEntity toModel(
      ModelContainer<BallisticCoefficientCalculationInputEntity, ?> container) {
    BallisticCoefficientCalculationInputEntity model = new BallisticCoefficientCalculationInputEntity();
    model.id = container.getLngValue("id");
    model.uuid = container.getStringValue("uuid");
    model.calibrationUuid = container.getStringValue("calibrationUuid");
    model.ammunitionUuid = container.getStringValue("ammunitionUuid");
    model.muzzleVelocityPointOneMeterPerSecond = container.getStringValue("muzzleVelocityPointOneMeterPerSecond");
    model.muzzleVelocityPointOneFeetPerSecond = container.getStringValue("muzzleVelocityPointOneFeetPerSecond");
    model.muzzleVelocityPointTwoMeterPerSecond = container.getStringValue("muzzleVelocityPointTwoMeterPerSecond");
    model.muzzleVelocityPointTwoFeetPerSecond = container.getStringValue("muzzleVelocityPointTwoFeetPerSecond");
    model.distanceBetweenMeasuringPointsMeters = container.getStringValue("distanceBetweenMeasuringPointsMeters");
    model.distanceBetweenMeasuringPointsYards = container.getStringValue("distanceBetweenMeasuringPointsYards");
    model.airPressureMBar = container.getStringValue("airPressureMBar");
    model.airPressureInHg = container.getStringValue("airPressureInHg");
    model.temperatureFahrenheit = container.getStringValue("temperatureFahrenheit");
    model.temperatureCelsius = container.getStringValue("temperatureCelsius");
    model.relativeElevationOffsetCentimeters = container.getStringValue("relativeElevationOffsetCentimeters");
    model.relativeElevationOffsetInch = container.getStringValue("relativeElevationOffsetInch");
    model.measurementPointTwoType = container.getStringValue("measurementPointTwoType");
    model.referenceBallisticCoefficient = container.getStringValue("referenceBallisticCoefficient");
    model.zeroRangeDistanceMeters = container.getStringValue("zeroRangeDistanceMeters");
    model.zeroRangeDistanceYards = container.getStringValue("zeroRangeDistanceYards");
    model.calculationModel = container.getStringValue("calculationModel");
    model.modified = dateConverter.getModelValue(container.getLongValue("modified"));
    return model;
  }

  @Override
  public final void loadFromCursor(Cursor cursor,
      ModelContainer<BallisticCoefficientCalculationInputEntity, ?> container) {
    int index_id = cursor.getColumnIndex("id");
    // The -1 test comes first so that the && skips isNull for a column the cursor lacks, where -1
    // would be an invalid index. A missing or null id is not an error; the container just gets its
    // default for id.
    if(index_id != -1 && !cursor.isNull(index_id)) {
      container.put("id", cursor.getLong(index_id));
    } else {
      container.putDefault("id");
    }
    int index_uuid = cursor.getColumnIndex("uuid");
    if(index_uuid != -1 && !cursor.isNull(index_uuid)) {
      container.put("uuid", cursor.getString(index_uuid));
    } else {
      container.putDefault("uuid");
    }
    int index_calibrationUuid = cursor.getColumnIndex("calibrationUuid");
    if(index_calibrationUuid != -1 && !cursor.isNull(index_calibrationUuid)) {
      container.put("calibrationUuid", cursor.getString(index_calibrationUuid));
    } else {
      container.putDefault("calibrationUuid");
    }
    int index_ammunitionUuid = cursor.getColumnIndex("ammunitionUuid");
    if(index_ammunitionUuid != -1 && !cursor.isNull(index_ammunitionUuid)) {
      container.put("ammunitionUuid", cursor.getString(index_ammunitionUuid));
    } else {
      container.putDefault("ammunitionUuid");
    }
    int index_muzzleVelocityPointOneMeterPerSecond = cursor.getColumnIndex("muzzleVelocityPointOneMeterPerSecond");
    if(index_muzzleVelocityPointOneMeterPerSecond != -1 && !cursor.isNull(index_muzzleVelocityPointOneMeterPerSecond)) {
      container.put("muzzleVelocityPointOneMeterPerSecond", cursor.getString(index_muzzleVelocityPointOneMeterPerSecond));
    } else {
      container.putDefault("muzzleVelocityPointOneMeterPerSecond");
    }
    int index_muzzleVelocityPointOneFeetPerSecond = cursor.getColumnIndex("muzzleVelocityPointOneFeetPerSecond");
    if(index_muzzleVelocityPointOneFeetPerSecond != -1 && !cursor.isNull(index_muzzleVelocityPointOneFeetPerSecond)) {
      container.put("muzzleVelocityPointOneFeetPerSecond", cursor.getString(index_muzzleVelocityPointOneFeetPerSecond));
    } else {
      container.putDefault("muzzleVelocityPointOneFeetPerSecond");
    }
    int index_muzzleVelocityPointTwoMeterPerSecond = cursor.getColumnIndex("muzzleVelocityPointTwoMeterPerSecond");
    if(index_muzzleVelocityPointTwoMeterPerSecond != -1 && !cursor.isNull(index_muzzleVelocityPointTwoMeterPerSecond)) {
      container.put("muzzleVelocityPointTwoMeterPerSecond", cursor.getString(index_muzzleVelocityPointTwoMeterPerSecond));
    } else {
      container.putDefault("muzzleVelocityPointTwoMeterPerSecond");
    }
    int index_muzzleVelocityPointTwoFeetPerSecond = cursor.getColumnIndex("muzzleVelocityPointTwoFeetPerSecond");
    if(index_muzzleVelocityPointTwoFeetPerSecond != -1 && !cursor.isNull(index_muzzleVelocityPointTwoFeetPerSecond)) {
      container.put("muzzleVelocityPointTwoFeetPerSecond", cursor.getString(index_muzzleVelocityPointTwoFeetPerSecond));
    } else {
      container.putDefault("muzzleVelocityPointTwoFeetPerSecond");
    }
    int index_distanceBetweenMeasuringPointsMeters = cursor.getColumnIndex("distanceBetweenMeasuringPointsMeters");
    if(index_distanceBetweenMeasuringPointsMeters != -1 && !cursor.isNull(index_distanceBetweenMeasuringPointsMeters)) {
      container.put("distanceBetweenMeasuringPointsMeters", cursor.getString(index_distanceBetweenMeasuringPointsMeters));
    } else {
      container.putDefault("distanceBetweenMeasuringPointsMeters");
    }
    int index_distanceBetweenMeasuringPointsYards = cursor.getColumnIndex("distanceBetweenMeasuringPointsYards");
    if(index_distanceBetweenMeasuringPointsYards != -1 && !cursor.isNull(index_distanceBetweenMeasuringPointsYards)) {
      container.put("distanceBetweenMeasuringPointsYards", cursor.getString(index_distanceBetweenMeasuringPointsYards));
    } else {
      container.putDefault("distanceBetweenMeasuringPointsYards");
    }
    int index_airPressureMBar = cursor.getColumnIndex("airPressureMBar");
    if(index_airPressureMBar != -1 && !cursor.isNull(index_airPressureMBar)) {
      container.put("airPressureMBar", cursor.getString(index_airPressureMBar));
    } else {
      container.putDefault("airPressureMBar");
    }
    int index_airPressureInHg = cursor.getColumnIndex("airPressureInHg");
    if(index_airPressureInHg != -1 && !cursor.isNull(index_airPressureInHg)) {
      container.put("airPressureInHg", cursor.getString(index_airPressureInHg));
    } else {
      container.putDefault("airPressureInHg");
    }
    int index_temperatureFahrenheit = cursor.getColumnIndex("temperatureFahrenheit");
    if(index_temperatureFahrenheit != -1 && !cursor.isNull(index_temperatureFahrenheit)) {
      container.put("temperatureFahrenheit", cursor.getString(index_temperatureFahrenheit));
    } else {
      container.putDefault("temperatureFahrenheit");
    }
    int index_temperatureCelsius = cursor.getColumnIndex("temperatureCelsius");
    if(index_temperatureCelsius != -1 && !cursor.isNull(index_temperatureCelsius)) {
      container.put("temperatureCelsius", cursor.getString(index_temperatureCelsius));
    } else {
      container.putDefault("temperatureCelsius");
    }
    int index_relativeElevationOffsetCentimeters = cursor.getColumnIndex("relativeElevationOffsetCentimeters");
    if(index_relativeElevationOffsetCentimeters != -1 && !cursor.isNull(index_relativeElevationOffsetCentimeters)) {
      container.put("relativeElevationOffsetCentimeters", cursor.getString(index_relativeElevationOffsetCentimeters));
    } else {
      container.putDefault("relativeElevationOffsetCentimeters");
    }
    int index_relativeElevationOffsetInch = cursor.getColumnIndex("relativeElevationOffsetInch");
    if(index_relativeElevationOffsetInch != -1 && !cursor.isNull(index_relativeElevationOffsetInch)) {
      container.put("relativeElevationOffsetInch", cursor.getString(index_relativeElevationOffsetInch));
    } else {
      container.putDefault("relativeElevationOffsetInch");
    }
    int index_measurementPointTwoType = cursor.getColumnIndex("measurementPointTwoType");
    if(index_measurementPointTwoType != -1 && !cursor.isNull(index_measurementPointTwoType)) {
      container.put("measurementPointTwoType", cursor.getString(index_measurementPointTwoType));
    } else {
      container.putDefault("measurementPointTwoType");
    }
    int index_referenceBallisticCoefficient = cursor.getColumnIndex("referenceBallisticCoefficient");
    if(index_referenceBallisticCoefficient != -1 && !cursor.isNull(index_referenceBallisticCoefficient)) {
      container.put("referenceBallisticCoefficient", cursor.getString(index_referenceBallisticCoefficient));
    } else {
      container.putDefault("referenceBallisticCoefficient");
    }
    int index_zeroRangeDistanceMeters = cursor.getColumnIndex("zeroRangeDistanceMeters");
    if(index_zeroRangeDistanceMeters != -1 && !cursor.isNull(index_zeroRangeDistanceMeters)) {
      container.put("zeroRangeDistanceMeters", cursor.getString(index_zeroRangeDistanceMeters));
    } else {
      container.putDefault("zeroRangeDistanceMeters");
    }
    int index_zeroRangeDistanceYards = cursor.getColumnIndex("zeroRangeDistanceYards");
    if(index_zeroRangeDistanceYards != -1 && !cursor.isNull(index_zeroRangeDistanceYards)) {
      container.put("zeroRangeDistanceYards", cursor.getString(index_zeroRangeDistanceYards));
    } else {
      container.putDefault("zeroRangeDistanceYards");
    }
    int index_calculationModel = cursor.getColumnIndex("calculationModel");
    if(index_calculationModel != -1 && !cursor.isNull(index_calculationModel)) {
      container.put("calculationModel", cursor.getString(index_calculationModel));
    } else {
      container.putDefault("calculationModel");
    }
    int index_modified = cursor.getColumnIndex("modified");
    if(index_modified != -1 && !cursor.isNull(index_modified)) {
      // The stored long is boxed to Long and converted to a Date before going into the container,
      // so after a cursor load the container holds a Date here, the type columnMap lists for this
      // column.
      container.put("modified", dateConverter.getModelValue((Long) cursor.getLong(index_modified)));
    } else {
      container.putDefault("modified");
    }
  }

  @Override
  public final ForeignKeyContainer<BallisticCoefficientCalculationInputEntity> toForeignKeyContainer(
      BallisticCoefficientCalculationInputEntity model) {
    ForeignKeyContainer<BallisticCoefficientCalculationInputEntity> foreignKeyContainer = new ForeignKeyContainer<BallisticCoefficientCalculationInputEntity>(BallisticCoefficientCalculationInputEntity.class);
    // id is read straight from the entity's field, not through a container, so whatever the field
    // holds, including 0, is what the reference stores.
    foreignKeyContainer.put(BallisticCoefficientCalculationInputEntity_Table.id, model.id);
    return foreignKeyContainer;
  }
}
