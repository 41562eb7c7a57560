/*
 * An ObservableField of String whose set passes a value on only when it differs from the current
 * one.
 */
package com.pelberio.shared.helper.databinding;

import androidx.databinding.ObservableField;

public class ObservableString extends ObservableField<String> {
	private static final long serialVersionUID = -7770185385541051268L;

	public ObservableString(final String value) {
        super(value);
    }

    public ObservableString() {
        super();
    }

    /**
     * Values are compared with equals, so an equal string notifies no listener. While the current
     * value is null, every value is passed to the superclass.
     */
    @Override
    public void set(String value) {
    	String currentValue = get();
    	
        if ( currentValue == null ) {
    		super.set(value);
    	} else if ( currentValue.equals(value) == false ) {
    		super.set(value);
    	}
    }

}
