/*
 * Converts device info (name, identifier, address and device type) between entity and model. The
 * device type is stored as its type code and turned back into a DeviceType with fromString.
 */
package com.pelberio.drsconfigurator.repositories.converter;

import com.pelberio.drsconfigurator.business.device.DeviceType;
import com.pelberio.drsconfigurator.entities.DeviceInfoEntity;
import com.pelberio.drsconfigurator.models.DeviceInfo;
import com.pelberio.shared.repositories.converter.BaseConverter;

public class DeviceInfoConverter extends BaseConverter<DeviceInfoEntity, DeviceInfo> {
    
    @Override
    public DeviceInfoEntity convertToEntity(DeviceInfo model) {
        if (model == null) {
            return null;
        }

        // The id, identifier, name and address are copied as they are.
        DeviceInfoEntity entity = new DeviceInfoEntity(model.getId());
        entity.setIdentifier(model.getIdentifier());
        entity.setName(model.getName());
        entity.setAddress(model.getAddress());

        // Starting from DRS means the entity always receives a type code.
        DeviceType deviceTypeToSet = DeviceType.DRS;
        
        if(model.getDeviceType() != null) {
            deviceTypeToSet = model.getDeviceType();
        }
        
        // Fall back to DRS when the model has no device type.
        entity.setDeviceType(deviceTypeToSet.getTypeCode());

        return entity;
    }

    @Override
    public DeviceInfo convertToModel(DeviceInfoEntity entity, boolean deep) {
        if (entity == null) {
            return null;
        }

        DeviceInfo model = new DeviceInfo(entity.getId());
        model.setName(entity.getName());
        model.setIdentifier(entity.getIdentifier());
        model.setAddress(entity.getAddress());
        // The stored code goes to DeviceType.fromString, so a round trip needs fromString to
        // accept whatever getTypeCode wrote. The deep flag is not used.
        model.setDeviceType(DeviceType.fromString(entity.getDeviceType()));

        return model;
    }
}
