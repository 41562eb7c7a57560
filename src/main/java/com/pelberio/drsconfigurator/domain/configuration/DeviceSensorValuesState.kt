/*
 * Tags sensor readings as V1 or V2 form; only V2 may hold null values, which is its default.
 */
package com.pelberio.drsconfigurator.domain.configuration

sealed class DeviceSensorValuesState {
    data class V1(val values: DeviceSensorValues.SensorValues) : DeviceSensorValuesState()
    data class V2(val values: DeviceSensorValues.SensorValuesV2? = null) : DeviceSensorValuesState()
}
