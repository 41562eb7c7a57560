/*
 * Declares one typed Property per AmmunitionEntity column, used to build queries and to look
 * columns up by name. getProperty quotes the incoming name before switching on the backtick-quoted
 * forms, so a bare name such as caliber matches once quoted. An unknown name throws
 * IllegalArgumentException. PROPERTY_CONVERTER exposes that same lookup through the
 * content-provider converter interface.
 */
package com.pelberio.drsconfigurator.entities;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * Holds the column {@link IProperty} definitions of {@link AmmunitionEntity}.
 */
public final class AmmunitionEntity_Table {
    /**
     * Delegates to getProperty, so a name that is not a column of this table throws rather than
     * returning null.
     */
    public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
        @Override
        public IProperty fromName(String name) {
          return getProperty(name)        ;
        }
    };
    
    public static final Property<Integer> externalId  = new Property  <>(AmmunitionEntity.class, "externalId");
    
    /**
     * The manufacturer reference is flattened into this single column, which holds the referenced
     * manufacturer's name.
     */
    public static final Property<String> manufacturerEntityForeignKeyContainer_name  = new Property  <>(AmmunitionEntity.class, "manufacturerEntityForeignKeyContainer_name");
    public static final Property<String> ballisticCoefficient  = new Property  <>(AmmunitionEntity.class, "ballisticCoefficient");

    public static final Property<String> ballisticCoefficientG7  = new Property  <>(AmmunitionEntity.class, "ballisticCoefficientG7");

    public static final Property<String> bulletWeightGrains  = new Property  <>(AmmunitionEntity.class, "bulletWeightGrains");

    public static final Property<String> bulletWeightGrams  = new Property  <>(AmmunitionEntity.class, "bulletWeightGrams");

    public static final Property<String> caliber  = new Property  <>(AmmunitionEntity.class, "caliber");

    public static final Property<String> muzzleVelocityFeetPerSecond  = new Property  <>(AmmunitionEntity.class, "muzzleVelocityFeetPerSecond");

    public static final Property<String> muzzleVelocityMetersPerSecond  = new Property  <>(AmmunitionEntity.class, "muzzleVelocityMetersPerSecond");

    public static final Property<String> name  = new Property  <>(AmmunitionEntity.class, "name");

    public static BaseProperty getProperty(String columnName) {
        // Quoting first means both caliber and `caliber` reach the same case below.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`externalId`":{
                return externalId;
            }
             case "`manufacturerEntityForeignKeyContainer_name`":{ return manufacturerEntityForeignKeyContainer_name;
             }
             case "`ballisticCoefficient`":{ return ballisticCoefficient;
             }
             case "`ballisticCoefficientG7`":{ return ballisticCoefficientG7;
             }
             case "`bulletWeightGrains`":{ return bulletWeightGrains;
             }
             case "`bulletWeightGrams`":{ return bulletWeightGrams;
             }
             case "`caliber`":{ return caliber;
             }
             case "`muzzleVelocityFeetPerSecond`":{ return muzzleVelocityFeetPerSecond;
             }
             case "`muzzleVelocityMetersPerSecond`":{ return muzzleVelocityMetersPerSecond;
             }
             case "`name`":{ return name;
             }
            // Any name not listed above ends here, including a column that belongs to another
            // table.
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    /**
     * A new array is built on each call, so changing it does not affect the static fields. The
     * order is the one in which AmmunitionEntity_Container binds statement positions 1 to 10.
     */
    public static final IProperty[] getAllColumnProperties() {
        return new IProperty[]{externalId,
          manufacturerEntityForeignKeyContainer_name,ballisticCoefficient,ballisticCoefficientG7,bulletWeightGrains,bulletWeightGrams,caliber,muzzleVelocityFeetPerSecond,muzzleVelocityMetersPerSecond,name};
    }
}
