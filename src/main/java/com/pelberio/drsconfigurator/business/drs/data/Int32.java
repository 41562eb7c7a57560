/*
 * Holds a 32-bit value as four bytes, most significant first; it is created from the bytes or
 * split from an int, and value() rebuilds it.
 */
package com.pelberio.drsconfigurator.business.drs.data;

public class Int32 {

    private final byte higherByte;
    private final byte higherMiddleByte;
    private final byte lowerMiddleByte;
    private final byte lowerByte;

    public Int32(byte higherByte, byte higherMiddleByte, byte lowerMiddleByte, byte lowerByte) {
        this.higherByte = higherByte;
        this.higherMiddleByte = higherMiddleByte;
        this.lowerMiddleByte = lowerMiddleByte;
        this.lowerByte = lowerByte;
    }

    public Int32(int value) {
        // Each shift followed by the byte cast keeps only that position's eight bits, so
        // 0x12345678 splits into 0x12, 0x34, 0x56 and 0x78.
        this.higherByte = (byte) (value >> 24);
        this.higherMiddleByte = (byte) (value >> 16);
        this.lowerMiddleByte = (byte) (value >> 8);
        this.lowerByte = (byte)value;
    }

    public int value() {
        // The top byte needs no mask because its sign-extended bits shift out of the int; the
        // lower three are masked so their sign cannot fill the upper bits.
        return higherByte << 24 |
                ((higherMiddleByte & 0x000000FF) << 16) |
                ((lowerMiddleByte & 0x000000FF) << 8) |
                lowerByte & 0x000000FF;
    }

    public byte getHigherByte() {
        return higherByte;
    }

    public byte getLowerByte() {
        return lowerByte;
    }

    public byte getHigherMiddleByte() {
        return higherMiddleByte;
    }

    public byte getLowerMiddleByte() {
        return lowerMiddleByte;
    }
}
