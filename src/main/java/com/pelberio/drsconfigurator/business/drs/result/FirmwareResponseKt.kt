/*
 * Decodes a two-byte firmware reading into a FirmwareResponse, setting its version string and
 * success status, or only logging when the length is wrong.
 */
@file:JvmName("FirmwareResponseKt")

package com.pelberio.drsconfigurator.business.drs.result

import at.solvonex.mobile.csslib.log.Log

import com.pelberio.drsconfigurator.business.drs.OperationStatusCode

fun FirmwareResponse.fill(bytes: ByteArray) {
    if (bytes.size != 2) {
        Log.d(this, "FirmwareCharacteristic returned unexpected bytes")
        return
    }
    // Last byte prints first; masking with 0xFF stops negative bytes from sign-extending, so bytes
    // [0x05, 0x01] give "0105".
    firmwareVersion = String.format("%02x", bytes.last().toInt() and 0xFF) + String.format("%02x", bytes.first().toInt() and 0xFF)
    statusCode = OperationStatusCode.SUCCESS
}
