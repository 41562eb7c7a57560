/*
 * Two knock-down power states, each with an integer code and a lookup by that code.
 */
package com.pelberio.drsconfigurator.models.configuration.settings;

import java.util.HashMap;
import java.util.Map;

/**
*
* 0x00 = ON
* 0x1 = OFF
 *
*/
public enum KnockDownPower {
    ON(0),
    OFF(1);

    private static Map<Integer, KnockDownPower> map = new HashMap<>();

    static {
        for (KnockDownPower value : KnockDownPower.values()) {
            map.put(value.value, value);
        }
    }

    private int value;

    private KnockDownPower(int value) {
        this.value = value;
    }

    /**
     * Returns null for any code other than 0 or 1; this int overload sits beside the built-in
     * valueOf(String).
     */
    public static KnockDownPower valueOf(int value) {
        return map.get(value);
    }

    public int getValue() {
        return value;
    }
}
