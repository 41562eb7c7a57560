/*
 * Enumerates ballistic table kinds, each with a table number and description. toString renders
 * them as "number : description".
 */
package com.pelberio.drsconfigurator.models.ballistictable;

public enum BallisticTableType {
    MIN((byte)1, "Ballistic_min"),
    MAX((byte)2, "Ballistic_max"),
    MIDDLE_1((byte)3, "Ballistic_middle_1"),
    MIDDLE_2((byte)4, "Ballistic_middle_2"),
    WIND1((byte)5, "Wind_1"),
    /**
     * KNOCK_DOWN_POWER and VELOCITY share table number 6, so getTableNumber alone cannot tell them
     * apart.
     */
    KNOCK_DOWN_POWER((byte)6, "KnockDownPower"),
    VELOCITY((byte)6, "Velocity");

    private final byte tableNumber;
    private final String description;

    BallisticTableType(byte tableNumber, String description) {
        this.tableNumber = tableNumber;
        this.description = description;
    }

    public byte getTableNumber() {
        return this.tableNumber;
    }

    @Override
    public String toString() {
        return this.tableNumber + " : " + this.description;
    }
}
