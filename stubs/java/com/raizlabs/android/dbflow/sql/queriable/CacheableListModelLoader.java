// Stands in for the DBFlow 3.x runtime, written from the calls of the generated DBFlow code in this tree.
package com.raizlabs.android.dbflow.sql.queriable;

/** A {@link ListModelLoader} that goes through the adapter's model cache. */
public class CacheableListModelLoader<T> extends ListModelLoader<T> {

    public CacheableListModelLoader(Class<T> modelClass) {
        super(modelClass);
    }

    @Override
    protected boolean cached() {
        return true;
    }
}
