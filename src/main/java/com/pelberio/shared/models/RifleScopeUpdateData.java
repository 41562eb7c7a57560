/*
 * Holds one release of scope data: the release date and the list of scopes, which Jackson builds
 * through the createFromJson factory from the ReleaseDate and RifleScopes keys. Both fields are
 * final, though the list is stored and returned by reference.
 */
package com.pelberio.shared.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;
import java.util.List;

public class RifleScopeUpdateData {

    private final Date releaseDate;
    private final List<RifleScope> rifleScopes;

    @JsonCreator
    public static RifleScopeUpdateData createFromJson(
            @JsonProperty("ReleaseDate") Date date,
            @JsonProperty("RifleScopes") List<RifleScope> data) {
        return new RifleScopeUpdateData(date, data);
    }

    public RifleScopeUpdateData(Date releaseDate, List<RifleScope> rifleScopes) {
        this.releaseDate = releaseDate;
        this.rifleScopes = rifleScopes;
    }

    public Date getReleaseDate() {
        return releaseDate;
    }

    public List<RifleScope> getRifleScopes() {
        return rifleScopes;
    }
}
