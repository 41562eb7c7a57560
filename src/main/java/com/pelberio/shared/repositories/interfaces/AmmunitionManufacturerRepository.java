/*
 * Repository of ammunition manufacturers that adds lookup by name, optionally reading child data.
 */
package com.pelberio.shared.repositories.interfaces;

import com.pelberio.shared.models.AmmunitionManufacturer;

public interface AmmunitionManufacturerRepository extends Repository<AmmunitionManufacturer>{

    AmmunitionManufacturer read(String manufacturerName, boolean readChildren);

}
