/*
 * Names a vendor and holds its list of ammunition. Jackson creates it from a "Vendor" name and an
 * "Ammunitions" list, with the id always 0.
 */
package com.pelberio.shared.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.pelberio.shared.models.base.BallisticModel;

import java.util.ArrayList;
import java.util.List;

public class AmmunitionManufacturer extends BallisticModel {

    /**
     * Starts null and is replaced by an empty list on the first getAmmunition call, so that getter
     * never returns null, even after setAmmunition(null).
     */
    private List<Ammunition> ammunition = null;

    private String name;

    @JsonCreator
    public static AmmunitionManufacturer createFromJson(
            @JsonProperty("Vendor") String name,
            @JsonProperty("Ammunitions") List<Ammunition> ammunition
    ) {
        AmmunitionManufacturer manufacturer = new AmmunitionManufacturer(name);
        manufacturer.setAmmunition(ammunition);
        return manufacturer;
    }

    public AmmunitionManufacturer(long id, String name) {
        super(id);
        this.name = name;
    }

    public AmmunitionManufacturer(String name) {
        super(0L);
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Ammunition> getAmmunition() {
        if (ammunition == null) {
            ammunition = new ArrayList<>();
        }
        return ammunition;
    }

    /**
     * Stores the given list itself, so later changes to the caller's list show up here.
     */
    public void setAmmunition(List<Ammunition> ammunition) {
        this.ammunition = ammunition;
    }
}
