/*
 * Product platform entity that loads its ammunition manufacturer list lazily by foreign key and
 * writes that list back when it is saved. On save, the listed manufacturers are reassigned to this
 * platform and stored. Stored manufacturers of this platform whose name is not in the list are
 * then deleted.
 */
package com.pelberio.drsconfigurator.entities;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.pelberio.drsconfigurator.entities.base.BallisticEntity;

import java.util.Date;
import java.util.List;

public class ProductPlatformEntity extends BallisticEntity {

	private Date releaseDateAmmunition;

	/**
	 * Stays null until it is loaded or set; package-private, so same-package code can reach it
	 * without going through the getter.
	 */
	List<AmmunitionManufacturerEntity> ammunitionDatabase = null;

	public ProductPlatformEntity() {
	}

	public ProductPlatformEntity(long id) {
		this.id = id;
	}

	public List<AmmunitionManufacturerEntity> getAmmunitionDatabase() {
		// Only a non-empty list is treated as cached; a null or empty list runs the query again on
		// every call.
		if(null!=ammunitionDatabase && !ammunitionDatabase.isEmpty()){
			return ammunitionDatabase;
		}else{
			ammunitionDatabase = SQLite.select()
					.from(AmmunitionManufacturerEntity.class)
					.where(AmmunitionManufacturerEntity_Table.productPlatformContainer_id.eq(getId()))
					.queryList();
		}
		return ammunitionDatabase;
	}

	public void setAmmunitionDatabase(List<AmmunitionManufacturerEntity> ammunitionDatabase) {
		this.ammunitionDatabase = ammunitionDatabase;
	}

	public Date getReleaseDateAmmunition() {
		return releaseDateAmmunition;
	}

	public void setReleaseDateAmmunition(Date releaseDateAmmunition) {
		this.releaseDateAmmunition = releaseDateAmmunition;
	}

	@Override
	public void save() {
		// The platform row is saved before its manufacturers, which link to it through getId().
		super.save();

		updateAmmunitionManufacturerList();
	}

	// Saves the current manufacturers and removes stored ones no longer in the list.
	private void updateAmmunitionManufacturerList() {
		// With a null or empty list, nothing is saved and nothing is deleted, so the stored
		// manufacturers stay as they were.
		if(null != ammunitionDatabase && ammunitionDatabase.size() > 0){
			String[] ammunitionNames = new String[ammunitionDatabase.size()];
			for(int i = 0; i < ammunitionDatabase.size(); i++){
				AmmunitionManufacturerEntity ammunition = ammunitionDatabase.get(i);
				ammunitionNames[i] = ammunition.getName();
				// Links each manufacturer to this platform before saving, so its stored foreign
				// key points here.
				ammunition.associateProductPlatform(this);
				ammunition.save();
			}
			// Removal is decided by name, not by id, and is limited to rows whose foreign key is
			// this platform's id.
			SQLite.delete()
					.from(AmmunitionManufacturerEntity.class)
					.where(AmmunitionManufacturerEntity_Table.productPlatformContainer_id.eq(this.getId()))
					.and(AmmunitionManufacturerEntity_Table.name.notIn(ammunitionNames[0],ammunitionNames))
					.execute();
		}
	}
}
