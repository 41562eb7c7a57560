// Stands in for the DBFlow 3.x runtime, written from the calls of the generated DBFlow code in this tree.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Condition;

/** A column of a table. */
public class BaseProperty implements IProperty {

    protected final Class<?> table;
    private final String columnName;

    public BaseProperty(Class<?> table, String columnName) {
        this.table = table;
        this.columnName = columnName;
    }

    @Override
    public String getCursorKey() {
        return QueryBuilder.quoteIfNeeded(columnName);
    }

    /** The column name without quotes. */
    public String getColumnName() {
        return columnName;
    }

    protected Condition isEqualTo(Object value) {
        return new Condition(getCursorKey() + " = " + Condition.literal(value));
    }

    @Override
    public String toString() {
        return getCursorKey();
    }
}
