// Stands in for the DBFlow 3.x runtime, written from the calls of the generated DBFlow code in this tree.
package com.raizlabs.android.dbflow.structure.container;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.LinkedHashMap;
import java.util.Map;

/** The key values of a row of another table (a foreign key), loaded on demand with {@link #load()}. */
public class ForeignKeyContainer<TModel> extends BaseModelContainer<TModel, Map<String, Object>> {

    private final Map<String, Object> data;

    public ForeignKeyContainer(Class<TModel> table) {
        this(table, new LinkedHashMap<>());
    }

    public ForeignKeyContainer(ModelContainer<TModel, ?> container) {
        this(((BaseModelContainer<TModel, ?>) container).table, new LinkedHashMap<>());
        Object values = container.getData();
        if (values instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) values).entrySet()) {
                data.put(entry.getKey().toString(), entry.getValue());
            }
        }
    }

    private ForeignKeyContainer(Class<TModel> table, Map<String, Object> data) {
        super(table);
        this.data = data;
    }

    @Override
    public Object getValue(String key) {
        return data.get(key);
    }

    @Override
    public void put(String key, Object value) {
        data.put(key, value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <C extends ModelContainer> C getInstance(Object value, Class<?> table) {
        if (value == null || value instanceof ModelContainer) {
            return (C) value;
        } else if (value instanceof Map) {
            return (C) new ForeignKeyContainer<>((Class<Object>) table, (Map<String, Object>) value);
        }
        return (C) FlowManager.getContainerAdapter((Class<Object>) table).toForeignKeyContainer(value);
    }

    @Override
    public Map<String, Object> newDataInstance() {
        return new LinkedHashMap<>();
    }

    @Override
    public Map<String, Object> getData() {
        return data;
    }

    /** The row these key values point to, from the database. */
    public TModel load() {
        return new Select().from(table)
                .where(FlowManager.getContainerAdapter(table).getPrimaryConditionClause(this))
                .querySingle();
    }
}
