// Stands in for the DBFlow 3.x runtime, written from the calls of the generated DBFlow code in this tree.
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.queriable.ListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleModelLoader;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads and writes the models of one table; the generated subclass knows the columns. save() updates the
 * row when exists() finds it and inserts it otherwise; insert() sets the new auto-increment id on the model.
 */
public abstract class ModelAdapter<T> {

    private final DatabaseDefinition databaseDefinition;
    private ModelCache<T> modelCache;

    public ModelAdapter(DatabaseDefinition databaseDefinition) {
        this.databaseDefinition = databaseDefinition;
    }

    public abstract Class<T> getModelClass();

    public abstract String getTableName();

    public abstract T newInstance();

    public abstract String getCreationQuery();

    public abstract String getInsertStatementQuery();

    public abstract String getCompiledStatementQuery();

    public abstract IProperty[] getAllColumnProperties();

    public abstract BaseProperty getProperty(String columnName);

    public abstract void bindToInsertValues(ContentValues values, T model);

    public abstract void bindToContentValues(ContentValues values, T model);

    public abstract void bindToInsertStatement(DatabaseStatement statement, T model, int start);

    public abstract void bindToStatement(DatabaseStatement statement, T model);

    public abstract void loadFromCursor(Cursor cursor, T model);

    public abstract boolean exists(T model, DatabaseWrapper wrapper);

    public abstract ConditionGroup getPrimaryConditionClause(T model);

    public boolean cachingEnabled() {
        return false;
    }

    public String getAutoIncrementingColumnName() {
        return null;
    }

    public Number getAutoIncrementingId(T model) {
        return null;
    }

    public void updateAutoIncrement(T model, Number id) {
    }

    public SingleModelLoader<T> createSingleModelLoader() {
        return new SingleModelLoader<>(getModelClass());
    }

    public ListModelLoader<T> createListModelLoader() {
        return new ListModelLoader<>(getModelClass());
    }

    public String[] createCachingColumns() {
        return new String[0];
    }

    public Object[] getCachingColumnValuesFromModel(Object[] inValues, T model) {
        return inValues;
    }

    public Object[] getCachingColumnValuesFromCursor(Object[] inValues, Cursor cursor) {
        return inValues;
    }

    public void reloadRelationships(T model, Cursor cursor) {
    }

    /**
     * DBFlow's save falls back to insert when the update changes no row and posts a model-change
     * notification, while this stub chooses only by exists() and notifies nobody.
     */
    public void save(T model) {
        if (exists(model, databaseDefinition.getWritableDatabase())) {
            update(model);
        } else {
            insert(model);
        }
    }

    public void insert(T model) {
        DatabaseStatement statement = databaseDefinition.getWritableDatabase().compileStatement(getInsertStatementQuery());
        try {
            bindToInsertStatement(statement, model, 0);
            long id = statement.executeInsert();
            if (getAutoIncrementingColumnName() != null) {
                updateAutoIncrement(model, id);
            }
        } finally {
            statement.close();
        }
    }

    /**
     * This stub ignores how many rows changed, and its update, insert and delete neither add
     * models to nor remove them from the model cache, which DBFlow does for tables with caching
     * enabled.
     */
    public void update(T model) {
        ContentValues values = new ContentValues();
        bindToContentValues(values, model);
        databaseDefinition.getWritableDatabase().update(getTableName(), values, getPrimaryConditionClause(model).getQuery());
    }

    public void delete(T model) {
        new Delete().from(getModelClass()).where(getPrimaryConditionClause(model)).execute(databaseDefinition.getWritableDatabase());
    }

    public ModelCache<T> getModelCache() {
        if (modelCache == null) {
            modelCache = new ModelCache<>();
        }
        return modelCache;
    }

    public Object getCachingId(T model) {
        return cachingId(getCachingColumnValuesFromModel(new Object[createCachingColumns().length], model));
    }

    /**
     * The model of the cursor's current row. With the cache (when the table caches), a row already loaded
     * keeps its model object, which gets the row's current values.
     */
    public T loadModel(Cursor cursor, boolean cached) {
        if (!cached || !cachingEnabled()) {
            T model = newInstance();
            loadFromCursor(cursor, model);
            return model;
        }
        Object id = cachingId(getCachingColumnValuesFromCursor(new Object[createCachingColumns().length], cursor));
        T model = getModelCache().get(id);
        if (model == null) {
            model = newInstance();
            getModelCache().addModel(id, model);
        }
        loadFromCursor(cursor, model);
        return model;
    }

    private static Object cachingId(Object[] values) {
        return values.length == 1 ? values[0] : Arrays.asList(values);
    }

    /** The models of a table already loaded, by caching id. */
    public static class ModelCache<T> {

        private final Map<Object, T> models = new HashMap<>();

        public void addModel(Object id, T model) {
            models.put(id, model);
        }

        public T removeModel(Object id) {
            return models.remove(id);
        }

        public T get(Object id) {
            return models.get(id);
        }
    }
}
