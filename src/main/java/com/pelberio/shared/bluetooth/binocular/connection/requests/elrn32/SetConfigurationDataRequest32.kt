/*
 * Encodes a settings write for the device as seven bytes. The init block folds four unit and
 * button choices into one flags byte. It then lays out the opcode, the second-line and
 * brightness-curve values, the flags, the rifle slot and the Belonging.DATA_CHANGED_BY_CLIENT
 * value, and replaces the trailing zero with a checksum. Equality and hashing work on those
 * encoded bytes, so requests built from the same settings are equal.
 */
package com.pelberio.shared.bluetooth.binocular.connection.requests.elrn32

import com.pelberio.shared.bluetooth.binocular.connection.enums.ActiveRifleSlot
import com.pelberio.shared.bluetooth.binocular.connection.enums.AirPressureUnit
import com.pelberio.shared.bluetooth.binocular.connection.enums.Belonging
import com.pelberio.shared.bluetooth.binocular.connection.enums.BrightnessCurve
import com.pelberio.shared.bluetooth.binocular.connection.enums.ButtonAssignment
import com.pelberio.shared.bluetooth.binocular.connection.enums.DistanceUnit
import com.pelberio.shared.bluetooth.binocular.connection.enums.SecondLineValue
import com.pelberio.shared.bluetooth.binocular.connection.enums.TemperatureUnit
import com.pelberio.shared.bluetooth.binocular.connection.requests.BluetoothRequest
import com.pelberio.shared.bluetooth.calculateChecksum
import com.pelberio.shared.bluetooth.setBitInByte
import java.util.Arrays

class SetConfigurationDataRequest32(rifleNumber: ActiveRifleSlot,
                                  secondLineValue: SecondLineValue,
                                  brightnessCurve: BrightnessCurve,
                                  distanceUnit: DistanceUnit,
                                  temperatureUnit: TemperatureUnit,
                                  airPressureUnit: AirPressureUnit,
                                  buttonAssignment: ButtonAssignment
                                    ) : BluetoothRequest {
    /**
     * Built once in init; getRawValue hands out this same array, so writing into it changes both
     * what the request sends and how it compares.
     */
    private val rawValue: ByteArray
    override fun getRawValue(): ByteArray = rawValue
    companion object {
        private const val opCode: Byte = 0x07
    }
    init {
        // configure flags bytes
        var flags: Byte = 0x00
        // Each choice sets its bit only when it matches the named value, and any other value
        // leaves the bit clear; if none of the four match, flags stays 0x00.
        if (distanceUnit == DistanceUnit.YARDS) {
            flags = flags.setBitInByte(0)
        }
        if (temperatureUnit == TemperatureUnit.FAHRENHEIT) {
            flags = flags.setBitInByte(1)
        }
        if (airPressureUnit == AirPressureUnit.INCH_OF_MERCURY) {
            flags = flags.setBitInByte(2)
        }
        if (buttonAssignment == ButtonAssignment.RIGHT) {
            flags = flags.setBitInByte(3)
        }
        // Layout by index: 0 opcode, 1 second line, 2 brightness curve, 3 flags, 4 rifle slot, 5
        // Belonging value, 6 checksum placeholder; the checksum call gets start 0 and end size - 2
        // and writes into index 6.
        rawValue = byteArrayOf(
            opCode,
            secondLineValue.value,
            brightnessCurve.value,
            flags,
            rifleNumber.getValue(),
            Belonging.DATA_CHANGED_BY_CLIENT.value,
            0x00
        )
        // calculate checksum at last index
        rawValue[rawValue.size - 1] = rawValue.calculateChecksum(0, rawValue.size - 2)
    }

    /**
     * Arrays.equals compares contents; comparing the arrays directly would compare references and
     * make equal settings unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as SetConfigurationDataRequest32
        return Arrays.equals(rawValue, other.rawValue)
    }

    override fun hashCode(): Int {
        return Arrays.hashCode(rawValue)
    }
}
