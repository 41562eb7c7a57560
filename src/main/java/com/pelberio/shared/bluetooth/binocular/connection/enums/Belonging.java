/*
 * Codes which side changed the data: client 0, binoculars 1. SetConfigurationDataRequest always
 * sends the client code, and getEnum falls back to DATA_CHANGED_BY_CLIENT for unknown codes.
 */
package com.pelberio.shared.bluetooth.binocular.connection.enums;

public enum Belonging {
    DATA_CHANGED_BY_CLIENT(0),
    DATA_CHANGED_BY_BINOCULARS(1);

    private final byte value;

    Belonging(int value) {
        this.value = (byte) value;
    }

    public static Belonging getEnum(int value) {
        for (Belonging belonging : values()) {
            if (belonging.getValue() == value) {
                return belonging;
            }
        }
        return DATA_CHANGED_BY_CLIENT;
    }

    public byte getValue() {
        return value;
    }
}
