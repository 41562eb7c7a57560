/*
 * Converts decimal and double values into the Int16 and Int32 types, packs a boolean flag into bit
 * 0 of a 16-bit value and unpacks it again, and supplies small Boolean, Int and Byte conversions.
 */
package com.pelberio.shared.bluetooth.data

import at.solvonex.mobile.csslib.log.Log
import java.math.BigDecimal

object BluetoothDataExtensions {

    fun BigDecimal.toInt16() = this.toDouble().toInt16()

    /**
     * Truncates toward zero, then narrows to Short, so values outside -32768..32767 wrap: 40000.0
     * becomes -25536.
     */
    fun Double.toInt16() = Int16(this.toInt().toShort())

    /**
     * Shifts the truncated value left one bit and puts the flag in bit 0: 5.0 toFlaggedInt16 true
     * gives 11.
     */
    infix fun Double.toFlaggedInt16(flag: Boolean): Int16 = Int16((this.toInt() shl 1 or flag.toInt())
            .toShort())

    /**
     * Inverse of toFlaggedInt16: 11 gives (true, 5); shr is arithmetic, so negative values keep
     * their sign.
     */
    fun Int16.toFlagAndValue(): Pair<Boolean, Short> {
        val intValue = value().toInt()

        val flag = (intValue and 1).toBoolean()
        val rawValue = (intValue shr 1).toShort()

        return Pair(flag, rawValue)
    }

    /**
     * Clamps only from above: values over maxValue are logged and replaced by maxValue, with no
     * lower bound; the result is truncated toward zero.
     */
    fun BigDecimal.toInt32(
            maxValue: Double,
            description: String
    ): Int32 {
        var value = 0.0

        try {
            value = this.toDouble()

            value = if (value > maxValue) {
                Log.w(this, "Calculated $description value exceeded max value. Value: $this, max value: $maxValue. Taking max value.")
                maxValue
            } else {
                value
            }
        } catch (e: Exception) {
            Log.e(this, "Error while calculating $description for SetCalculationDrsOperation", e)
        }

        return Int32(value.toInt())
    }

    fun Boolean.toShort(): Short {
        return this.toInt().toShort()
    }

    /**
     * @return: the byte read as unsigned, mapped into an int in the range 0..255
     * example: signed byte value -97 will be mapped to (-97 + 256) = 159
     */
    fun Byte.toIntWithUByte(): Int {
        return toUByte().toInt()
    }

    /**
     * Returns 0 or 1; on a negative byte, positions 8 and up read 1 because of sign extension.
     */
    fun Byte.getBit(position: Int): Byte {
        return ((this.toInt() shr position) and 1).toByte()
    }

    fun Int.toBoolean(): Boolean {
        return this != 0
    }

    fun Boolean.toInt(): Int {
        return if (this) 1 else 0
    }
}
