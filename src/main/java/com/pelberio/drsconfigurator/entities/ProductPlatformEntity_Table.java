/*
 * Holds the static column properties of ProductPlatformEntity that queries are built from, and
 * resolves a column name to its property for the adapter and for content-provider lookups.
 */
package com.pelberio.drsconfigurator.entities;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class ProductPlatformEntity_Table {
  public static final LongProperty id = new LongProperty(ProductPlatformEntity.class, "id");

  public static final Property<java.util.Date> releaseDateAmmunition = new Property<java.util.Date>(ProductPlatformEntity.class, "releaseDateAmmunition");

  public static final IProperty[] getAllColumnProperties() {
    // A new array is built on each call, so changing a returned array never affects later callers.
    return new IProperty[]{id,releaseDateAmmunition};
  }

  public static BaseProperty getProperty(String fieldName) {
    // Wrapping the name in backticks lets both "id" and "`id`" match the cases below; any other
    // name reaches the exception.
    String fieldStr = QueryBuilder.quoteIfNeeded(fieldName);
    switch (fieldStr) {
      case "`id`": {
          return id;
      }
      case "`releaseDateAmmunition`": {
          return releaseDateAmmunition;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  /**
   * Gives a content provider name-to-property lookup through getProperty, so it throws on unknown
   * names in the same way.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public final IProperty fromName(String name) {
      return getProperty(name);
    }
  };
}
