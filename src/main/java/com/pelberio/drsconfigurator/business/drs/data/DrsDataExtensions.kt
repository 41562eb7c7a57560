/*
 * Helpers that pack numbers and booleans into the Int16 and Int32 wrappers and unpack them again
 * for the DRS operations. BigDecimal values go through Double and are truncated toward zero.
 * Narrowing to Short drops the upper bits, so values outside the Short range wrap instead of
 * clamping.
 */
package com.pelberio.drsconfigurator.business.drs.data

import at.solvonex.mobile.csslib.log.Log

import java.math.BigDecimal

object DrsDataExtensions {
    fun BigDecimal.toInt16(): Int16 {
        return toDouble().toInt16()
    }

    fun Double.toInt16(): Int16 {
        return Int16(toInt().toShort())
    }

    fun Byte.toIntWithUByte(): Int {
        return toUByte().toInt()
    }

    // The value is shifted into the upper bits, the flag occupies the lowest bit.
    fun Double.toFlaggedInt16(flag: Boolean): Int16 {
        return Int16(((toInt() shl 1) or flag.toInt()).toShort())
    }

    fun Int16.toFlagAndValue(): Pair<Boolean, Short> {
        // This is the inverse of toFlaggedInt16: bit 0 is the flag, and an arithmetic right shift
        // restores the signed value. For example, raw 5 gives (true, 2).
        return (value().toInt() and 0b1).toBoolean() to (value().toInt() shr 1).toShort()
    }

    fun BigDecimal.toInt32(maxValue: Double, description: String): Int32 {
        var value = 0.0
        try {
            value = toDouble()
            value = value.takeIf { it <= maxValue } ?: run {
                Log.w(this@toInt32, "Calculated $description value exceeded max value. Value: ${this@toInt32}, max value: $maxValue. Taking max value.")
                maxValue
            }
        } catch (e: Exception) {
            Log.e(this@toInt32, "Error while calculating $description for SetCalculationDrsOperation", e)
        }
        return Int32(value.toInt())
    }

    fun Byte.getBit(position: Int): Byte {
        return ((toInt() shr position) and 1).toByte()
    }

    fun Int.toBoolean(): Boolean = this != 0

    fun Boolean.toInt(): Int = if (this) 1 else 0

    fun Boolean.toShort(): Short = toInt().toShort()
}
