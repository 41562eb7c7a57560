/*
 * Read-only wrapper that Jackson builds from an update payload, holding a "ReleaseDate" and the
 * "Vendors" list of manufacturers.
 */
package com.pelberio.shared.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;
import java.util.List;

public class AmmunitionUpdateData {

    private final Date releaseDate;

    private final List<AmmunitionManufacturer> ammunitionVendors;

    @JsonCreator
    public static AmmunitionUpdateData createFromJson(
            @JsonProperty("ReleaseDate") Date releaseDate,
            @JsonProperty("Vendors") List<AmmunitionManufacturer> ammunitionVendors
    ) {
        return new AmmunitionUpdateData(releaseDate, ammunitionVendors);
    }

    /**
     * Both references are stored without copying, so a caller that keeps the Date or the list can
     * still change what the getters return.
     */
    public AmmunitionUpdateData(Date releaseDate, List<AmmunitionManufacturer> ammunitionVendors) {
        this.releaseDate = releaseDate;
        this.ammunitionVendors = ammunitionVendors;
    }

    public Date getReleaseDate() {
        return releaseDate;
    }

    public List<AmmunitionManufacturer> getAmmunitionVendors() {
        return ammunitionVendors;
    }

}
