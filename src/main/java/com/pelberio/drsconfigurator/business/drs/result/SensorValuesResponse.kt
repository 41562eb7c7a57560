/*
 * Holds a battery level, null until set; status starts UNKNOWN.
 */
package com.pelberio.drsconfigurator.business.drs.result

import com.pelberio.drsconfigurator.business.drs.OperationStatusCode

class SensorValuesResponse : OperationResponse(OperationStatusCode.UNKNOWN) {
    @JvmField var batteryLevel: Short? = null
}
