/*
 * Immutable pair of key and value strings, one entry of key/value lists; either may be null, and
 * toString then prints null inside the quotes.
 */
package com.pelberio.shared.ui.base.adapter;

public class SimpleKeyValueItem {

    private final String key;
    private final String value;

    public SimpleKeyValueItem(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "SimpleKeyValueItem{" +
                "key='" + key + '\'' +
                ", value='" + value + '\'' +
                '}';
    }
}
