/*
 * Holds a 16-bit signed value as two big-endian bytes, built from raw bytes or by splitting a
 * short, with value() joining them again.
 */
package com.pelberio.shared.bluetooth.data;

public class Int16 {
    private final byte higherByte;
    private final byte lowerByte;

    public Int16(byte higherByte, byte lowerByte) {
        this.higherByte = higherByte;
        this.lowerByte = lowerByte;
    }

    public Int16(short signedValue){
        this.higherByte = (byte)(signedValue >> 8);
        this.lowerByte = (byte)signedValue;
    }

    public short value(){
        // Each byte is masked to 0..255 before combining so a negative low byte cannot fill the
        // high bits with ones: bytes 0x01 and 0xFF give 0x01FF = 511, not -1.
        return (short)((((int)this.higherByte & 0xff) <<8) | ((int)this.lowerByte & 0xff));
    }

    public byte getHigherByte() {
        return higherByte;
    }

    public byte getLowerByte() {
        return lowerByte;
    }

}
