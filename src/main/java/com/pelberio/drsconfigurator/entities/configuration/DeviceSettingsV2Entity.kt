/*
 * Data class of integer fields that all default to 0, which associateConfiguration can link to a
 * DeviceConfigurationEntity by storing a DBFlow foreign key container for it.
 */
package com.pelberio.drsconfigurator.entities.configuration

import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer
import com.pelberio.drsconfigurator.entities.base.BallisticEntity

data class DeviceSettingsV2Entity(
    var deviceConfigurationEntityForeignKeyContainer: ForeignKeyContainer<DeviceConfigurationEntity>? = null,
    var displayDuration: Int = 0,
    var pointType: Int = 0,
    var strokeWidth: Int = 0,
    var tiltMessage: Int = 0,
    var slot1: Int = 0,
    var slot2: Int = 0,
    var slot3: Int = 0,
    var windForce: Int = 0,
    var wind: Int = 0,
    var adaptiveBrightness: Int = 0,
) : BallisticEntity(), DeviceConfigurationAssociate {
    override fun associateConfiguration(configuration: DeviceConfigurationEntity) {
        // Replaces any container set before with one that DBFlow's container adapter for
        // DeviceConfigurationEntity builds from the given configuration.
        deviceConfigurationEntityForeignKeyContainer =
            FlowManager.getContainerAdapter<DeviceConfigurationEntity>(DeviceConfigurationEntity::class.java)
                .toForeignKeyContainer(configuration)
    }
}
