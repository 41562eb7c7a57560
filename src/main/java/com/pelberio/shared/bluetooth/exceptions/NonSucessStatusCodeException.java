/*
 * Checked exception for a non-success status code received from a Bluetooth device.
 */
package com.pelberio.shared.bluetooth.exceptions;

public class NonSucessStatusCodeException extends Exception{

    public NonSucessStatusCodeException(){
        super("Bluetooth device sent a non-success status code.");
    }

    public NonSucessStatusCodeException(String message) {
        super(message);
    }
}
