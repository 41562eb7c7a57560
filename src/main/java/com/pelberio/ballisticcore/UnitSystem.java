/*
 * Unit system passed to native code as an integer: METRIC is 1, IMPERIAL is 2.
 */
package com.pelberio.ballisticcore;

public enum UnitSystem {
    METRIC(1),
    IMPERIAL(2);

    private final int systemCode;

    UnitSystem(int value) {
        this.systemCode = value;
    }

    public int getValue() {
        return this.systemCode;
    }
}
