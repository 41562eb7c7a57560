// Stands in for the DBFlow 3.x runtime, written from the calls of the generated DBFlow code in this tree.
package com.raizlabs.android.dbflow.sql;

/** SQL text helpers. */
public class QueryBuilder {

    /** Puts a name in backticks unless it already is. */
    public static String quoteIfNeeded(String name) {
        if (name != null && !name.startsWith("`")) {
            return "`" + name + "`";
        }
        return name;
    }
}
