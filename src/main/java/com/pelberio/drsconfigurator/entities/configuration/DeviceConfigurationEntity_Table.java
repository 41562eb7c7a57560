/*
 * Maps each column of the device configuration table to a typed DBFlow property object, so queries
 * can name columns with compile-checked constants instead of raw strings. The static properties
 * are the single source of column handles. getAllColumnProperties hands them all out together, and
 * getProperty resolves one from a column name. PROPERTY_CONVERTER exposes that same name lookup to
 * DBFlow's content provider layer. No state changes after class loading, so every method returns
 * the same property instances each time.
 */
package com.pelberio.drsconfigurator.entities.configuration;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import java.util.Date;

/**
 * This is generated code. Please do not modify
 */
public final class DeviceConfigurationEntity_Table {
  /**
   * Adapter used by the content provider to turn a column name string into a property; it
   * delegates entirely to getProperty, so it throws on unknown names just as getProperty does.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String s) {
      return DeviceConfigurationEntity_Table.getProperty(s);
    }
  };

  /**
   * Numeric primary id column, the only one declared as a LongProperty.
   */
  public static final LongProperty id = new LongProperty(DeviceConfigurationEntity.class, "id");

  public static final Property<String> uuid = new Property<String>(DeviceConfigurationEntity.class, "uuid");

  public static final Property<String> calibrationUuid = new Property<String>(DeviceConfigurationEntity.class, "calibrationUuid");

  public static final Property<String> databaseAmmunitionUuid = new Property<String>(DeviceConfigurationEntity.class, "databaseAmmunitionUuid");

  /**
   * Typed as Integer in this mapping, so comparisons built from it bind integer values.
   */
  public static final Property<Integer> selectedAmmunition_externalId = new Property<Integer>(DeviceConfigurationEntity.class, "selectedAmmunition_externalId");

  public static final Property<Boolean> isMuzzleVelocityOverwritten = new Property<Boolean>(DeviceConfigurationEntity.class, "isMuzzleVelocityOverwritten");

  /**
   * The overwritten velocity, coefficient and zero range values are all declared as String
   * properties, so queries compare them as text rather than numbers.
   */
  public static final Property<String> overwrittenMuzzleVelocityFeetPerSecond = new Property<String>(DeviceConfigurationEntity.class, "overwrittenMuzzleVelocityFeetPerSecond");

  public static final Property<String> overwrittenMuzzleVelocityMeterPerSecond = new Property<String>(DeviceConfigurationEntity.class, "overwrittenMuzzleVelocityMeterPerSecond");

  public static final Property<Boolean> isBallisticCoefficientOverwritten = new Property<Boolean>(DeviceConfigurationEntity.class, "isBallisticCoefficientOverwritten");

  public static final Property<String> overwrittenBallisticCoefficient = new Property<String>(DeviceConfigurationEntity.class, "overwrittenBallisticCoefficient");

  public static final Property<String> overwrittenBallisticCoefficientG7 = new Property<String>(DeviceConfigurationEntity.class, "overwrittenBallisticCoefficientG7");

  public static final Property<String> overwrittenZeroRangeMeters = new Property<String>(DeviceConfigurationEntity.class, "overwrittenZeroRangeMeters");

  public static final Property<String> overwrittenZeroRangeYards = new Property<String>(DeviceConfigurationEntity.class, "overwrittenZeroRangeYards");

  public static final Property<Boolean> completed = new Property<Boolean>(DeviceConfigurationEntity.class, "completed");

  public static final Property<Boolean> initial = new Property<Boolean>(DeviceConfigurationEntity.class, "initial");

  public static final Property<Boolean> current = new Property<Boolean>(DeviceConfigurationEntity.class, "current");

  /**
   * Date columns are carried as Property<Date>; how a Date is stored depends on the type converter
   * DBFlow applies to it.
   */
  public static final Property<Date> lastModified = new Property<Date>(DeviceConfigurationEntity.class, "lastModified");

  public static final Property<Date> lastSynchronized = new Property<Date>(DeviceConfigurationEntity.class, "lastSynchronized");

  public static final Property<Boolean> isHandloadAmmunition = new Property<Boolean>(DeviceConfigurationEntity.class, "isHandloadAmmunition");

  public static final Property<String> calculationModel = new Property<String>(DeviceConfigurationEntity.class, "calculationModel");

  public static final Property<Date> calibrationModified = new Property<Date>(DeviceConfigurationEntity.class, "calibrationModified");

  /**
   * Builds a new array on every call, holding all 21 properties in declaration order, so callers
   * may modify the returned array without affecting later calls.
   */
  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{id,uuid,calibrationUuid,databaseAmmunitionUuid,selectedAmmunition_externalId,isMuzzleVelocityOverwritten,overwrittenMuzzleVelocityFeetPerSecond,overwrittenMuzzleVelocityMeterPerSecond,isBallisticCoefficientOverwritten,overwrittenBallisticCoefficient,overwrittenBallisticCoefficientG7,overwrittenZeroRangeMeters,overwrittenZeroRangeYards,completed,initial,current,lastModified,lastSynchronized,isHandloadAmmunition,calculationModel,calibrationModified};
  }

  /**
   * Lookup is an exact, case-sensitive match on the backtick-quoted name, so "current" resolves
   * but "Current" falls to the default branch.
   */
  public static BaseProperty getProperty(String columnName) {
    // Adds backticks only when they are missing, so both "uuid" and "`uuid`" become "`uuid`" and
    // match the same case below.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`uuid`": {
        return uuid;
      }
      case "`calibrationUuid`": {
        return calibrationUuid;
      }
      case "`databaseAmmunitionUuid`": {
        return databaseAmmunitionUuid;
      }
      case "`selectedAmmunition_externalId`": {
        return selectedAmmunition_externalId;
      }
      case "`isMuzzleVelocityOverwritten`": {
        return isMuzzleVelocityOverwritten;
      }
      case "`overwrittenMuzzleVelocityFeetPerSecond`": {
        return overwrittenMuzzleVelocityFeetPerSecond;
      }
      case "`overwrittenMuzzleVelocityMeterPerSecond`": {
        return overwrittenMuzzleVelocityMeterPerSecond;
      }
      case "`isBallisticCoefficientOverwritten`": {
        return isBallisticCoefficientOverwritten;
      }
      case "`overwrittenBallisticCoefficient`": {
        return overwrittenBallisticCoefficient;
      }
      case "`overwrittenBallisticCoefficientG7`": {
        return overwrittenBallisticCoefficientG7;
      }
      case "`overwrittenZeroRangeMeters`": {
        return overwrittenZeroRangeMeters;
      }
      case "`overwrittenZeroRangeYards`": {
        return overwrittenZeroRangeYards;
      }
      case "`completed`": {
        return completed;
      }
      case "`initial`": {
        return initial;
      }
      case "`current`": {
        return current;
      }
      case "`lastModified`": {
        return lastModified;
      }
      case "`lastSynchronized`": {
        return lastSynchronized;
      }
      case "`isHandloadAmmunition`": {
        return isHandloadAmmunition;
      }
      case "`calculationModel`": {
        return calculationModel;
      }
      case "`calibrationModified`": {
        return calibrationModified;
      }
      // Any name not declared above, including columns that belong to another table, ends here
      // with an IllegalArgumentException rather than a null return.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
