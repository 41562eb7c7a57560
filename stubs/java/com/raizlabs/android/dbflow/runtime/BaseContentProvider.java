// Stands in for the DBFlow 3.x runtime, written from the calls of the generated DBFlow code in this tree.
package com.raizlabs.android.dbflow.runtime;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/** Only its nested {@link PropertyConverter} is used (by the generated *_Table classes). */
public abstract class BaseContentProvider {

    /** Finds a table's column property by column name. */
    public interface PropertyConverter {
        IProperty fromName(String columnName);
    }
}
