/*
 * Persisted handload ammunition record that adds an id, a uuid and a manufacturer to
 * BaseAmmunitionEntity. It links to a DeviceConfigurationEntity through a DBFlow
 * ForeignKeyContainer, in the same way as DeviceInfoEntity.
 */
package com.pelberio.drsconfigurator.entities;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer;
import com.pelberio.drsconfigurator.entities.configuration.DeviceConfigurationAssociate;
import com.pelberio.drsconfigurator.entities.configuration.DeviceConfigurationEntity;

public class HandloadAmmunitionEntity extends BaseAmmunitionEntity implements DeviceConfigurationAssociate {

    /**
     * Public and held directly here, unlike DeviceInfoEntity, which sets its id through its base
     * class.
     */
    public long id;

    /**
     * uuid and manufacturer both start as null until assigned.
     */
    public String uuid = null;

    private String manufacturer = null;

    ForeignKeyContainer<DeviceConfigurationEntity> deviceConfigurationEntityForeignKeyContainer;

    public HandloadAmmunitionEntity() {
    }

    public HandloadAmmunitionEntity(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    @Override
    public void associateConfiguration(DeviceConfigurationEntity deviceConfigurationEntity) {
        // Each call replaces the stored link with a fresh container built by the DBFlow adapter.
        deviceConfigurationEntityForeignKeyContainer = FlowManager
                .getContainerAdapter(DeviceConfigurationEntity.class)
                .toForeignKeyContainer(deviceConfigurationEntity);
    }
}
