/*
 * DBFlow model base holding a numeric id that anyone can read but only subclasses or this package
 * can set.
 */
package com.pelberio.drsconfigurator.entities.base;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class BallisticEntity extends BaseModel {

    public long id;

    public long getId() {
        return id;
    }

    protected void setId(long id) {
        this.id = id;
    }
}
