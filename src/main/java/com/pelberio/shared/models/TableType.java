/*
 * Lists scope table types whose numeric value equals their declaration index, which RifleScope
 * relies on; isX5 accepts both X5 and X5Metric.
 */
package com.pelberio.shared.models;

public enum TableType {

    Standard(0), X5(1), StandardWithoutBT(2), StandardMIL(3), Z8(4), X5Metric(5);

    private final int value;

    TableType(int intValue) {
        value = intValue;
    }

    public int getValue() {
        return value;
    }

    public boolean isX5() {
        return getValue() == X5.getValue() || getValue() == X5Metric.getValue();
    }
}
