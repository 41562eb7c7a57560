package com.pelberio.shared.ui.base.keyvaluelist;

public class KeyValueViewItem {

    private final String key;
    private final String value;

    public KeyValueViewItem(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void onClick() {
        // a plain key/value row has no action of its own
    }
}
