/*
 * Packs two 4-bit halves into one byte, with higherNibble shifted into bits 4 to 7 and lowerNibble
 * ORed below: 0x03 and 0x0A give 0x3A.
 */
package com.pelberio.shared.bluetooth.data;

public class Int8 {
    private final byte higherNibble;
    private final byte lowerNibble;

    public Int8(byte higherNibble, byte lowerNibble) {
        this.higherNibble = higherNibble;
        this.lowerNibble = lowerNibble;
    }

    public byte value(){
        return (byte)((this.higherNibble << 4) | ((int)this.lowerNibble & 0xff));
    }
}
