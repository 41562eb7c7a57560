/*
 * Persists per-device display settings, five int values that start at zero, and links them to a
 * DeviceConfigurationEntity through a DBFlow foreign key container. associateConfiguration must
 * run before getConfiguration can return anything but null.
 */
package com.pelberio.drsconfigurator.entities.configuration;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer;
import com.pelberio.drsconfigurator.entities.base.BallisticEntity;

public class DeviceSettingsEntity extends BallisticEntity implements DeviceConfigurationAssociate {
    private int windForce = 0;
    private int knockDownPower = 0;
    private int strokeWidth = 0;
    private int pointWidth = 0;

    private int displayDuration = 0;

    /**
     * Package-private link to the owning configuration; it stays null until associateConfiguration
     * sets it.
     */
    ForeignKeyContainer<DeviceConfigurationEntity> deviceConfigurationEntityForeignKeyContainer;

    public DeviceSettingsEntity() {
    }

    /**
     * Sets only the inherited id; all five settings keep their zero defaults.
     */
    public DeviceSettingsEntity(long id) {
        this.id = id;
    }

    public int getKnockDownPower() {
        return knockDownPower;
    }

    public void setKnockDownPower(int knockDownPower) {
        this.knockDownPower = knockDownPower;
    }

    public int getWindForce() {
        return windForce;
    }

    public void setWindForce(int windForce) {
        this.windForce = windForce;
    }

    public int getDisplayDuration() {
        return displayDuration;
    }

    public void setDisplayDuration(int displayDuration) {
        this.displayDuration = displayDuration;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public int getPointWidth() {
        return pointWidth;
    }

    public void setPointWidth(int pointWidth) {
        this.pointWidth = pointWidth;
    }

    @Override
    public void associateConfiguration(DeviceConfigurationEntity deviceConfigurationEntity) {
        // Replaces any earlier link by converting the given configuration into a container through
        // the adapter DBFlow registers for that class.
        deviceConfigurationEntityForeignKeyContainer = FlowManager
                .getContainerAdapter(DeviceConfigurationEntity.class)
                .toForeignKeyContainer(deviceConfigurationEntity);
    }

    public DeviceConfigurationEntity getConfiguration() {
        // Returns null when no configuration was ever associated; otherwise the container loads
        // the referenced configuration.
        return deviceConfigurationEntityForeignKeyContainer != null ? deviceConfigurationEntityForeignKeyContainer.load() : null;
    }
}
