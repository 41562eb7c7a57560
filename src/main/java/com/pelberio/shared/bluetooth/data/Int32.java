/*
 * Holds a 32-bit signed value as four big-endian bytes. It can be built from raw bytes in order
 * from most to least significant, or by splitting an int with the byte getters exposing each part,
 * and value() reassembles them.
 */
package com.pelberio.shared.bluetooth.data;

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

    public Int32(int signedValue){
        // Each cast keeps only the low 8 bits of the shifted value, so the sign extension from the
        // arithmetic shift is dropped.
        this.higherByte = (byte)(signedValue >> 24);
        this.higherMiddleByte = (byte)(signedValue >> 16);
        this.lowerMiddleByte = (byte)(signedValue >> 8);
        this.lowerByte = (byte)signedValue;
    }

    public int value(){
        // The top byte needs no mask because shifting it by 24 already puts its sign bit at bit
        // 31; the other three are masked so their sign bits stay out: 0xFF, 0xFF, 0xFF, 0xFE gives
        // -2.
        return (this.higherByte << 24) | ((int)this.higherMiddleByte & 0xff) << 16 | ((int)this.lowerMiddleByte & 0xff) << 8 | ((int)this.lowerByte & 0xff);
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
