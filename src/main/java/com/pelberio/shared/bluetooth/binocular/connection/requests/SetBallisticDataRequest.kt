/*
 * Builds the fixed 19-byte message that writes one rifle's ballistic settings. The constructor
 * packs each field little-endian into rawValue, keeping only some low bytes, then fills the last
 * byte with a checksum. The array is built once in init and never rebuilt, so getRawValue, equals
 * and hashCode all see the same bytes. createEmpty supplies a default profile for a rifle.
 */
package com.pelberio.shared.bluetooth.binocular.connection.requests

import com.pelberio.shared.bluetooth.BluetoothHelper
import com.pelberio.shared.domain.models.configuration.CalculationModel
import com.pelberio.shared.domain.models.values.decimal.DecimalScaling
import java.math.BigDecimal
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays

class SetBallisticDataRequest(rifleNumber: Byte,
                              rifleScope: Int,
                              sightHeightMillimeters: Byte,
                              muzzleVelocity: Short,
                              weightBulletDigitsBeforeDecimalPoint: Byte,
                              weightBulletDigitsAfterDecimalPoint: Byte,
                              calculationModel: CalculationModel,
                              ballisticCoefficient: Short,
                              zeroRange: Short,
                              seaHeight: Short,
                              impactPointAdjustmentMMper100M: Short,
                              temperature: Byte,
                              munitionIndex: Int) : BluetoothRequest {

    companion object {

        const val EMPTY_RIFLE_SCOPE_ID = 0
        const val CALCULATION_DATA_AMMUNITION_INDEX_MAX = 100000.0
        const val CALCULATION_DATA_AMMUNITION_HANDLOAD_INDEX = 0

        val IMPACT_POINT_ADJUSTMENT_MM_PER_100_MODIFIER: BigDecimal = BigDecimal.valueOf(16)
        val IMPACT_POINT_ADJUSTMENT_MM_PER_100_SCALE = DecimalScaling.NONE

        /**
         * Rifle numbers 1, 2 and 3 map to request codes 1, 3 and 5 respectively.
         */
        private const val opCodeRifle1: Byte = 1
        private const val opCodeRifle2: Byte = 3
        private const val opCodeRifle3: Byte = 5

        /**
         * The argument is used as the rifle number, so only 1, 2 or 3 work, and anything else
         * throws from init.
         */
        fun createEmpty(opCodeRifleId: Byte): SetBallisticDataRequest {
            return SetBallisticDataRequest(
                opCodeRifleId,
                EMPTY_RIFLE_SCOPE_ID,
                10,
                800,
                1,
                0,
                CalculationModel.G1,
                10,
                100,
                0,
                10,
                0,
                0
            )
        }

    }

    private val rawValue: ByteArray

    init {
        val requestCode = when (rifleNumber) {
            1.toByte() -> opCodeRifle1
            2.toByte() -> opCodeRifle2
            3.toByte() -> opCodeRifle3
            else -> throw IllegalArgumentException("Rifle number must be 1, 2 or 3.")
        }

        // Only bytes 0 and 1 of this little-endian int are packed, that is the low 16 bits: 70000
        // (0x11170) sends 0x70, 0x11 and drops 0x01, and munitionIndex is cut the same way.
        val rifleScopeBytes = ByteBuffer.allocate(Integer.BYTES).order(ByteOrder.LITTLE_ENDIAN).putInt(rifleScope).array()
        val muzzleVelocityBytes = ByteBuffer.allocate(java.lang.Short.BYTES).order(ByteOrder.LITTLE_ENDIAN).putShort(muzzleVelocity).array()
        // The coefficient is shifted by BluetoothHelper.shiftLeft before encoding, and for G7 the
        // low byte then gets bit 0 set through setBitInByte, so the model travels in the same two
        // bytes.
        var ballisticCoefficientShifted = BluetoothHelper.shiftLeft(ballisticCoefficient.toInt()).toShort()
        val ballisticCoefficientBytes = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort(ballisticCoefficientShifted).array()
        if (calculationModel == CalculationModel.G7) {
            ballisticCoefficientBytes[0] = BluetoothHelper.setBitInByte(ballisticCoefficientBytes[0], 0)
        }
        val zeroRangeBytes = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort(zeroRange).array()
        val seaHeightBytes = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort(seaHeight).array()
        val munitionIndexBytes = ByteBuffer.allocate(Integer.BYTES).order(ByteOrder.LITTLE_ENDIAN).putInt(munitionIndex).array()
        // Only the low byte is placed in the message, so 300 (0x012C) goes out as 0x2C.
        val impactPointAdjustmentMMper100MBytes =
            ByteBuffer.allocate(java.lang.Short.BYTES).order(ByteOrder.LITTLE_ENDIAN).putShort(impactPointAdjustmentMMper100M).array()

        // Layout after the code byte: sight height, scope, velocity (800 gives 0x20, 0x03), two
        // weight digits, coefficient, zero range, sea height, impact adjustment, temperature,
        // ammunition index, checksum.
        rawValue = byteArrayOf(requestCode,
                               sightHeightMillimeters,
                               rifleScopeBytes[0],
                               rifleScopeBytes[1],
                               muzzleVelocityBytes[0],
                               muzzleVelocityBytes[1],
                               weightBulletDigitsBeforeDecimalPoint,
                               weightBulletDigitsAfterDecimalPoint,
                               ballisticCoefficientBytes[0],
                               ballisticCoefficientBytes[1],
                               zeroRangeBytes[0],
                               zeroRangeBytes[1],
                               seaHeightBytes[0],
                               seaHeightBytes[1],
                               impactPointAdjustmentMMper100MBytes[0],
                               temperature,
                               munitionIndexBytes[0],
                               munitionIndexBytes[1],
                               0) // Checksumme

        // The checksum is computed over the array with bounds 0 and size minus 2, then written
        // into the trailing placeholder at index 18.
        val checkSum = BluetoothHelper.calculateChecksum(rawValue, 0, rawValue.size - 2)
        rawValue[rawValue.size - 1] = checkSum
    }

    /**
     * Returns the backing array itself, so a caller that changes it changes this request's bytes
     * and its equality.
     */
    override fun getRawValue(): ByteArray {
        return rawValue
    }

    /**
     * Two requests are equal exactly when their encoded bytes match, whatever arguments produced
     * them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SetBallisticDataRequest

        if (!Arrays.equals(rawValue, other.rawValue)) return false

        return true
    }

    override fun hashCode(): Int {
        return Arrays.hashCode(rawValue)
    }

}
