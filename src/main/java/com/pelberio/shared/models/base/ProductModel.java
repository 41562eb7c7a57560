/*
 * Carries a nullable external item id that Jackson reads from and writes to the JSON key ItemID.
 */
package com.pelberio.shared.models.base;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ProductModel {
    @JsonProperty("ItemID")
    protected Integer externalId;

    public Integer getExternalId() {
        return externalId;
    }

    public void setExternalId(Integer externalId) {
        this.externalId = externalId;
    }

}
