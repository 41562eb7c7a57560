/*
 * An entity that holds the zero range distance as text in both meters and yards, plus a link to
 * its DeviceConfigurationEntity. The link is set through associateConfiguration.
 */
package com.pelberio.drsconfigurator.entities.configuration;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer;
import com.pelberio.drsconfigurator.entities.base.BallisticEntity;

public class ZeroRangeSettingsEntity extends BallisticEntity implements DeviceConfigurationAssociate {

    private String distanceMeters;

    private String distanceYards;

    /**
     * Holds only the referenced configuration's key, not the loaded configuration.
     */
    ForeignKeyContainer<DeviceConfigurationEntity> deviceConfigurationEntityForeignKeyContainer;

    /**
     * Sets the id through the inherited setId, for building an instance that refers to an existing
     * row.
     */
    public ZeroRangeSettingsEntity(long id) {
        this.setId(id);
    }

    public ZeroRangeSettingsEntity() {

    }

    public String getDistanceMeters() {
        return distanceMeters;
    }

    public void setDistanceMeters(String distanceMeters) {
        this.distanceMeters = distanceMeters;
    }

    public String getDistanceYards() {
        return distanceYards;
    }

    public void setDistanceYards(String distanceYards) {
        this.distanceYards = distanceYards;
    }

    /**
     * Converts the configuration with its container adapter's toForeignKeyContainer, so only its
     * primary key is stored here.
     */
    @Override
    public void associateConfiguration(DeviceConfigurationEntity configuration) {
        this.deviceConfigurationEntityForeignKeyContainer = FlowManager.getContainerAdapter(DeviceConfigurationEntity.class).toForeignKeyContainer(configuration);
    }

}
