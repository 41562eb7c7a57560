/*
 * Groups two sensor value types under one sealed class: one holds a battery level, one holds no
 * data.
 */
package com.pelberio.drsconfigurator.domain.configuration

import com.pelberio.drsconfigurator.domain.configuration.sensorValues.BatteryLevel

sealed class DeviceSensorValues {
    data class SensorValuesV2(val battery: BatteryLevel)
    object SensorValues
}
