/*
 * Declares the typed DBFlow column properties for the DeviceInfoEntity table and resolves a column
 * name back to its property object. getProperty quotes the incoming name and then matches it
 * against the six backticked column names. PROPERTY_CONVERTER hands content-provider name lookups
 * to getProperty. getAllColumnProperties lists the same six properties in table column order.
 */
package com.pelberio.drsconfigurator.entities;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class DeviceInfoEntity_Table {
    public static final LongProperty id = new LongProperty(DeviceInfoEntity.class, "id");

    /**
     * Holds the referenced row's key as a long, in a column whose name is the container field name
     * plus "_id".
     */
    public static final LongProperty deviceConfigurationEntityForeignKeyContainer_id = new LongProperty(DeviceInfoEntity.class, "deviceConfigurationEntityForeignKeyContainer_id");

    public static final Property<String> identifier = new Property<String>(DeviceInfoEntity.class, "identifier");

    public static final Property<String> name = new Property<String>(DeviceInfoEntity.class, "name");

    public static final Property<String> address = new Property<String>(DeviceInfoEntity.class, "address");

    public static final Property<String> deviceType = new Property<String>(DeviceInfoEntity.class, "deviceType");

    /**
     * Builds a new array on each call, with id first, matching the order in which the columns are
     * declared above.
     */
    public static final IProperty[] getAllColumnProperties() {
        return new IProperty[]{id, deviceConfigurationEntityForeignKeyContainer_id, identifier, name, address, deviceType};
    }

    /**
     * Lets content-provider code turn a column name into a property; an unknown name surfaces as
     * the IllegalArgumentException from getProperty.
     */
    public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
        @Override
        public IProperty fromName(String name) {
            return getProperty(name);
        }
    };

    public static BaseProperty getProperty(String columnName) {
        // quoteIfNeeded wraps a bare name in backticks so bare and quoted forms both match the
        // cases; for example "address" becomes "`address`" and returns the address property.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`id`": {
                return id;
            }
            case "`deviceConfigurationEntityForeignKeyContainer_id`": {
                return deviceConfigurationEntityForeignKeyContainer_id;
            }
            case "`identifier`": {
                return identifier;
            }
            case "`name`": {
                return name;
            }
            case "`address`": {
                return address;
            }
            case "`deviceType`": {
                return deviceType;
            }
            default: {
                // An unmatched name throws instead of returning null, so a typo or another table's
                // column fails at the lookup.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }
}
