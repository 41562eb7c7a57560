/*
 * Pairs a display label with a data value for a spinner. toString returns the label, and equality
 * depends only on the data.
 */
package com.pelberio.shared.helper.databinding;

import java.util.Objects;

public class SpinnerDataItem<DataType> {
	protected String displayName;
	protected DataType data;

	public SpinnerDataItem(String displayName, DataType data) {
		this.displayName = displayName;
		this.data = data;
	}
	
	public String getDisplayName() {
		return displayName;
	}

	public DataType getData() {
		return data;
	}
	
	/**
	 * Items are equal if they are the same object or their data values are equal, including both
	 * null, whatever their labels. The raw cast accepts items of any type parameter.
	 */
	@Override
	public boolean equals(Object o) {
		if ( o instanceof SpinnerDataItem ) {
			SpinnerDataItem otherDataItem = (SpinnerDataItem) o;
			return super.equals(otherDataItem) || Objects.equals(getData(), otherDataItem.getData());
		} else {
			return false;
		}
	}
	
	@Override
	public String toString() {
		return this.displayName;
	}
}
