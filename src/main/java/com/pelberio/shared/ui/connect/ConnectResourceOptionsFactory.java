/*
 * Builds ConnectResourceOptions from Android resource ids for the connect screen's labels, info
 * text and error texts; each argument is a resource id, not text.
 */
package com.pelberio.shared.ui.connect;

public interface ConnectResourceOptionsFactory {
	ConnectResourceOptions createOptionsForDRS(
			int typeListItemLabelResourceId, int typeListItemValueResourceId, int nameListItemLabelResourceId,
			int nameListItemValueIsEmptyErrorResourceId, int nameListItemValueIsDuplicateErrorResourceId, int connectInfoTextResourceId,
			int generalErrorTextResourceId, int connectErrorTextResourceId,
			int locationPermissionRequiredErrorTextResourceId, int bluetoothAdapterMustBeEnabledErrorTextResourceId);

	/**
	 * Takes the same ids as createOptionsForDRS except the two type list item ids.
	 */
	ConnectResourceOptions createOptionsForELRN(
			int nameListItemLabelResourceId, int nameListItemValueIsEmptyErrorResourceId,
			int nameListItemValueIsDuplicateErrorResourceId,
			int connectInfoTextResourceId, int generalErrorTextResourceId, int connectErrorTextResourceId,
			int locationPermissionRequiredErrorTextResourceId, int bluetoothAdapterMustBeEnabledErrorTextResourceId);
}
