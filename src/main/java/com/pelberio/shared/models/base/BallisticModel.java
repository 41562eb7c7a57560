/*
 * Holds an id that subclasses set once through the constructor and can never change afterwards.
 */
package com.pelberio.shared.models.base;

public class BallisticModel {

    protected final long id;

    public BallisticModel(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
