/*
 * Turns a saved DeviceInfo into a BluetoothRifleScope. getDigitalRifleScope first searches the
 * adapter's bonded devices for the stored address through getPairedDevice. If none matches, it
 * asks the adapter for a remote device with that address. The context, RxBleClient and scheduler
 * given to the constructor are passed unchanged to every scope it builds.
 */
package com.pelberio.drsconfigurator.business.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import at.solvonex.mobile.csslib.log.Log;

import com.polidea.rxandroidble2.RxBleClient;
import com.pelberio.drsconfigurator.business.rifleScope.DigitalRifleScope;
import com.pelberio.drsconfigurator.business.rifleScope.RifleScopeProvider;
import com.pelberio.drsconfigurator.domain.configuration.DeviceInfo;

import io.reactivex.Scheduler;

public class BluetoothDeviceProvider implements RifleScopeProvider {

	private final static String TAG = BluetoothDeviceProvider.class.getName();

	private BluetoothAdapter bluetoothAdapter;
	private Context context;
	private final RxBleClient rxBleClient;
	private Scheduler scheduler;

	public BluetoothDeviceProvider(Context context, BluetoothAdapter bluetoothAdapter, RxBleClient rxBleClient, Scheduler scheduler) {
		this.bluetoothAdapter = bluetoothAdapter;
		this.context = context;
		this.rxBleClient = rxBleClient;
		this.scheduler = scheduler;
	}

	@Override
	public DigitalRifleScope getDigitalRifleScope(DeviceInfo deviceInfo) {
		DigitalRifleScope rifleScope;
		// A null DeviceInfo or an empty address is logged and yields null, so callers must handle
		// a missing scope.
		if (deviceInfo != null && !deviceInfo.getAddress().isEmpty()) {
			BluetoothDevice device = getPairedDevice(deviceInfo.getAddress());
			if (device == null) {
				try {
					// Fallback for an address that is not bonded. An exception here is only
					// logged, so the scope below is still built, with device left null.
					device = bluetoothAdapter.getRemoteDevice(deviceInfo.getAddress());
				} catch (Exception exception) {
					Log.e(TAG,
							"unable to create ble device with address. " + deviceInfo.getAddress());
				}
			}

			rifleScope = new BluetoothRifleScope(context, device, scheduler, deviceInfo, rxBleClient);
		} else {
			Log.e(TAG, "unable to retrieve device. no address provided");
			rifleScope = null;
		}

		return rifleScope;
	}

	private BluetoothDevice getPairedDevice(String address) {
		BluetoothDevice selectedDevice = null;
		// Any exception while reading bonded devices is logged and treated as no match.
		try {
			if (bluetoothAdapter != null && bluetoothAdapter.getBondedDevices() != null) {
				for (BluetoothDevice device : bluetoothAdapter.getBondedDevices()) {
					// Exact, case-sensitive string match on the address; the first matching bonded
					// device wins.
					if (device.getAddress().contentEquals(address)) {
						selectedDevice = device;
						break;
					}
				}
			}
		} catch (Exception exception) {
			Log.e(TAG, "error while checking paired devices", exception);
		}
		return selectedDevice;
	}
}
