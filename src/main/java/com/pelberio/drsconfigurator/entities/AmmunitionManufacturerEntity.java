/*
 * Models an ammunition manufacturer identified by name, which ammunition rows reference through
 * their manufacturer name column. The ammunition list is loaded lazily by querying on that name.
 * After insert or save, the held list is written back: each item is linked to this manufacturer
 * and saved, then this manufacturer's rows whose externalId is not in the list are deleted. The
 * product platform link is held as a ForeignKeyContainer and loaded on demand.
 */
package com.pelberio.drsconfigurator.entities;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer;

import java.util.List;

public class AmmunitionManufacturerEntity extends BaseModel {
    private String name;

    /**
     * A null or empty cache makes the next getAmmunition call query the database again.
     */
    List<AmmunitionEntity> ammunition = null;

    ForeignKeyContainer<ProductPlatformEntity> productPlatformContainer = null;

    public AmmunitionManufacturerEntity() {
        this.name = null;
    }

    public AmmunitionManufacturerEntity(String name) {
        this.name = name;
    }

    /**
     * Associates the given {@link ProductPlatformEntity} with this {@link AmmunitionManufacturerEntity}.
     *
     * @param productPlatform The {@link ProductPlatformEntity} to be associated.
     */
    public void associateProductPlatform(ProductPlatformEntity productPlatform) {
        // Stores the reference built by the platform's container adapter rather than the platform
        // object, and getProductPlatform resolves it with load().
        productPlatformContainer = FlowManager.getContainerAdapter(ProductPlatformEntity.class).toForeignKeyContainer(productPlatform);
    }

    /**
     * Returns the associated {@link ProductPlatformEntity}
     */
    public ProductPlatformEntity getProductPlatform() {
        return productPlatformContainer.load();
    }

    /**
     * Returns a list of all ammunition manufactured by this company.
     */
    public List<AmmunitionEntity> getAmmunition() {
        // An empty list counts as missing, so a manufacturer with no ammunition runs the query on
        // every call.
        if (ammunition == null || ammunition.isEmpty()) {
            ammunition =  SQLite.select()
                    .from(AmmunitionEntity.class)
                    .where(AmmunitionEntity_Table.manufacturerEntityForeignKeyContainer_name.eq(getName()))
                    .queryList();
        }
        return ammunition;
    }

    public void setAmmunition(List<AmmunitionEntity> ammunition) {
        this.ammunition = ammunition;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void insert() {
        super.insert();
        // Runs after super.insert, so this manufacturer's row is written before the ammunition
        // rows that name it are saved.
        updateAmmunitionList();
    }

    @Override
    public void save() {
        super.save();
        updateAmmunitionList();
    }

    /**
     * Synchronizes the current {@link #ammunition}-list with the state of the database.
     */
    private void updateAmmunitionList() {
        // A null or empty list does nothing, so clearing the list never deletes existing
        // ammunition rows.
        if (ammunition != null && ammunition.size() > 0) {
            Integer[] externalIds = new Integer[ammunition.size()];
            for (int i = 0; i < ammunition.size(); i++) {
                AmmunitionEntity ammunitionEntity = ammunition.get(i);
                externalIds[i] = ammunitionEntity.getExternalId();
                // Linking before save makes each saved row carry this manufacturer's name, which
                // the delete below matches on.
                ammunitionEntity.associateManufacturer(this);
                ammunitionEntity.save();
            }

            // Runs only after every listed item has been saved, and removes this manufacturer's
            // rows whose externalId is absent from the list. For example, list IDs 3 and 5 keep
            // rows 3 and 5 and delete a stored row 7.
            SQLite.delete().from(AmmunitionEntity.class)
                    .where(AmmunitionEntity_Table.manufacturerEntityForeignKeyContainer_name.eq(getName()))
                    .and(AmmunitionEntity_Table.externalId.notIn(externalIds[0], externalIds))
                    .execute();
        }
    }
}
