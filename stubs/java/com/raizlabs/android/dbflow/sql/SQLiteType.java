// Stands in for the DBFlow 3.x runtime, written from the calls of the generated DBFlow code in this tree.
package com.raizlabs.android.dbflow.sql;

/** SQLite column types (used when migrations add columns). */
public enum SQLiteType {
    INTEGER,
    TEXT
}
