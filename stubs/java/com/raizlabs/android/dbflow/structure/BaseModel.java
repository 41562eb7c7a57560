// Stands in for the DBFlow 3.x runtime, written from the calls of the generated DBFlow code in this tree.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;

/** A model written through the generated adapter of its class. */
public class BaseModel implements Model {

    @Override
    public void save() {
        adapter().save(this);
    }

    @Override
    public void delete() {
        adapter().delete(this);
    }

    @Override
    public void insert() {
        adapter().insert(this);
    }

    @Override
    public void update() {
        adapter().update(this);
    }

    @SuppressWarnings("unchecked")
    private ModelAdapter<BaseModel> adapter() {
        return (ModelAdapter<BaseModel>) FlowManager.getModelAdapter(getClass());
    }
}
