// Stands in for the DBFlow 3.x runtime, written from the calls of the generated DBFlow code in this tree.
package com.raizlabs.android.dbflow.sql.queriable;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.ArrayList;
import java.util.List;

/** Turns every row of a cursor into a model and closes the cursor. */
public class ListModelLoader<T> {

    protected final Class<T> modelClass;

    public ListModelLoader(Class<T> modelClass) {
        this.modelClass = modelClass;
    }

    public List<T> load(Cursor cursor) {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(modelClass);
        List<T> models = new ArrayList<>();
        // A null cursor throws here, while DBFlow's model loaders skip a null cursor.
        try {
            while (cursor.moveToNext()) {
                models.add(adapter.loadModel(cursor, cached()));
            }
        } finally {
            cursor.close();
        }
        return models;
    }

    protected boolean cached() {
        return false;
    }
}
