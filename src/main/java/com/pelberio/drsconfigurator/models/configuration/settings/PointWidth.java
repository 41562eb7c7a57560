/*
 * Three point-width levels, each pairing an integer code with a string resource id for its label,
 * with a lookup by code.
 */
package com.pelberio.drsconfigurator.models.configuration.settings;

import androidx.annotation.StringRes;

import com.pelberio.drsconfigurator.R;

import java.util.HashMap;
import java.util.Map;

public enum PointWidth {
    SMALL(1,R.string.POINTWIDTH_SMALL),
    MEDIUM(2,R.string.POINTWIDTH_MEDIUM),
    LARGE(3,R.string.POINTWIDTH_LARGE);

    private static Map<Integer, PointWidth> map = new HashMap<>();

    static {
        for (PointWidth value : PointWidth.values()) {
            map.put(value.value, value);
        }
    }

    private int value;

    /**
     * Android string resource id, read through getResourceId to show the level's name.
     */
    @StringRes
    private int resourceId;

    private PointWidth(int value, @StringRes int resourceId) {
        this.value = value;
        this.resourceId = resourceId;
    }

    /**
     * Codes run from 1 to 3, so 0 or 4 returns null.
     */
    public static PointWidth valueOf(int value) {
        return map.get(value);
    }

    public int getValue() {
        return value;
    }

    public
    @StringRes
    int getResourceId() {
        return resourceId;
    }
}
