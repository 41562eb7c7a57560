// Stands in for the DBFlow 3.x runtime, written from the calls of the generated DBFlow code in this tree.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Condition;

/** A column holding values of type T. */
public class Property<T> extends BaseProperty {

    public Property(Class<?> table, String columnName) {
        super(table, columnName);
    }

    public Condition eq(T value) {
        return isEqualTo(value);
    }

    @SafeVarargs
    public final Condition notIn(T firstValue, T... values) {
        StringBuilder list = new StringBuilder(Condition.literal(firstValue));
        for (T value : values) {
            list.append(',').append(Condition.literal(value));
        }
        return new Condition(getCursorKey() + " NOT IN (" + list + ")");
    }
}
