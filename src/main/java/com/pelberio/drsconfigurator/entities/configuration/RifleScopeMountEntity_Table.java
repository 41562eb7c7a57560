/*
 * Declares one typed property per column of the `RifleScopeMountEntity` table. The adapter and
 * container use them for cursor keys and id conditions, and they can build queries. getProperty
 * maps a column name to its property, and PROPERTY_CONVERTER exposes that same lookup to a DBFlow
 * content provider.
 */
package com.pelberio.drsconfigurator.entities.configuration;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * This is generated code. Please do not modify
 */
public final class RifleScopeMountEntity_Table {
  public static final LongProperty id = new LongProperty(RifleScopeMountEntity.class, "id");

  public static final LongProperty deviceConfigurationEntityForeignKeyContainer_id = new LongProperty(RifleScopeMountEntity.class, "deviceConfigurationEntityForeignKeyContainer_id");

  public static final Property<String> sightHeightInch = new Property<String>(RifleScopeMountEntity.class, "sightHeightInch");

  public static final Property<String> sightHeightCentimeters = new Property<String>(RifleScopeMountEntity.class, "sightHeightCentimeters");

  /**
   * Returns a new array each call, in the same column order as the table's CREATE statement.
   */
  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{id,deviceConfigurationEntityForeignKeyContainer_id,sightHeightInch,sightHeightCentimeters};
  }

  public static BaseProperty getProperty(String columnName) {
    // Quoting first lets both "id" and "`id`" reach the backtick-quoted case labels.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`sightHeightCentimeters`": {
        return sightHeightCentimeters;
      }
      case "`sightHeightInch`": {
        return sightHeightInch;
      }
      case "`id`": {
        return id;
      }
      case "`deviceConfigurationEntityForeignKeyContainer_id`": {
        return deviceConfigurationEntityForeignKeyContainer_id;
      }
      // Any name that is not one of the four columns throws, including a column of another table.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String name) {
      return RifleScopeMountEntity_Table.getProperty(name);
    }
  };
}
