// Stands in for the DBFlow 3.x runtime, written from the calls of the generated DBFlow code in this tree.
package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.container.ModelContainer;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.List;

/** A SELECT, UPDATE or DELETE on one table, with its WHERE conditions and ORDER BY. */
public class From<T> {

    private final Class<T> table;
    private final String head;
    private final String set;
    private final boolean select;
    private final ConditionGroup conditions = ConditionGroup.clause();
    private String orderBy = "";

    From(Class<T> table, String head, String set, boolean select) {
        this.table = table;
        this.head = head;
        this.set = set;
        this.select = select;
    }

    public From<T> where(Condition... conditions) {
        for (Condition condition : conditions) {
            this.conditions.and(condition);
        }
        return this;
    }

    public From<T> and(Condition condition) {
        conditions.and(condition);
        return this;
    }

    public From<T> orderBy(IProperty property, boolean ascending) {
        orderBy += (orderBy.isEmpty() ? " ORDER BY " : ",") + property.getCursorKey() + (ascending ? " ASC" : " DESC");
        return this;
    }

    public String getQuery() {
        return head + FlowManager.getTableName(table) + set + whereClause() + orderBy;
    }

    public T querySingle() {
        return FlowManager.getModelAdapter(table).createSingleModelLoader().load(rawQuery(getQuery() + " LIMIT 1"));
    }

    public List<T> queryList() {
        return FlowManager.getModelAdapter(table).createListModelLoader().load(rawQuery(getQuery()));
    }

    /** Loads the first row into the given container; null when there is none. */
    public <C extends ModelContainer<T, ?>> C queryModelContainer(C container) {
        try (Cursor cursor = rawQuery(getQuery() + " LIMIT 1")) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            FlowManager.getContainerAdapter(table).loadFromCursor(cursor, container);
            return container;
        }
    }

    /** Runs a SELECT and returns its cursor; runs any other statement and returns null. */
    public Cursor query() {
        if (select) {
            return rawQuery(getQuery());
        }
        execute();
        return null;
    }

    public long count() {
        return count(database());
    }

    /** The number of rows the conditions match. */
    public long count(DatabaseWrapper database) {
        String query = "SELECT COUNT(*) FROM " + FlowManager.getTableName(table) + whereClause();
        try (Cursor cursor = database.rawQuery(query, null)) {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        }
    }

    public void execute() {
        execute(database());
    }

    public void execute(DatabaseWrapper database) {
        database.execSQL(getQuery());
    }

    private String whereClause() {
        return conditions.isEmpty() ? "" : " WHERE " + conditions.getQuery();
    }

    private Cursor rawQuery(String query) {
        return database().rawQuery(query, null);
    }

    private DatabaseWrapper database() {
        return FlowManager.getDatabaseForTable(table).getWritableDatabase();
    }
}
