/*
 * Declares typed column properties for the DeviceSettingsEntity table so queries can be built from
 * them, and maps a column name back to its property. The adapters use these properties for cursor
 * keys and the primary key clause. PROPERTY_CONVERTER gives content-provider code the same name
 * lookup by delegating to getProperty.
 */
package com.pelberio.drsconfigurator.entities.configuration;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;

public final class DeviceSettingsEntity_Table {
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String propertyName) {
      return DeviceSettingsEntity_Table.getProperty(propertyName);
    }
  };

  public static final LongProperty id = new LongProperty(DeviceSettingsEntity.class, "id");

  public static final LongProperty deviceConfigurationEntityForeignKeyContainer_id = new LongProperty(DeviceSettingsEntity.class, "deviceConfigurationEntityForeignKeyContainer_id");

  public static final IntProperty knockDownPower = new IntProperty(DeviceSettingsEntity.class, "knockDownPower");

  public static final IntProperty windForce = new IntProperty(DeviceSettingsEntity.class, "windForce");

  public static final IntProperty displayDuration = new IntProperty(DeviceSettingsEntity.class, "displayDuration");

  public static final IntProperty strokeWidth = new IntProperty(DeviceSettingsEntity.class, "strokeWidth");

  public static final IntProperty pointWidth = new IntProperty(DeviceSettingsEntity.class, "pointWidth");

  public static final IProperty[] getAllColumnProperties() {
    // The order matches the column order in the adapter's creation and compiled insert queries.
    return new IProperty[]{id,deviceConfigurationEntityForeignKeyContainer_id,knockDownPower,windForce,displayDuration,strokeWidth,pointWidth};
  }

  public static BaseProperty getProperty(String columnName) {
    // Normalises the name to the backtick-quoted form the cases use, so both "windForce" and
    // "`windForce`" match the same case.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`deviceConfigurationEntityForeignKeyContainer_id`": {
        return deviceConfigurationEntityForeignKeyContainer_id;
      }
      case "`knockDownPower`": {
        return knockDownPower;
      }
      case "`windForce`": {
        return windForce;
      }
      case "`displayDuration`": {
        return displayDuration;
      }
      case "`strokeWidth`": {
        return strokeWidth;
      }
      case "`pointWidth`": {
        return pointWidth;
      }
      default: {
        // Any name that is not one of these seven columns is rejected with an exception instead of
        // returning null.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
