/*
 * Declares one DBFlow property per ExternalConditionsEntity column for building typed queries, and
 * resolves column names back to those properties. The container adapter reads its cursor keys from
 * these properties when binding values. Content provider code can turn a raw column name into a
 * property through PROPERTY_CONVERTER, which delegates to getProperty.
 */
package com.pelberio.drsconfigurator.entities.configuration;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class ExternalConditionsEntity_Table {
  public static final LongProperty id = new LongProperty(ExternalConditionsEntity.class, "id");

  /**
   * Holds the linked DeviceConfigurationEntity's id, the only part of that link stored in this
   * table.
   */
  public static final LongProperty deviceConfigurationEntityForeignKeyContainer_id = new LongProperty(ExternalConditionsEntity.class, "deviceConfigurationEntityForeignKeyContainer_id");

  public static final Property<String> seaLevelMeters = new Property<>(ExternalConditionsEntity.class, "seaLevelMeters");

  public static final Property<String> seaLevelFeet = new Property<>(ExternalConditionsEntity.class, "seaLevelFeet");

  public static final Property<String> temperatureCelsius = new Property<>(ExternalConditionsEntity.class, "temperatureCelsius");

  public static final Property<String> temperatureFahrenheit = new Property<>(ExternalConditionsEntity.class, "temperatureFahrenheit");

  public static final Property<String> airPressureMBar = new Property<>(ExternalConditionsEntity.class, "airPressureMBar");

  public static final Property<String> airPressureInch = new Property<>(ExternalConditionsEntity.class, "airPressureInch");

  public static final Property<Integer> humidityPercentage = new Property<>(ExternalConditionsEntity.class, "humidityPercentage");

  /**
   * Returns a new array on each call, in the same order the container adapter binds a full
   * statement: id, foreign key, the six measurements, then humidity.
   */
  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{id,deviceConfigurationEntityForeignKeyContainer_id,seaLevelMeters,seaLevelFeet,temperatureCelsius,temperatureFahrenheit,airPressureMBar,airPressureInch,humidityPercentage};
  }

  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String columnName) {
      return getProperty(columnName);
    }
  };

  public static BaseProperty getProperty(String columnName) {
    // Quoting first lets a bare name such as id and a quoted `id` reach the same case. Matching
    // after that is exact and case-sensitive.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`":  {
          return id;
        }
      case "`deviceConfigurationEntityForeignKeyContainer_id`":  {
          return deviceConfigurationEntityForeignKeyContainer_id;
        }
      case "`seaLevelMeters`":  {
          return seaLevelMeters;
        }
      case "`seaLevelFeet`":  {
          return seaLevelFeet;
        }
      case "`temperatureCelsius`":  {
          return temperatureCelsius;
        }
      case "`temperatureFahrenheit`":  {
          return temperatureFahrenheit;
        }
      case "`airPressureMBar`":  {
          return airPressureMBar;
        }
      case "`airPressureInch`":  {
          return airPressureInch;
        }
      case "`humidityPercentage`":  {
          return humidityPercentage;
        }
      default:  {
        // Any name not in this table, including one from another table, throws instead of
        // returning null.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
