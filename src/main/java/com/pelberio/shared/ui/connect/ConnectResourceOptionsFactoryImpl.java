/*
 * Builds ConnectResourceOptions for two variants by fixing the show-type flag and forwarding the
 * caller's ids unchanged. The DRS variant takes all ten ids and turns the type list item on. The
 * ELRN variant takes eight, turns the type list item off and fills both type ids with -1.
 */
package com.pelberio.shared.ui.connect;

public class ConnectResourceOptionsFactoryImpl implements ConnectResourceOptionsFactory {
	/**
	 * Passes true for the type list item flag; the other ten arguments are forwarded in the order
	 * they are received.
	 */
	@Override
	public ConnectResourceOptions createOptionsForDRS(
			int typeListItemLabelResourceId, int typeListItemValueResourceId, int nameListItemLabelResourceId,
			int nameListItemValueIsEmptyErrorResourceId, int nameListItemValueIsDuplicateErrorResourceId, int connectInfoTextResourceId,
			int generalErrorTextResourceId, int connectErrorTextResourceId,
			int locationPermissionRequiredErrorTextResourceId, int bluetoothAdapterMustBeEnabledErrorTextResourceId) {
		return new ConnectResourceOptions(
				true, typeListItemLabelResourceId, typeListItemValueResourceId, nameListItemLabelResourceId,
				nameListItemValueIsEmptyErrorResourceId, nameListItemValueIsDuplicateErrorResourceId, connectInfoTextResourceId,
				generalErrorTextResourceId, connectErrorTextResourceId, locationPermissionRequiredErrorTextResourceId,
				bluetoothAdapterMustBeEnabledErrorTextResourceId
		);
	}

	/**
	 * There are no type label or value parameters here, so callers cannot supply type ids for this
	 * variant.
	 */
	@Override
	public ConnectResourceOptions createOptionsForELRN(
			int nameListItemLabelResourceId, int nameListItemValueIsEmptyErrorResourceId,
			int nameListItemValueIsDuplicateErrorResourceId,
			int connectInfoTextResourceId, int generalErrorTextResourceId, int connectErrorTextResourceId,
			int locationPermissionRequiredErrorTextResourceId, int bluetoothAdapterMustBeEnabledErrorTextResourceId) {
		// Here false comes with -1 for both type ids, so any reader of
		// getTypeListItemLabelResourceId or getTypeListItemValueResourceId gets -1 unless it
		// checks isShowTypeListItem first.
		return new ConnectResourceOptions(
				false, -1, -1, nameListItemLabelResourceId,
				nameListItemValueIsEmptyErrorResourceId, nameListItemValueIsDuplicateErrorResourceId, connectInfoTextResourceId,
				generalErrorTextResourceId, connectErrorTextResourceId, locationPermissionRequiredErrorTextResourceId,
				bluetoothAdapterMustBeEnabledErrorTextResourceId
		);
	}
}
