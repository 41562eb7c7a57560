/*
 * Contract for DBFlow models that can be linked to a given device configuration entity.
 */
package com.pelberio.drsconfigurator.entities.configuration;

import com.raizlabs.android.dbflow.structure.Model;

public interface DeviceConfigurationAssociate extends Model {

    void associateConfiguration(DeviceConfigurationEntity deviceConfigurationEntity);
}
