/*
 * Declares the four typed column properties of the ZeroRangeSettingsEntity table, which queries
 * use to name columns and build conditions. It also provides a lookup from a column name to its
 * property, used directly by the adapter and indirectly by content-provider name conversion.
 */
package com.pelberio.drsconfigurator.entities.configuration;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class ZeroRangeSettingsEntity_Table {
  /**
   * Resolves a column name for content-provider queries by delegating to getProperty, so an
   * unknown name throws the same exception.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String name) {
      return getProperty(name);
    }
  };
  public static final LongProperty id = new LongProperty(ZeroRangeSettingsEntity.class, "id");

  public static final LongProperty deviceConfigurationEntityForeignKeyContainer_id = new LongProperty(ZeroRangeSettingsEntity.class, "deviceConfigurationEntityForeignKeyContainer_id");

  public static final Property<String> distanceMeters = new Property<String>(ZeroRangeSettingsEntity.class, "distanceMeters");

  public static final Property<String> distanceYards = new Property<String>(ZeroRangeSettingsEntity.class, "distanceYards");

  public static final IProperty[] getAllColumnProperties() {
    // The order matches the column order in the table's creation and full-row insert statements.
    return new IProperty[]{id,deviceConfigurationEntityForeignKeyContainer_id,distanceMeters,distanceYards};
  }

  public static BaseProperty getProperty(String columnName) {
    // Quoting first lets both id and `id` match the backtick-quoted cases; for example,
    // distanceYards becomes `distanceYards` and returns that property.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`deviceConfigurationEntityForeignKeyContainer_id`": {
        return deviceConfigurationEntityForeignKeyContainer_id;
      }
      case "`distanceMeters`": {
        return distanceMeters;
      }
      case "`distanceYards`": {
        return distanceYards;
      }
      default:
        // Any other name, including a column of a different table, throws instead of returning
        // null.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }
}
