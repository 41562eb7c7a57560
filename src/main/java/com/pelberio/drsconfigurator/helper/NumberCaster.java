/*
 * Converts a double to a short, clamping to the short range first so out-of-range values saturate
 * instead of wrapping.
 */
package com.pelberio.drsconfigurator.helper;

public class NumberCaster {

    public static short doubleToShort(double value) {
        if (value < Short.MIN_VALUE) {
            return Short.MIN_VALUE;
        }
        if (value > Short.MAX_VALUE) {
            return Short.MAX_VALUE;
        }

        return (short) value;
    }
}
