/*
 * Metric (0) or imperial (1) as a one-byte code. getEnum checks all constants and returns METRIC
 * when no code matches, so a stray value such as 5 reads as metric.
 */
package com.pelberio.shared.bluetooth.binocular.connection.enums;

public enum MeasurementSystem {
    METRIC(0),
    IMPERIAL(1);

    private final byte value;

    MeasurementSystem(int value) {
        this.value = (byte) value;
    }

    public static MeasurementSystem getEnum(int value) {
        for (MeasurementSystem measurementSystem : MeasurementSystem.values()) {
            if (measurementSystem.getValue() == value) {
                return measurementSystem;
            }
        }
        return METRIC;
    }

    public byte getValue() {
        return value;
    }
}
