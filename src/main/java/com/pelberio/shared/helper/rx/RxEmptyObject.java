package com.pelberio.shared.helper.rx;

public class RxEmptyObject {
    private RxEmptyObject() { /* Nobody wants to construct this class. */}

    public final static Object OBJECT = new RxEmptyObject();
}
