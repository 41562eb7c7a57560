/*
 * Maps the two air pressure units to one-byte wire codes and back. getEnum checks each constant in
 * turn and returns HECTOPASCAL for any unknown code, so getEnum(7) reads as hectopascal.
 */
package com.pelberio.shared.bluetooth.binocular.connection.enums;

public enum AirPressureUnit {
    HECTOPASCAL(0),
    INCH_OF_MERCURY(1);

    private final byte value;

    AirPressureUnit(int value) {
        this.value = (byte) value;
    }

    public static AirPressureUnit getEnum(int value) {
        for (AirPressureUnit airPressureUnit : AirPressureUnit.values()) {
            if (airPressureUnit.getValue() == value) {
                return airPressureUnit;
            }
        }
        return HECTOPASCAL;
    }

    public byte getValue() {
        return value;
    }
}
