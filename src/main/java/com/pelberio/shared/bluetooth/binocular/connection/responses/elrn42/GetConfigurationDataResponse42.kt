/*
 * Wraps a raw reply byte array as a version-specific GetConfigurationDataResponse subtype that
 * adds no parsing of its own.
 */
package com.pelberio.shared.bluetooth.binocular.connection.responses.elrn42

import com.pelberio.shared.bluetooth.binocular.connection.responses.GetConfigurationDataResponse
import com.pelberio.shared.bluetooth.exceptions.InvalidChecksumException
import com.pelberio.shared.bluetooth.exceptions.NonSucessStatusCodeException

/**
 * The constructor body adds nothing, so any declared checksum or status exception comes from the
 * parent constructor.
 */
class GetConfigurationDataResponse42 @Throws(InvalidChecksumException::class, NonSucessStatusCodeException::class) constructor(
        rawBytes: ByteArray
) : GetConfigurationDataResponse(rawBytes)
