/*
 * Holds three laser range finder measurements, each a distance, a direction and a gradient, either
 * decoded from a 16-byte frame or supplied directly. The frame has no opcode or status byte: bytes
 * 0 to 14 are three five-byte records and byte 15 is the checksum over them. The second
 * constructor skips all validation and builds an instance without raw bytes.
 */
package com.pelberio.shared.bluetooth.binocular.connection.responses;

import com.pelberio.shared.bluetooth.BluetoothHelper;
import com.pelberio.shared.bluetooth.exceptions.InvalidChecksumException;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class LRFMeasurementsResponse {

    private final short distanceOne;
    private final short directionOne;
    private final byte gradientOne;
    private final short distanceTwo;
    private final short directionTwo;
    private final byte gradientTwo;
    private final short distanceThree;
    private final short directionThree;
    private final byte gradientThree;

    public LRFMeasurementsResponse(byte[] values) throws InvalidChecksumException {
        if (values == null || values.length != 16) throw new IllegalArgumentException("Byte array must be of length 16.");

        values = ByteBuffer.wrap(values).order(ByteOrder.LITTLE_ENDIAN).array();

        // Only the length and the checksum are checked before decoding; a mismatch throws
        // InvalidChecksumException.
        byte checksum = BluetoothHelper.calculateChecksum(values, 0, 14);
        if (values[15] != checksum) throw new InvalidChecksumException();

        // Each record is distance (bytes n, n+1), direction (n+2, n+3) and gradient (n+4), with n
        // = 0, 5 and 10. Shorts are signed little-endian, so 0xE8, 0x03 reads as 1000 and 0xFF,
        // 0xFF as -1.
        distanceOne = ByteBuffer.wrap(new byte[]{values[0], values[1]}).order(ByteOrder.LITTLE_ENDIAN).getShort();
        directionOne = ByteBuffer.wrap(new byte[]{values[2], values[3]}).order(ByteOrder.LITTLE_ENDIAN).getShort();
        // The gradient stays a raw signed byte, so 0xFB is -5.
        gradientOne = values[4];
        distanceTwo = ByteBuffer.wrap(new byte[]{values[5], values[6]}).order(ByteOrder.LITTLE_ENDIAN).getShort();
        directionTwo = ByteBuffer.wrap(new byte[]{values[7], values[8]}).order(ByteOrder.LITTLE_ENDIAN).getShort();
        gradientTwo = values[9];
        distanceThree = ByteBuffer.wrap(new byte[]{values[10], values[11]}).order(ByteOrder.LITTLE_ENDIAN).getShort();
        directionThree = ByteBuffer.wrap(new byte[]{values[12], values[13]}).order(ByteOrder.LITTLE_ENDIAN).getShort();
        gradientThree = values[14];
    }

    /**
     * Values are stored as given, with no range or checksum checks.
     */
    public LRFMeasurementsResponse(short distanceOne, short directionOne, byte gradientOne, short distanceTwo, short directionTwo, byte gradientTwo, short distanceThree, short directionThree, byte gradientThree) {
        this.distanceOne = distanceOne;
        this.directionOne = directionOne;
        this.gradientOne = gradientOne;
        this.distanceTwo = distanceTwo;
        this.directionTwo = directionTwo;
        this.gradientTwo = gradientTwo;
        this.distanceThree = distanceThree;
        this.directionThree = directionThree;
        this.gradientThree = gradientThree;
    }

    public short getDistanceOne() {
        return distanceOne;
    }

    public short getDirectionOne() {
        return directionOne;
    }

    public byte getGradientOne() {
        return gradientOne;
    }

    public short getDistanceTwo() {
        return distanceTwo;
    }

    public short getDirectionTwo() {
        return directionTwo;
    }

    public byte getGradientTwo() {
        return gradientTwo;
    }

    public short getDistanceThree() {
        return distanceThree;
    }

    public short getDirectionThree() {
        return directionThree;
    }

    public byte getGradientThree() {
        return gradientThree;
    }
}
