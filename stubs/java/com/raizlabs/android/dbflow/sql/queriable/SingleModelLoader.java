// Stands in for the DBFlow 3.x runtime, written from the calls of the generated DBFlow code in this tree.
package com.raizlabs.android.dbflow.sql.queriable;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;

/** Turns the first row of a cursor into a model (null when there is none) and closes the cursor. */
public class SingleModelLoader<T> {

    protected final Class<T> modelClass;

    public SingleModelLoader(Class<T> modelClass) {
        this.modelClass = modelClass;
    }

    public T load(Cursor cursor) {
        // A null cursor throws here, where DBFlow returns null.
        try {
            return cursor.moveToFirst() ? FlowManager.getModelAdapter(modelClass).loadModel(cursor, cached()) : null;
        } finally {
            cursor.close();
        }
    }

    protected boolean cached() {
        return false;
    }
}
