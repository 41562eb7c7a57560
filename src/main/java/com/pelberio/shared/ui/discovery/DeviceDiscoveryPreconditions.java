/*
 * Immutable snapshot of three discovery prerequisites: a permission, Bluetooth and location. It
 * reports whether all three hold at once.
 */
package com.pelberio.shared.ui.discovery;

class DeviceDiscoveryPreconditions {

    private final boolean isPermissionGranted;
    private final boolean isBluetoothAdapterEnabled;
    private final boolean isLocationAdapterEnabled;

    DeviceDiscoveryPreconditions(boolean isPermissionGranted, boolean isBluetoothAdapterEnabled, boolean isLocationAdapterEnabled) {
        this.isPermissionGranted = isPermissionGranted;
        this.isBluetoothAdapterEnabled = isBluetoothAdapterEnabled;
        this.isLocationAdapterEnabled = isLocationAdapterEnabled;
    }

    /**
     * True only when all three flags are true. A single false flag, such as location being off,
     * makes the result false.
     */
    boolean areFulfilled() {
        return isPermissionGranted && isBluetoothAdapterEnabled && isLocationAdapterEnabled;
    }
}
