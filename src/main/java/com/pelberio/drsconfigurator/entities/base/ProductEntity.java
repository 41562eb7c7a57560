/*
 * DBFlow model base that carries a string external id, with a public getter and setter and no
 * numeric id of its own.
 */
package com.pelberio.drsconfigurator.entities.base;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class ProductEntity extends BaseModel {

    public String externalId;

    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }
}
