/*
 * Two wind-force options, each holding an integer code and a pair of crosswind byte values, looked
 * up either by code or by that pair.
 */
package com.pelberio.drsconfigurator.models.configuration.settings;

import java.util.HashMap;
import java.util.Map;

/**
*
* 0x00 = 3 m/s and 6 m/s
* 0x01 = 5 m/s and 10 m/s
 *
*/
public enum WindForce {
    THREE_AND_SIX_METERS(0, (byte) 3, (byte) 6),
    FIVE_AND_TEN_METERS(1, (byte) 5, (byte) 10);

    private static Map<Integer, WindForce> map = new HashMap<>();

    static {
        for (WindForce value : WindForce.values()) {
            map.put(value.value, value);
        }
    }

    private int value;
    private byte crossWindFirstValue, crossWindSecondValue;

    private WindForce(int value, byte crossWindFirstValue, byte crossWindSecondValue) {
        this.value = value;
        this.crossWindFirstValue = crossWindFirstValue;
        this.crossWindSecondValue = crossWindSecondValue;
    }

    /**
     * An unknown code returns null, unlike the pair lookup below.
     */
    public static WindForce valueOf(int value) {
        return map.get(value);
    }

    /**
     * Argument order matters: (5, 10) gives FIVE_AND_TEN_METERS, but (10, 5) or any other
     * unmatched pair falls back to THREE_AND_SIX_METERS instead of null. The loop does not stop at
     * a match, so if two constants ever shared a pair, the later one would win.
     */
    public static WindForce valueOf(byte firstWindValue, byte secondWindValue) {
        WindForce result = THREE_AND_SIX_METERS;

        for (WindForce windForce : WindForce.values()) {
            if (windForce.getCrossWindFirstValue() == firstWindValue && windForce.getCrossWindSecondValue() == secondWindValue) {
                result = windForce;
            }
        }

        return result;
    }

    public int getValue() {
        return value;
    }

    public byte getCrossWindFirstValue() {
        return crossWindFirstValue;
    }

    public byte getCrossWindSecondValue() {
        return crossWindSecondValue;
    }
}
