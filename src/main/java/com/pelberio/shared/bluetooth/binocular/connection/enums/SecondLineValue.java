/*
 * Nine choices, codes 0 to 8, for what the second line shows. The code is sent as byte 1 of the
 * set-configuration frame and read from byte 2 of the get-configuration response. Unknown codes
 * map to SECOND_LINE_NOT_ACTIVE.
 */
package com.pelberio.shared.bluetooth.binocular.connection.enums;

public enum SecondLineValue {
    SECOND_LINE_NOT_ACTIVE(0),
    MOA(1),
    MRAD_MIL(2),
    CM(3),
    INCH(4),
    CORRECTION_VALUE_IN_CLICKS(5),
    ANGLE(6),
    DIRECTION(7),
    CORRECTED_DISTANCE(8);

    private final byte value;

    SecondLineValue(int value) {
        this.value = (byte) value;
    }

    public static SecondLineValue getEnum(int value) {
        for (SecondLineValue secondLineValue : SecondLineValue.values()) {
            if (secondLineValue.getValue() == value) {
                return secondLineValue;
            }
        }
        return SECOND_LINE_NOT_ACTIVE;
    }

    public byte getValue() {
        return value;
    }
}
