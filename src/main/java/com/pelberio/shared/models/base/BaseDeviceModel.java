/*
 * Read-only contract that a device type implements to expose its identity, Bluetooth address and
 * current or demo status.
 */
package com.pelberio.shared.models.base;

public interface BaseDeviceModel {
    long getId();

    String getName();

    String getBluetoothMacAddress();

    boolean isCurrentDevice();

    boolean isDemoDevice();
}
