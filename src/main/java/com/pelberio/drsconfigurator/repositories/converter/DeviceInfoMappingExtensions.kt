/*
 * Converts between the stored device info entity and the domain DeviceInfo, keeping the device
 * type as a string in the entity.
 */
package com.pelberio.drsconfigurator.repositories.converter

import com.pelberio.drsconfigurator.domain.configuration.DeviceInfo
import com.pelberio.drsconfigurator.domain.configuration.DeviceType
import com.pelberio.drsconfigurator.entities.DeviceInfoEntity

fun DeviceInfoEntity.toDomainModel() =
    DeviceInfo(
        identifier = identifier,
        name = name,
        address = address,
        deviceType = DeviceType.valueOf(deviceType)
    )

fun DeviceInfo.toEntity(existingEntity: DeviceInfoEntity?) =
    DeviceInfoEntity().apply {
        existingEntity?.let { id = it.id }
        this@toEntity.let {
            identifier = it.identifier
            name = it.name
            address = it.address
            deviceType = it.deviceType.toString()
        }
    }
