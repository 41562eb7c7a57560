/*
 * Persistence contract for device states that also tracks a current device; single-device lookups
 * may return null, and save takes an optional asCurrent flag.
 */
package com.pelberio.drsconfigurator.application.contract.repositories

import com.pelberio.drsconfigurator.application.device.DeviceState
import java.util.UUID

interface DeviceRepository {
    fun read(id: UUID): DeviceState?
    fun readCurrent(): DeviceState?
    fun readAll(): List<DeviceState>
    fun readFirst(): DeviceState?
    fun readForDeviceIdentifier(deviceIdentifier: String): DeviceState?
    fun save(model: DeviceState, asCurrent: Boolean? = null)
    fun delete(model: DeviceState)
}
