// Stands in for the DBFlow 3.x runtime, written from the calls of the generated DBFlow code in this tree.
package com.raizlabs.android.dbflow.structure.container;

import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/** The typed getters of a {@link ModelContainer}. */
public abstract class BaseModelContainer<TModel, DataClass> implements ModelContainer<TModel, DataClass> {

    protected final Class<TModel> table;

    protected BaseModelContainer(Class<TModel> table) {
        this.table = table;
    }

    @Override
    public String getStringValue(String key) {
        Object value = getValue(key);
        return value == null ? null : value.toString();
    }

    @Override
    public int getIntValue(String key) {
        Integer value = getIntegerValue(key);
        return value == null ? 0 : value;
    }

    @Override
    public Integer getIntegerValue(String key) {
        Object value = getValue(key);
        return value == null ? null : value instanceof Number ? ((Number) value).intValue() : Integer.valueOf(value.toString());
    }

    @Override
    public long getLngValue(String key) {
        Long value = getLongValue(key);
        return value == null ? 0 : value;
    }

    @Override
    public Long getLongValue(String key) {
        Object value = getValue(key);
        return value == null ? null : value instanceof Number ? ((Number) value).longValue() : Long.valueOf(value.toString());
    }

    @Override
    public Boolean getBooleanValue(String key) {
        Object value = getValue(key);
        return value == null ? null : value instanceof Number ? ((Number) value).intValue() != 0 : Boolean.valueOf(value.toString());
    }

    @Override
    public void put(IProperty property, Object value) {
        put(((BaseProperty) property).getColumnName(), value);
    }

    @Override
    public void putDefault(String key) {
        put(key, null);
    }
}
