/*
 * Packs two nibbles into one byte, with the first placed in the upper four bits.
 */
package com.pelberio.drsconfigurator.business.drs.data;

public class Int8 {

        private final byte higherNibble;

        private final byte lowerNibble;

        public Int8(byte higherNibble, byte lowerNibble) {
            this.higherNibble = higherNibble;
            this.lowerNibble = lowerNibble;
        }

        public byte value() {
            // Both inputs should stay within 0..15, because the mask keeps all eight bits of
            // lowerNibble before the OR; for example, 0x1 and 0x2 give 0x12.
            return (byte) (higherNibble << 4 | lowerNibble & 0x000000FF);
        }
}
