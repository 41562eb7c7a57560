/*
 * Immutable bundle of integer resource ids for a connect screen, plus one flag saying whether a
 * type list item is shown. Every value is set once by the package-private constructor, so
 * instances come from code in this package, such as the factory beside it, and the getters only
 * read them back. The class does no checking of its own: any int, including -1, is stored as
 * given.
 */
package com.pelberio.shared.ui.connect;

public class ConnectResourceOptions {
	/**
	 * When false, the two type list item ids below are not meant to be used; the ELRN factory
	 * method pairs false with -1 for both.
	 */
	private final boolean showTypeListItem;
	private final int typeListItemLabelResourceId;
	private final int typeListItemValueResourceId;
	private final int nameListItemLabelResourceId;
	/**
	 * Empty and duplicate name errors get separate ids, so a caller can show a different message
	 * for each case.
	 */
	private final int nameListItemValueIsEmptyErrorResourceId;
	private final int nameListItemValueIsDuplicateErrorResourceId;
	private final int connectInfoTextResourceId;
	private final int generalErrorTextResourceId;
	private final int connectErrorTextResourceId;
	private final int locationPermissionRequiredErrorTextResourceId;
	private final int bluetoothAdapterMustBeEnabledErrorTextResourceId;

	/**
	 * Argument order must match the field order exactly; all parameters besides the flag are ints,
	 * so swapped arguments still compile and only show the wrong text.
	 */
	ConnectResourceOptions(boolean showTypeListItem, int typeListItemLabelResourceId, int typeListItemValueResourceId,
						   int nameListItemLabelResourceId, int nameListItemValueIsEmptyErrorResourceId,
						   int nameListItemValueIsDuplicateErrorResourceId, int connectInfoTextResourceId,
						   int generalErrorTextResourceId, int connectErrorTextResourceId,
						   int locationPermissionRequiredErrorTextResourceId, int bluetoothAdapterMustBeEnabledErrorTextResourceId) {
		this.showTypeListItem = showTypeListItem;
		this.typeListItemLabelResourceId = typeListItemLabelResourceId;
		this.typeListItemValueResourceId = typeListItemValueResourceId;
		this.nameListItemLabelResourceId = nameListItemLabelResourceId;
		this.nameListItemValueIsEmptyErrorResourceId = nameListItemValueIsEmptyErrorResourceId;
		this.nameListItemValueIsDuplicateErrorResourceId = nameListItemValueIsDuplicateErrorResourceId;
		this.connectInfoTextResourceId = connectInfoTextResourceId;
		this.generalErrorTextResourceId = generalErrorTextResourceId;
		this.connectErrorTextResourceId = connectErrorTextResourceId;
		this.locationPermissionRequiredErrorTextResourceId = locationPermissionRequiredErrorTextResourceId;
		this.bluetoothAdapterMustBeEnabledErrorTextResourceId = bluetoothAdapterMustBeEnabledErrorTextResourceId;
	}

	/**
	 * Check this before reading the two type ids, since a false result means they hold whatever
	 * the creator passed, for example -1.
	 */
	public boolean isShowTypeListItem() {
		return showTypeListItem;
	}

	/**
	 * Returns -1 for options built by createOptionsForELRN.
	 */
	public int getTypeListItemLabelResourceId() {
		return typeListItemLabelResourceId;
	}

	public int getTypeListItemValueResourceId() {
		return typeListItemValueResourceId;
	}

	public int getNameListItemLabelResourceId() {
		return nameListItemLabelResourceId;
	}

	public int getNameListItemValueIsEmptyErrorResourceId() {
		return nameListItemValueIsEmptyErrorResourceId;
	}

	public int getNameListItemValueIsDuplicateErrorResourceId() {
		return nameListItemValueIsDuplicateErrorResourceId;
	}

	public int getConnectInfoTextResourceId() {
		return connectInfoTextResourceId;
	}

	public int getGeneralErrorTextResourceId() {
		return generalErrorTextResourceId;
	}

	public int getConnectErrorTextResourceId() {
		return connectErrorTextResourceId;
	}

	/**
	 * Error text ids for location permission and for the Bluetooth adapter are kept apart from the
	 * general and connect error ids.
	 */
	public int getLocationPermissionRequiredErrorTextResourceId() {
		return locationPermissionRequiredErrorTextResourceId;
	}

	public int getBluetoothAdapterMustBeEnabledErrorTextResourceId() {
		return bluetoothAdapterMustBeEnabledErrorTextResourceId;
	}
}
