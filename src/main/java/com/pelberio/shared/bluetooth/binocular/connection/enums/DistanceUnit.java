/*
 * Meters (0) or yards (1); getEnum defaults to METER for unknown codes. In the configuration
 * frames this choice travels as bit 0 of the unit flags byte, not as this code.
 */
package com.pelberio.shared.bluetooth.binocular.connection.enums;

public enum DistanceUnit {
    METER(0),
    YARDS(1);

    private final byte value;

    DistanceUnit(int value) {
        this.value = (byte) value;
    }

    public static DistanceUnit getEnum(int value) {
        for (DistanceUnit distanceUnit : DistanceUnit.values()) {
            if (distanceUnit.getValue() == value) {
                return distanceUnit;
            }
        }
        return METER;
    }

    public byte getValue() {
        return value;
    }
}
