// Stands in for the DBFlow 3.x runtime, written from the calls of the generated DBFlow code in this tree.
package com.raizlabs.android.dbflow.structure.container;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.HashMap;
import java.util.Map;

/** Reads and writes the rows of one table as {@link ModelContainer}s; the generated subclass knows the columns. */
public abstract class ModelContainerAdapter<TModel> {

    /** The type of each column, by column name. */
    protected final Map<String, Class<?>> columnMap = new HashMap<>();

    public ModelContainerAdapter(DatabaseDefinition databaseDefinition) {
    }

    public abstract Class<TModel> getModelClass();

    public abstract String getTableName();

    public abstract void bindToInsertValues(ContentValues values, ModelContainer<TModel, ?> container);

    public abstract void bindToContentValues(ContentValues values, ModelContainer<TModel, ?> container);

    public abstract void bindToInsertStatement(DatabaseStatement statement, ModelContainer<TModel, ?> container, int start);

    public abstract void bindToStatement(DatabaseStatement statement, ModelContainer<TModel, ?> container);

    public abstract void loadFromCursor(Cursor cursor, ModelContainer<TModel, ?> container);

    public abstract boolean exists(ModelContainer<TModel, ?> container, DatabaseWrapper wrapper);

    public abstract ConditionGroup getPrimaryConditionClause(ModelContainer<TModel, ?> container);

    public abstract TModel toModel(ModelContainer<TModel, ?> container);

    public abstract ForeignKeyContainer<TModel> toForeignKeyContainer(TModel model);
}
