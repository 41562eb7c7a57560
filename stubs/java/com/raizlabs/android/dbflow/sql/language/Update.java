// Stands in for the DBFlow 3.x runtime, written from the calls of the generated DBFlow code in this tree.
package com.raizlabs.android.dbflow.sql.language;

/** UPDATE of rows of a table. */
public class Update<T> {

    private final Class<T> table;

    Update(Class<T> table) {
        this.table = table;
    }

    /** The assignments, each written as a column's eq(value). */
    public From<T> set(Condition... assignments) {
        StringBuilder set = new StringBuilder();
        for (Condition assignment : assignments) {
            set.append(set.length() > 0 ? "," : " SET ").append(assignment.getQuery());
        }
        return new From<>(table, "UPDATE ", set.toString(), false);
    }
}
