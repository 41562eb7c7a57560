/*
 * Persisted record of a device's identifier, name, address and type that can be linked to one
 * DeviceConfigurationEntity through a DBFlow ForeignKeyContainer. associateConfiguration stores
 * the link and getConfiguration reads it back, returning null until a link has been set.
 */
package com.pelberio.drsconfigurator.entities;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer;
import com.pelberio.drsconfigurator.entities.base.BallisticEntity;
import com.pelberio.drsconfigurator.entities.configuration.DeviceConfigurationAssociate;
import com.pelberio.drsconfigurator.entities.configuration.DeviceConfigurationEntity;

public class DeviceInfoEntity extends BallisticEntity implements DeviceConfigurationAssociate {

    private String identifier;

    private String name;

    private String address;

    private String deviceType;

    /**
     * Package-private, and null until associateConfiguration runs.
     */
    ForeignKeyContainer<DeviceConfigurationEntity> deviceConfigurationEntityForeignKeyContainer;

    public DeviceInfoEntity() {
    }

    /**
     * The id goes through setId of BallisticEntity rather than through a field of this class.
     */
    public DeviceInfoEntity(long id) {
        setId(id);
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    @Override
    public void associateConfiguration(DeviceConfigurationEntity deviceConfigurationEntity) {
        // Wraps the given entity with the DBFlow container adapter for DeviceConfigurationEntity;
        // each call replaces any previous link.
        deviceConfigurationEntityForeignKeyContainer = FlowManager
                .getContainerAdapter(DeviceConfigurationEntity.class)
                .toForeignKeyContainer(deviceConfigurationEntity);
    }

    public DeviceConfigurationEntity getConfiguration() {
        // Returns what load() on the container yields, or null when no configuration has been
        // associated.
        return deviceConfigurationEntityForeignKeyContainer != null ? deviceConfigurationEntityForeignKeyContainer.load() : null;
    }
}
