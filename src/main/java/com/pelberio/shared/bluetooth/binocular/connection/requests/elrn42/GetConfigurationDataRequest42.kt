/*
 * Holds the fixed two-byte request for reading configuration data; it takes no constructor
 * arguments, so every instance carries identical bytes, and all instances are equal and hash
 * alike.
 */
package com.pelberio.shared.bluetooth.binocular.connection.requests.elrn42

import com.pelberio.shared.bluetooth.binocular.connection.requests.BluetoothRequest
import java.util.Arrays

class GetConfigurationDataRequest42 : BluetoothRequest {
    private val rawValue: ByteArray = byteArrayOf(opCode, 0x08)
    override fun getRawValue(): ByteArray = rawValue
    companion object {
        private const val opCode: Byte = 0x08
    }

    /**
     * Compares array contents, since distinct instances hold distinct arrays.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as GetConfigurationDataRequest42
        return Arrays.equals(rawValue, other.rawValue)
    }

    override fun hashCode(): Int {
        return Arrays.hashCode(rawValue)
    }
}
