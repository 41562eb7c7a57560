/*
 * Output mode passed to native code as an integer: ALL is 0, INTERVAL is 1.
 */
package com.pelberio.ballisticcore;

public enum OutputMode {
    ALL(0),
    INTERVAL(1);

    private final int outputMode;

    OutputMode(int value) {
        this.outputMode = value;
    }

    public int getValue() {
        return this.outputMode;
    }

}
