// Stands in for the DBFlow 3.x runtime, written from the calls of the generated DBFlow code in this tree.
package com.raizlabs.android.dbflow.sql.language;

import java.util.Date;

/** One SQL condition (or SET assignment), e.g. {@code `name` = 'x'}. */
public class Condition {

    private final String query;

    public Condition(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }

    /** A value as an SQL literal, stored the way the type converters store it. */
    public static String literal(Object value) {
        if (value == null) {
            return "NULL";
        } else if (value instanceof Boolean) {
            return (Boolean) value ? "1" : "0";
        } else if (value instanceof Number) {
            return value.toString();
        } else if (value instanceof Date) {
            return String.valueOf(((Date) value).getTime());
        }
        return "'" + value.toString().replace("'", "''") + "'";
    }
}
