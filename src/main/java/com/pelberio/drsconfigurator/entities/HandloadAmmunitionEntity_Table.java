/*
 * Declares one typed property per column of the HandloadAmmunitionEntity table, which the
 * container adapter uses for cursor keys and for the id equality clause. It also resolves a column
 * name string back to its property, with quoted and unquoted names both accepted. id and the
 * foreign key column are long properties, and all other columns are String properties.
 */
package com.pelberio.drsconfigurator.entities;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class HandloadAmmunitionEntity_Table {

    /**
     * Lets a content provider map incoming column names to properties; it delegates to
     * getProperty, so an unknown name throws.
     */
    public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
        public IProperty fromName(String name){
             return HandloadAmmunitionEntity_Table.getProperty(name);
        }
    };

    public static final LongProperty id = new LongProperty(HandloadAmmunitionEntity.class, "id");

    public static final Property<String> uuid = new Property<>(HandloadAmmunitionEntity.class, "uuid");

    /**
     * Stores only the referenced device configuration's id, as a long, not the whole row.
     */
    public static final LongProperty deviceConfigurationEntityForeignKeyContainer_id = new LongProperty(HandloadAmmunitionEntity.class, "deviceConfigurationEntityForeignKeyContainer_id");

    public static final Property<String> manufacturer = new Property<>(HandloadAmmunitionEntity.class, "manufacturer");

    public static final Property<String> ballisticCoefficient = new Property<>(HandloadAmmunitionEntity.class, "ballisticCoefficient");

    public static final Property<String> ballisticCoefficientG7 = new Property<>(HandloadAmmunitionEntity.class, "ballisticCoefficientG7");

    public static final Property<String> bulletWeightGrains = new Property<>(HandloadAmmunitionEntity.class, "bulletWeightGrains");

    public static final Property<String> bulletWeightGrams = new Property<>(HandloadAmmunitionEntity.class, "bulletWeightGrams");

    public static final Property<String> caliber = new Property<>(HandloadAmmunitionEntity.class, "caliber");

    public static final Property<String> muzzleVelocityFeetPerSecond = new Property<>(HandloadAmmunitionEntity.class, "muzzleVelocityFeetPerSecond");

    public static final Property<String> muzzleVelocityMetersPerSecond = new Property<>(HandloadAmmunitionEntity.class, "muzzleVelocityMetersPerSecond");

    public static final Property<String> name = new Property<>(HandloadAmmunitionEntity.class, "name");

    public static final IProperty[] getAllColumnProperties() {
        // Builds a new array on each call, in table column order: id, uuid, the foreign key, then
        // the nine string columns.
        return new IProperty[]{id,uuid,deviceConfigurationEntityForeignKeyContainer_id,manufacturer,ballisticCoefficient,ballisticCoefficientG7,bulletWeightGrains,bulletWeightGrams,caliber,muzzleVelocityFeetPerSecond,muzzleVelocityMetersPerSecond,name};
    }

    public static BaseProperty getProperty(String columnName) {
        // Adds backticks when they are missing, so "caliber" and "`caliber`" both reach the
        // "`caliber`" case below.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`id`":
                return id;
            case "`uuid`":
                return uuid;
            case "`deviceConfigurationEntityForeignKeyContainer_id`":
                return deviceConfigurationEntityForeignKeyContainer_id;
            case "`manufacturer`":
                return manufacturer;
            case "`ballisticCoefficient`":
                return ballisticCoefficient;
            case "`ballisticCoefficientG7`":
                return ballisticCoefficientG7;
            case "`bulletWeightGrains`":
                return bulletWeightGrains;
            case "`bulletWeightGrams`":
                return bulletWeightGrams;
            case "`caliber`":
                return caliber;
            case "`muzzleVelocityFeetPerSecond`":
                return muzzleVelocityFeetPerSecond;
            case "`muzzleVelocityMetersPerSecond`":
                return muzzleVelocityMetersPerSecond;
            case "`name`":
                return name;
            default:
                // Matching is exact and case-sensitive, so a name from another table or with
                // different casing ends here.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }
}
