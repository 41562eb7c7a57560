/*
 * Holds the DBFlow column properties of the `AmmunitionManufacturerEntity` table and looks them up
 * by column name. The adapter and container classes use these properties for cursor keys and query
 * conditions.
 */
package com.pelberio.drsconfigurator.entities;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class AmmunitionManufacturerEntity_Table {
  /**
   * Lets a content provider turn a column name into its property through the same lookup as
   * getProperty.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String name) {
        return AmmunitionManufacturerEntity_Table.getProperty(name);
        }
      };

    public static final IProperty[] getAllColumnProperties() {
        // The order matches the INSERT column list and the placeholder positions used when binding
        // statements.
        return new IProperty[]{productPlatformContainer_id,name};
    }

    public static final LongProperty productPlatformContainer_id = new LongProperty(AmmunitionManufacturerEntity.class, "productPlatformContainer_id");

    public static final Property<String> name = new Property<String>(AmmunitionManufacturerEntity.class, "name");

    public static BaseProperty getProperty(String columnName) {
      // Quoting first lets both name and `name` reach the backtick-quoted case labels. Any other
      // column name throws IllegalArgumentException.
      columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch(columnName) {
            case "`productPlatformContainer_id`": {
                return productPlatformContainer_id;
              }
            case "`name`": {
                return name;
              }
            default: throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
          }
      }
  }
