// Stands in for the DBFlow 3.x runtime, written from the calls of the generated DBFlow code in this tree.
package com.raizlabs.android.dbflow.sql.language.property;

/** A column (or a column expression such as COUNT(*)) of a query. */
public interface IProperty {

    /** The column as SQL, which is also its key in ContentValues. */
    String getCursorKey();
}
