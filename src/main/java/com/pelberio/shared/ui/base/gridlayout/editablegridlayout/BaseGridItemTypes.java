/*
 * Int-backed item type with two shared constants, CHECKBOX (0) and KEY_VALUE (1); the public
 * constructor allows other values, which are compared only through getValue.
 */
package com.pelberio.shared.ui.base.gridlayout.editablegridlayout;

public class BaseGridItemTypes {

    public final static BaseGridItemTypes CHECKBOX = new BaseGridItemTypes(0);
    public final static BaseGridItemTypes KEY_VALUE = new BaseGridItemTypes(1);

    private int value;

    public BaseGridItemTypes(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
