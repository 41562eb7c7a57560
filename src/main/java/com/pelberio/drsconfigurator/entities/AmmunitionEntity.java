/*
 * Holds an ammunition record keyed by an integer external id, with an optional link to its
 * manufacturer. associateManufacturer wraps a manufacturer in a foreign-key container, and
 * getManufacturer resolves that container back into a manufacturer. The container is set either by
 * association or when a stored row with a manufacturer name is read back.
 */
package com.pelberio.drsconfigurator.entities;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer;

public class AmmunitionEntity extends BaseAmmunitionEntity {

    ForeignKeyContainer<AmmunitionManufacturerEntity> manufacturerEntityForeignKeyContainer = null;

    public Integer externalId;

    public AmmunitionEntity() {}

    public AmmunitionEntity(Integer externalId) {
        this.externalId = externalId;
    }

    public void associateManufacturer(AmmunitionManufacturerEntity ammunitionManufacturerEntity) {
        manufacturerEntityForeignKeyContainer = FlowManager.getContainerAdapter(AmmunitionManufacturerEntity.class).toForeignKeyContainer(ammunitionManufacturerEntity);
    }

    /**
     * Returns null when nothing was associated and no row load set a container; otherwise the
     * container's load resolves the manufacturer from the key it holds.
     */
    public AmmunitionManufacturerEntity getManufacturer() {
        if (manufacturerEntityForeignKeyContainer != null) {
            return manufacturerEntityForeignKeyContainer.load();
        }
        return null;
    }

    public Integer getExternalId() {
        return externalId;
    }

    public void setExternalId(Integer externalId) {
        this.externalId = externalId;
    }
}
