/*
 * Handle to a rifle scope exposing firmware version, connection state and sensor values, and
 * allowing disconnect.
 */
package com.pelberio.drsconfigurator.application.contract.rifleScope

import com.pelberio.drsconfigurator.domain.configuration.DeviceSensorValuesState

interface DigitalRifleScope {
    val firmwareVersion: String
    val connectionState: DeviceConnectionState
    val deviceSensorValues: DeviceSensorValuesState
    fun disconnect()
}
