/*
 * Holds the parsed ammunition reply; Jackson fills the payload from the JSON property "Data".
 */
package com.pelberio.shared.web;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.pelberio.shared.models.AmmunitionUpdateData;

public class AmmunitionDatabaseResponse {

    @JsonProperty("Data")
    private AmmunitionUpdateData data;

    public AmmunitionUpdateData getData() {
        return data;
    }
}
