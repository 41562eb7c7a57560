/*
 * Describes the columns of the BallisticCoefficientCalculationInputEntity table as DBFlow
 * properties for building queries, and maps a column name back to its property. The id column is a
 * LongProperty and modified is a Property<Date>. Every other column, including each numeric
 * measurement, is a Property<String>, so conditions on them take string arguments.
 * getAllColumnProperties lists all twenty-two columns with id first, and getProperty and
 * PROPERTY_CONVERTER resolve names through the same switch.
 */
package com.pelberio.drsconfigurator.entities;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import java.util.Date;

public final class BallisticCoefficientCalculationInputEntity_Table {
  /**
   * Lets a content provider resolve a column name to its property. It delegates to getProperty, so
   * an unknown name throws the same IllegalArgumentException.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String name) {
        return BallisticCoefficientCalculationInputEntity_Table.getProperty(name);
        }
      };

    public static final IProperty[] getAllColumnProperties() {
        // A new array is built on each call, so a caller that changes it does not affect other
        // callers.
        return new IProperty[]{id,uuid,calibrationUuid,ammunitionUuid,muzzleVelocityPointOneMeterPerSecond,muzzleVelocityPointOneFeetPerSecond,muzzleVelocityPointTwoMeterPerSecond,muzzleVelocityPointTwoFeetPerSecond,distanceBetweenMeasuringPointsMeters,distanceBetweenMeasuringPointsYards,airPressureMBar,airPressureInHg,temperatureFahrenheit,temperatureCelsius,relativeElevationOffsetCentimeters,relativeElevationOffsetInch,measurementPointTwoType,referenceBallisticCoefficient,zeroRangeDistanceMeters,zeroRangeDistanceYards,calculationModel,modified};
    }

    /**
     * No field named id is declared in BallisticCoefficientCalculationInputEntity itself, yet id
     * is a column here and comes first in getAllColumnProperties.
     */
    public static final LongProperty id = new LongProperty(BallisticCoefficientCalculationInputEntity.class, "id");

    /**
     * The three identifier columns are string properties, so lookups by them compare text values.
     */
    public static final Property<String> uuid = new Property<String>(BallisticCoefficientCalculationInputEntity.class, "uuid");

    public static final Property<String> calibrationUuid = new Property<String>(BallisticCoefficientCalculationInputEntity.class, "calibrationUuid");

    public static final Property<String> ammunitionUuid = new Property<String>(BallisticCoefficientCalculationInputEntity.class, "ammunitionUuid");

    /**
     * Speeds are stored for two measuring points, each in metres per second and in feet per
     * second, as four separate string columns.
     */
    public static final Property<String> muzzleVelocityPointOneMeterPerSecond = new Property<String>(BallisticCoefficientCalculationInputEntity.class, "muzzleVelocityPointOneMeterPerSecond");

    public static final Property<String> muzzleVelocityPointOneFeetPerSecond = new Property<String>(BallisticCoefficientCalculationInputEntity.class, "muzzleVelocityPointOneFeetPerSecond");

    public static final Property<String> muzzleVelocityPointTwoMeterPerSecond = new Property<String>(BallisticCoefficientCalculationInputEntity.class, "muzzleVelocityPointTwoMeterPerSecond");

    public static final Property<String> muzzleVelocityPointTwoFeetPerSecond = new Property<String>(BallisticCoefficientCalculationInputEntity.class, "muzzleVelocityPointTwoFeetPerSecond");

    /**
     * Distance, air pressure, temperature, elevation offset and zero range follow the same pattern
     * of one column per unit.
     */
    public static final Property<String> distanceBetweenMeasuringPointsMeters = new Property<String>(BallisticCoefficientCalculationInputEntity.class, "distanceBetweenMeasuringPointsMeters");

    public static final Property<String> distanceBetweenMeasuringPointsYards = new Property<String>(BallisticCoefficientCalculationInputEntity.class, "distanceBetweenMeasuringPointsYards");

    public static final Property<String> airPressureMBar = new Property<String>(BallisticCoefficientCalculationInputEntity.class, "airPressureMBar");

    public static final Property<String> airPressureInHg = new Property<String>(BallisticCoefficientCalculationInputEntity.class, "airPressureInHg");

    public static final Property<String> temperatureFahrenheit = new Property<String>(BallisticCoefficientCalculationInputEntity.class, "temperatureFahrenheit");

    public static final Property<String> temperatureCelsius = new Property<String>(BallisticCoefficientCalculationInputEntity.class, "temperatureCelsius");

    public static final Property<String> relativeElevationOffsetCentimeters = new Property<String>(BallisticCoefficientCalculationInputEntity.class, "relativeElevationOffsetCentimeters");

    public static final Property<String> relativeElevationOffsetInch = new Property<String>(BallisticCoefficientCalculationInputEntity.class, "relativeElevationOffsetInch");

    public static final Property<String> measurementPointTwoType = new Property<String>(BallisticCoefficientCalculationInputEntity.class, "measurementPointTwoType");

    /**
     * referenceBallisticCoefficient, measurementPointTwoType and calculationModel are single
     * string columns with no unit pair.
     */
    public static final Property<String> referenceBallisticCoefficient = new Property<String>(BallisticCoefficientCalculationInputEntity.class, "referenceBallisticCoefficient");

    public static final Property<String> zeroRangeDistanceMeters = new Property<String>(BallisticCoefficientCalculationInputEntity.class, "zeroRangeDistanceMeters");

    public static final Property<String> zeroRangeDistanceYards = new Property<String>(BallisticCoefficientCalculationInputEntity.class, "zeroRangeDistanceYards");

    public static final Property<String> calculationModel = new Property<String>(BallisticCoefficientCalculationInputEntity.class, "calculationModel");

    /**
     * Conditions on modified take a java.util.Date; how the value is stored in the row is not set
     * in this class.
     */
    public static final Property<Date> modified = new Property<Date>(BallisticCoefficientCalculationInputEntity.class, "modified");

    public static BaseProperty getProperty(String columnName) {
      // Normalizing with quoteIfNeeded lets callers pass a bare or a backtick-quoted name. For
      // example, "airPressureMBar" becomes "`airPressureMBar`" and matches its case label.
      columnName = QueryBuilder.quoteIfNeeded(columnName);
        // The case labels must stay in step with the property fields and getAllColumnProperties
        // whenever a column is added or renamed.
        switch(columnName) {
            case "`id`": {
                return id;
              }
            case "`uuid`": {
                return uuid;
              }
            case "`calibrationUuid`": {
                return calibrationUuid;
              }
            case "`ammunitionUuid`": {
                return ammunitionUuid;
              }
            case "`muzzleVelocityPointOneMeterPerSecond`": {
                return muzzleVelocityPointOneMeterPerSecond;
              }
            case "`muzzleVelocityPointOneFeetPerSecond`": {
                return muzzleVelocityPointOneFeetPerSecond;
              }
            case "`muzzleVelocityPointTwoMeterPerSecond`": {
                return muzzleVelocityPointTwoMeterPerSecond;
              }
            case "`muzzleVelocityPointTwoFeetPerSecond`": {
                return muzzleVelocityPointTwoFeetPerSecond;
              }
            case "`distanceBetweenMeasuringPointsMeters`": {
                return distanceBetweenMeasuringPointsMeters;
              }
            case "`distanceBetweenMeasuringPointsYards`": {
                return distanceBetweenMeasuringPointsYards;
              }
            case "`airPressureMBar`": {
                return airPressureMBar;
              }
            case "`airPressureInHg`": {
                return airPressureInHg;
              }
            case "`temperatureFahrenheit`": {
                return temperatureFahrenheit;
              }
            case "`temperatureCelsius`": {
                return temperatureCelsius;
              }
            case "`relativeElevationOffsetCentimeters`": {
                return relativeElevationOffsetCentimeters;
              }
            case "`relativeElevationOffsetInch`": {
                return relativeElevationOffsetInch;
              }
            case "`measurementPointTwoType`": {
                return measurementPointTwoType;
              }
            case "`referenceBallisticCoefficient`": {
                return referenceBallisticCoefficient;
              }
            case "`zeroRangeDistanceMeters`": {
                return zeroRangeDistanceMeters;
              }
            case "`zeroRangeDistanceYards`": {
                return zeroRangeDistanceYards;
              }
            case "`calculationModel`": {
                return calculationModel;
              }
            case "`modified`": {
                return modified;
              }
            // A name that matches none of the twenty-two columns, such as a column of another
            // table, ends here.
            default: throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
          }
      }
  }
