/*
 * Five brightness curves with byte codes 0 to 4, written and read as one byte of the configuration
 * frames. getEnum scans values() and returns BRIGHTNESS_CURVE_1 for any code outside 0..4, such as
 * 9.
 */
package com.pelberio.shared.bluetooth.binocular.connection.enums;

public enum BrightnessCurve {
    BRIGHTNESS_CURVE_1(0),
    BRIGHTNESS_CURVE_2(1),
    BRIGHTNESS_CURVE_3(2),
    BRIGHTNESS_CURVE_4(3),
    BRIGHTNESS_CURVE_5(4);

    private final byte value;

    BrightnessCurve(int value) {
        this.value = (byte) value;
    }

    public static BrightnessCurve getEnum(int value) {
        for (BrightnessCurve brightnessCurve : BrightnessCurve.values()) {
            if (brightnessCurve.getValue() == value) {
                return brightnessCurve;
            }
        }
        return BRIGHTNESS_CURVE_1;
    }

    public byte getValue() {
        return value;
    }
}
