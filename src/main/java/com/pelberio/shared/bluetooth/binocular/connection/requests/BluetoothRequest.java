/*
 * Implemented by each outgoing command, which exposes its complete frame bytes, checksum included.
 */
package com.pelberio.shared.bluetooth.binocular.connection.requests;

public interface BluetoothRequest {
    byte[] getRawValue();
}
