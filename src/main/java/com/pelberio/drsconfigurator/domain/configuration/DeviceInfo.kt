/*
 * Describes a device and builds one from its address, name and type, marking demo devices by type.
 */
package com.pelberio.drsconfigurator.domain.configuration

import java.io.Serializable
import java.util.UUID

data class DeviceInfo(
    val identifier: String,
    val name: String,
    val address: String,
    val deviceType: DeviceType
) : Serializable {
    companion object {
        fun create(isDemoDevice: Boolean, macAddress: String, deviceName: String, deviceType: DeviceType): DeviceInfo {
            // A demo device gets a new random UUID as its identifier on each call, and the DEMO
            // type replaces the passed type; other devices use their name as identifier.
            return DeviceInfo(
                identifier = if (isDemoDevice) UUID.randomUUID().toString() else deviceName,
                name = deviceName,
                address = macAddress,
                deviceType = if (isDemoDevice) {
                    DeviceType.DEMO
                } else {
                    deviceType
                }
            )
        }
    }

    val isDemoDevice: Boolean
        get() = deviceType == DeviceType.DEMO
}
