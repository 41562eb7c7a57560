/*
 * Celsius (0) or Fahrenheit (1); getEnum defaults to CELSIUS. In the configuration frames the unit
 * travels as bit 1 of the unit flags byte instead of this code.
 */
package com.pelberio.shared.bluetooth.binocular.connection.enums;

public enum TemperatureUnit {
    CELSIUS(0),
    FAHRENHEIT(1);

    private final byte value;

    TemperatureUnit(int value) {
        this.value = (byte) value;
    }

    public static TemperatureUnit getEnum(int value) {
        for (TemperatureUnit temperatureUnit : TemperatureUnit.values()) {
            if (temperatureUnit.getValue() == value) {
                return temperatureUnit;
            }
        }
        return CELSIUS;
    }

    public byte getValue() {
        return value;
    }
}
