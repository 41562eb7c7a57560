/*
 * Static bit and byte helpers that test, set and clear single bits in a byte, shift an int by one
 * place, and compute a one-byte additive checksum over a range of a byte array.
 */
package com.pelberio.shared.bluetooth;

import java.nio.ByteBuffer;
import java.util.BitSet;

public class BluetoothHelper {

    public static boolean isBitSetInByte(byte byteValue, int bitPosition) {
        BitSet bitSet = toBitSet(byteValue);
        return bitSet.get(bitPosition);
    }

    /**
     * Reads the top bit on each round and stores it at an index counting down from 7, so index i
     * ends up holding bit i of the byte, with bit 0 the least significant.
     */
    private static BitSet toBitSet(byte byteValue) {
        BitSet bitSet = new BitSet(8);
        for (int bitPosition = 8; bitPosition > 0; --bitPosition) {
            bitSet.set(bitPosition - 1, (byteValue & (byte) 0x80) != 0);
            byteValue <<= 1;
        }
        return bitSet;
    }

    public static byte setBitInByte(byte byteValue, int bitPosition) {
        return (byte) (byteValue | (1 << bitPosition));
    }

    public static byte unsetBitInByte(byte byteValue, int bitPosition) {
        return (byte) (byteValue & ~(1 << bitPosition));
    }

    public static int shiftLeft(int value) {
        return value << 1;
    }

    public static int shiftRight(int value) {
        return value >> 1;
    }

    /**
     * Sums the bytes as signed values between both inclusive indexes, then keeps the lowest byte
     * of the big-endian int; for 0x7F and 0x02 the sum 129 gives 0x81, which is -127 as a byte.
     */
    public static byte calculateChecksum(byte[] bytes, int startIndexInclusive, int endIndexInclusive) {
        int checksum = 0;
        for (int byteIndex = startIndexInclusive; byteIndex <= endIndexInclusive; ++byteIndex) {
            checksum += bytes[byteIndex];
        }
        return ByteBuffer.allocate(4).putInt(checksum).array()[3];
    }
}
