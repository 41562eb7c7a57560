// Stands in for the DBFlow 3.x runtime, written from the calls of the generated DBFlow code in this tree.
package com.raizlabs.android.dbflow.structure.container;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/** Column values of a row of table TModel, by column name, held in a DataClass (a map). */
public interface ModelContainer<TModel, DataClass> {

    Object getValue(String key);

    String getStringValue(String key);

    int getIntValue(String key);

    Integer getIntegerValue(String key);

    long getLngValue(String key);

    Long getLongValue(String key);

    Boolean getBooleanValue(String key);

    void put(String key, Object value);

    void put(IProperty property, Object value);

    /** Clears the value, so that the typed getters give the column type's default. */
    void putDefault(String key);

    /** The value as a container for the given table: a container stays one; a map or a model gets wrapped. */
    <C extends ModelContainer> C getInstance(Object value, Class<?> table);

    DataClass newDataInstance();

    DataClass getData();
}
