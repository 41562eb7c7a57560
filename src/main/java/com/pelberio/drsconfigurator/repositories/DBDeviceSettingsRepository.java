/*
 * Device settings repository that adds no behaviour of its own: every read and write comes from
 * BaseRepository, driven by the converter and the DeviceSettingsEntity class passed to the
 * constructor.
 */
package com.pelberio.drsconfigurator.repositories;

import com.pelberio.drsconfigurator.entities.configuration.DeviceSettingsEntity;
import com.pelberio.drsconfigurator.models.configuration.settings.DeviceSettings;
import com.pelberio.drsconfigurator.repositories.base.BaseRepository;
import com.pelberio.drsconfigurator.repositories.interfaces.DeviceSettingsRepository;
import com.pelberio.shared.repositories.interfaces.EntityConverter;

public class DBDeviceSettingsRepository extends BaseRepository<DeviceSettingsEntity, DeviceSettings> implements DeviceSettingsRepository {

    public DBDeviceSettingsRepository(EntityConverter<DeviceSettingsEntity, DeviceSettings> entityConverter) {
        super(entityConverter, DeviceSettingsEntity.class);
    }
}
