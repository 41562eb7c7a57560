/*
 * Declares storage operations for device records: lookups by device identifier or name, listing,
 * saving, name-availability checks and bulk removal of unconfigured records.
 */
package com.pelberio.drsconfigurator.application.contract.repositories;

import com.pelberio.drsconfigurator.domain.configuration.DeviceInfo;

import java.util.List;
import java.util.UUID;

public interface DeviceInfoRepository {

    /**
     * Returns the UUID of the configuration linked to the given device identifier.
     */
    UUID getConfigurationId(String deviceIdentifier);

    DeviceInfo read(String deviceIdentifier);

    DeviceInfo readForName(String name);

    List<DeviceInfo> readAll();

    List<String> deleteAllWithoutConfiguration();

    boolean isNameTaken(String name);

    void save(DeviceInfo deviceInfo);
}
