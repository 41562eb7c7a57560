/*
 * Repository for device settings; it adds nothing to the operations inherited from the shared
 * generic Repository.
 */
package com.pelberio.drsconfigurator.application.contract.repositories;

import com.pelberio.drsconfigurator.domain.configuration.settings.DeviceSettings;
import com.pelberio.shared.repositories.interfaces.Repository;

public interface DeviceSettingsRepository extends Repository<DeviceSettings> {
}
