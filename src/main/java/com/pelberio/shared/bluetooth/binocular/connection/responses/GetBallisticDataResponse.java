/*
 * Parses the 20-byte ballistic data reply for one rifle slot into immutable fields. The
 * constructor validates in a fixed order: length, then the trailing checksum, then the opcode
 * (which also gives the slot number), then the status byte, and only after that decodes the
 * payload. Multi-byte fields are little-endian. Those widened to int are unsigned, while those
 * read as short are signed. isEmpty treats a zero rifle scope as an unused slot.
 */
package com.pelberio.shared.bluetooth.binocular.connection.responses;

import com.pelberio.shared.bluetooth.BluetoothHelper;
import com.pelberio.shared.bluetooth.exceptions.InvalidChecksumException;
import com.pelberio.shared.bluetooth.exceptions.NonSucessStatusCodeException;
import com.pelberio.shared.domain.models.configuration.CalculationModel;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class GetBallisticDataResponse {
    private static final byte opCodeForResponseRifle1 = (byte) 0x82;
    private static final byte opCodeForResponseRifle2 = (byte) 0x84;
    private static final byte opCodeForResponseRifle3 = (byte) 0x86;

    private final byte rifleNumber;
    private final int rifleScope;
    private final byte sightHeight;
    private final short muzzleVelocity;
    private final byte weightBulletDigitsBeforeDecimalPoint;
    private final byte weightBulletDigitsAfterDecimalPoint;
    private final short ballisticCoefficient;
    private final CalculationModel calculationModel;
    private final short zeroRange;
    private final short seaHeight;
    private final short impactPointAdjustmentMMper100M;
    private final byte temperature;
    private final int munitionIndex;

    public GetBallisticDataResponse(byte[] values) throws InvalidChecksumException, NonSucessStatusCodeException {
        if (values == null || values.length != 20) throw new IllegalArgumentException("Byte array must be of length 20.");

        values = ByteBuffer.wrap(values).order(ByteOrder.LITTLE_ENDIAN).array();

        // Byte 19 must equal the checksum of the bytes before it. This runs before the opcode
        // check, so a damaged frame is reported as a checksum error rather than a bad opcode.
        byte checksum = BluetoothHelper.calculateChecksum(values, 0, 18);
        if (values[19] != checksum) throw new InvalidChecksumException();

        byte receivedOpCode = values[0];
        byte status = values[1];
        // Opcodes 0x82, 0x84 and 0x86 map to slots 1, 2 and 3. Any other value throws an unchecked
        // RuntimeException, not one of the declared exceptions.
        if (receivedOpCode == opCodeForResponseRifle1) rifleNumber = 1;
        else if (receivedOpCode == opCodeForResponseRifle2) rifleNumber = 2;
        else if (receivedOpCode == opCodeForResponseRifle3) rifleNumber = 3;
        else throw new RuntimeException("Invalid response op code from ELRangeNext device.");

        // Any status other than 1 stops parsing, so a constructed object always holds decoded
        // data.
        if (status != 1) throw new NonSucessStatusCodeException();

        sightHeight = values[2];

        // Two bytes padded with zero high bytes give an unsigned value; for example 0x10, 0x27
        // yields 0x2710 = 10000.
        rifleScope = ByteBuffer.wrap(new byte[]{values[3], values[4], 0x00, 0x00}).order(ByteOrder.LITTLE_ENDIAN).getInt();
        // getShort is signed, so 0xFF, 0xFF reads as -1 rather than 65535; zeroRange and seaHeight
        // below behave the same.
        muzzleVelocity = ByteBuffer.wrap(new byte[]{values[5], values[6]}).order(ByteOrder.LITTLE_ENDIAN).getShort();
        weightBulletDigitsBeforeDecimalPoint = values[7];

        weightBulletDigitsAfterDecimalPoint = values[8];

        byte byte9 = values[9];

        // Bit 0 of byte 9 selects the calculation model; the remaining bits and byte 10 hold the ballistic coefficient
        calculationModel = BluetoothHelper.isBitSetInByte(byte9, 0) ? CalculationModel.G7 : CalculationModel.G1;

        // Bit 0 is cleared first so the model flag does not leak into the coefficient. Bytes 9 and
        // 10 then form a little-endian int, which BluetoothHelper.shiftRight turns into the value
        // stored as a short.
        ballisticCoefficient = ((short) BluetoothHelper.shiftRight(
                ByteBuffer.wrap(new byte[]{BluetoothHelper.unsetBitInByte(byte9, 0), values[10], 0x00, 0x00}).order(ByteOrder.LITTLE_ENDIAN).getInt()));

        zeroRange = ByteBuffer.wrap(new byte[]{values[11], values[12]}).order(ByteOrder.LITTLE_ENDIAN).getShort();
        seaHeight = ByteBuffer.wrap(new byte[]{values[13], values[14]}).order(ByteOrder.LITTLE_ENDIAN).getShort();
        // One byte with a zero high byte, so the range is 0 to 255; for example 0xC8 gives 200.
        impactPointAdjustmentMMper100M = ByteBuffer.wrap(new byte[]{values[15], 0x00}).order(ByteOrder.LITTLE_ENDIAN).getShort();
        // Kept as the raw signed byte, so 0xF6 is -10.
        temperature = values[16];
        munitionIndex = ByteBuffer.wrap(new byte[]{values[17], values[18], 0x00, 0x00}).order(ByteOrder.LITTLE_ENDIAN).getInt();
    }

    public byte getRifleNumber() {
        return rifleNumber;
    }

    public int getRifleScope() {
        return rifleScope;
    }

    public byte getSightHeight() {
        return sightHeight;
    }

    public short getMuzzleVelocity() {
        return muzzleVelocity;
    }

    public byte getWeightBulletDigitsBeforeDecimalPoint() {
        return weightBulletDigitsBeforeDecimalPoint;
    }

    public byte getWeightBulletDigitsAfterDecimalPoint() {
        return weightBulletDigitsAfterDecimalPoint;
    }

    public short getBallisticCoefficient() {
        return ballisticCoefficient;
    }

    public CalculationModel getCalculationModel() {
        return calculationModel;
    }

    public short getZeroRange() {
        return zeroRange;
    }

    public short getSeaHeight() {
        return seaHeight;
    }

    public short getImpactPointAdjustmentMMper100M() {
        return impactPointAdjustmentMMper100M;
    }

    public byte getTemperature() {
        return temperature;
    }

    public int getMunitionIndex() {
        return munitionIndex;
    }

    /**
     * A rifle scope of 0 marks the slot as empty, whatever the other fields hold.
     */
    public boolean isEmpty() {
        return getRifleScope() == 0;
    }
}
