/*
 * Holds a 16-bit value as a big-endian pair of bytes; it is built from the two bytes or split from
 * a short, and value() reassembles it.
 */
package com.pelberio.drsconfigurator.business.drs.data;

public class Int16 {

    private final byte higherByte;

    private final byte lowerByte;

    public Int16(byte higherByte, byte lowerByte) {
        this.higherByte = higherByte;
        this.lowerByte = lowerByte;
    }

    public Int16(short value) {
        this.higherByte = (byte) (value >> 8);
        this.lowerByte = (byte)value;
    }

    public short value() {
        // Masking each byte to 0..255 prevents sign extension, so bytes 0xFF and 0xFE give 0xFFFE,
        // which casts to the short -2.
        return (short) ((higherByte & 0x000000FF) << 8 | lowerByte & 0x000000FF);
    }

    public byte getHigherByte() {
        return higherByte;
    }

    public byte getLowerByte() {
        return lowerByte;
    }
}
