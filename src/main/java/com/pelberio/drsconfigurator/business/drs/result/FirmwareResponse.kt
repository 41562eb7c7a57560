/*
 * Holds a firmware version string, null until set; status starts UNKNOWN.
 */
package com.pelberio.drsconfigurator.business.drs.result

import com.pelberio.drsconfigurator.business.drs.OperationStatusCode

class FirmwareResponse : OperationResponse(OperationStatusCode.UNKNOWN) {
    @JvmField var firmwareVersion: String? = null
}
