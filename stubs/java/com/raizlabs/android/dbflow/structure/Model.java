// Stands in for the DBFlow 3.x runtime, written from the calls of the generated DBFlow code in this tree.
package com.raizlabs.android.dbflow.structure;

/** A row object that writes itself through its table's adapter. */
public interface Model {

    /**
     * DBFlow's Model also declares exists(), which this stub leaves out.
     */
    void save();

    void delete();

    void insert();

    void update();
}
