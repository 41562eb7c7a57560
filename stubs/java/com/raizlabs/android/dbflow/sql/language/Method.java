// Stands in for the DBFlow 3.x runtime, written from the calls of the generated DBFlow code in this tree.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/** SQL functions used as a selected column. */
public class Method implements IProperty {

    private final String query;

    private Method(String query) {
        this.query = query;
    }

    public static Method count() {
        return new Method("COUNT(*)");
    }

    @Override
    public String getCursorKey() {
        return query;
    }
}
