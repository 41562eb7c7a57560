/*
 * Checked exception for an operation the demo Bluetooth device cannot perform; a custom message
 * can replace the default one.
 */
package com.pelberio.shared.bluetooth.exceptions;

public class OperationUnsupportedByDemoDeviceException extends Exception {

    public OperationUnsupportedByDemoDeviceException() {
        super("This operation is not supported by the demo bluetooth device.");
    }

    public OperationUnsupportedByDemoDeviceException(String message) {
        super(message);
    }
}
