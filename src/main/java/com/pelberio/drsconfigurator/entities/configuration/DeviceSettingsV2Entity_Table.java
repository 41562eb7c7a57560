/*
 * Defines one typed column property per DeviceSettingsV2Entity column, used to build queries and
 * as the column keys that DeviceSettingsV2Entity_Container writes. Ids are LongProperty and the
 * settings are IntProperty, matching the long and int values the container reads from cursors.
 * getProperty maps a column name, quoted or not, back to its property, and PROPERTY_CONVERTER
 * offers that same lookup to content-provider code.
 */
package com.pelberio.drsconfigurator.entities.configuration;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;

public final class DeviceSettingsV2Entity_Table  {

  /**
   * The primary key used by getPrimaryConditionClause and toForeignKeyContainer.
   */
  public static final LongProperty id = new LongProperty(DeviceSettingsV2Entity.class,"id");

  /**
   * Holds the id of the linked DeviceConfigurationEntity; the column is named after the relation
   * field plus "_id".
   */
  public static final LongProperty deviceConfigurationEntityForeignKeyContainer_id = new LongProperty(DeviceSettingsV2Entity.class, "deviceConfigurationEntityForeignKeyContainer_id");

  public static final IntProperty displayDuration = new IntProperty(DeviceSettingsV2Entity.class,"displayDuration");

  public static final IntProperty pointType = new IntProperty(DeviceSettingsV2Entity.class,"pointType");

  public static final IntProperty strokeWidth = new IntProperty(DeviceSettingsV2Entity.class,"strokeWidth");

  public static final IntProperty tiltMessage = new IntProperty(DeviceSettingsV2Entity.class,"tiltMessage");

  public static final IntProperty slot1 = new IntProperty(DeviceSettingsV2Entity.class,"slot1");

  public static final IntProperty slot2 = new IntProperty(DeviceSettingsV2Entity.class,"slot2");

  public static final IntProperty slot3 = new IntProperty(DeviceSettingsV2Entity.class,"slot3");

  public static final IntProperty windForce = new IntProperty(DeviceSettingsV2Entity.class,"windForce");

  public static final IntProperty wind = new IntProperty(DeviceSettingsV2Entity.class,"wind");

  public static final IntProperty adaptiveBrightness = new IntProperty(DeviceSettingsV2Entity.class,"adaptiveBrightness");

  /**
   * Returns a new array on each call, in column order: id, foreign key, then the ten settings.
   * This is the same order as the statement positions bound by the container.
   */
  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{id,deviceConfigurationEntityForeignKeyContainer_id,displayDuration,pointType,strokeWidth,tiltMessage,slot1,slot2,slot3,windForce,wind,adaptiveBrightness};
  }

  /**
   * Lets content-provider code turn a column name into a property by delegating to getProperty.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER= new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String columnName) {
      return getProperty(columnName);
    }
  };

  public static BaseProperty getProperty(String columnName) {
    // Normalizes the name so that both slot1 and `slot1` match the backquoted cases below.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`deviceConfigurationEntityForeignKeyContainer_id`": {
        return deviceConfigurationEntityForeignKeyContainer_id;
      }
      case "`displayDuration`": {
        return displayDuration;
      }
      case "`pointType`": {
        return pointType;
      }
      case "`strokeWidth`": {
        return strokeWidth;
      }
      case "`tiltMessage`": {
        return tiltMessage;
      }
      case "`slot1`": {
        return slot1;
      }
      case "`slot2`": {
        return slot2;
      }
      case "`slot3`": {
        return slot3;
      }
      case "`windForce`": {
        return windForce;
      }
      case "`wind`": {
        return wind;
      }
      case "`adaptiveBrightness`": {
        return adaptiveBrightness;
      }
      default: {
        // An unknown name throws rather than returning null, so a column from another table fails
        // at once.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

}
