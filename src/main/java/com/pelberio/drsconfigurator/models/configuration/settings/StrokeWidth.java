/*
 * Three stroke-width levels, each pairing an integer code with an Android string resource id for
 * its label, with a lookup by code.
 */
package com.pelberio.drsconfigurator.models.configuration.settings;

import androidx.annotation.StringRes;

import com.pelberio.drsconfigurator.R;

import java.util.HashMap;
import java.util.Map;

/**
* 0x1 = small
* 0x2 = medium
* 0x3 = big
*
*/
public enum StrokeWidth {
    SMALL(1,R.string.STROKE_WIDTH_NAME_FOR_SMALL),
    MEDIUM(2,R.string.STROKE_WIDTH_NAME_FOR_MEDIUM),
    LARGE(3,R.string.STROKE_WIDTH_NAME_FOR_LARGE);

    private static Map<Integer, StrokeWidth> map = new HashMap<>();

    static {
        for (StrokeWidth value : StrokeWidth.values()) {
            map.put(value.value, value);
        }
    }

    private int value;

    /**
     * Resource id of the label text, separate from the code sent as value.
     */
    @StringRes
    private int resourceId;

    private StrokeWidth(int value, @StringRes int resourceId) {
        this.value = value;
        this.resourceId = resourceId;
    }

    /**
     * Returns null for a code outside 1 to 3, for example 0.
     */
    public static StrokeWidth valueOf(int value) {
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
