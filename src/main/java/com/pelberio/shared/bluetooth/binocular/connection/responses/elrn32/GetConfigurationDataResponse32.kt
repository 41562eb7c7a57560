/*
 * Reads a configuration response for this model on top of the shared GetConfigurationDataResponse
 * parsing, which runs first in the superclass constructor; this subclass only adds the button
 * assignment.
 */
package com.pelberio.shared.bluetooth.binocular.connection.responses.elrn32

import com.pelberio.shared.bluetooth.binocular.connection.enums.ButtonAssignment
import com.pelberio.shared.bluetooth.binocular.connection.responses.GetConfigurationDataResponse
import com.pelberio.shared.bluetooth.exceptions.InvalidChecksumException
import com.pelberio.shared.bluetooth.exceptions.NonSucessStatusCodeException
import com.pelberio.shared.bluetooth.isBitSetInByte
import java.nio.ByteBuffer
import java.nio.ByteOrder

class GetConfigurationDataResponse32 @Throws(InvalidChecksumException::class, NonSucessStatusCodeException::class)
constructor(rawBytes: ByteArray) : GetConfigurationDataResponse(rawBytes) {
    companion object {
        private const val opCodeForResponse: Byte = 0x88.toByte()
    }

    val buttonAssignment: ButtonAssignment

    init {
        // ByteBuffer.array() returns the wrapped array itself, so softwareVersion is rawBytes and
        // the little-endian order setting has no effect on indexing.
        val softwareVersion = ByteBuffer.wrap(rawBytes).order(ByteOrder.LITTLE_ENDIAN).array()

        // A set bit 3 in byte index 4 means RIGHT, anything else LEFT; the write request also uses
        // bit 3 for RIGHT, in its index-3 flags byte.
        buttonAssignment = if (softwareVersion[4].isBitSetInByte(3)) ButtonAssignment.RIGHT
        else ButtonAssignment.LEFT
    }
}
