/*
 * Decodes the raw bytes as UTF-8 text to give the model number, and rejects a null array with
 * IllegalArgumentException.
 */
package com.pelberio.shared.bluetooth.binocular.connection.responses

import java.nio.charset.StandardCharsets

open class DeviceInformationResponse(rawBytes: ByteArray?) {
    open val modelNumber: String
    init {
        if (rawBytes == null) {
            throw IllegalArgumentException("Byte array is empty")
        }
        modelNumber = String(rawBytes, StandardCharsets.UTF_8)
    }
}
