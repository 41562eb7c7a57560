/*
 * Holds a rifle scope mount's sight height in inches and centimeters as strings, and links the
 * mount to a device configuration.
 */
package com.pelberio.drsconfigurator.entities.configuration;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer;
import com.pelberio.drsconfigurator.entities.base.BallisticEntity;

public class RifleScopeMountEntity extends BallisticEntity implements DeviceConfigurationAssociate {
  private String sightHeightInch;
  private String sightHeightCentimeters;

  /**
   * This field carries the configuration's key in a foreign key container, not the configuration
   * object itself.
   */
  ForeignKeyContainer<DeviceConfigurationEntity> deviceConfigurationEntityForeignKeyContainer;

  public RifleScopeMountEntity(long id) {
    setId(id);
  }

  public RifleScopeMountEntity(){

  }

  public String getSightHeightInch() {
    return sightHeightInch;
  }

  public void setSightHeightInch(String sightHeightInch) {
    this.sightHeightInch = sightHeightInch;
  }

  public String getSightHeightCentimeters() {
    return sightHeightCentimeters;
  }

  public void setSightHeightCentimeters(String sightHeightCentimeters) {
    this.sightHeightCentimeters = sightHeightCentimeters;
  }

  @Override
  public void associateConfiguration(DeviceConfigurationEntity deviceConfigurationEntity) {
    // The DeviceConfigurationEntity container adapter builds the container, and each call replaces
    // any earlier link.
    deviceConfigurationEntityForeignKeyContainer = FlowManager.getContainerAdapter(DeviceConfigurationEntity.class).toForeignKeyContainer(deviceConfigurationEntity);
  }
}
