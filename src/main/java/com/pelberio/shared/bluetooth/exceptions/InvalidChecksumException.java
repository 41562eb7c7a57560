/*
 * Checked exception raised when a checksum calculated locally differs from the one a Bluetooth
 * device sent.
 */
package com.pelberio.shared.bluetooth.exceptions;

public class InvalidChecksumException extends Exception {

    public InvalidChecksumException(){
        super("Calculated checksum differ from received checksum of bluetooth device.");
    }

    public InvalidChecksumException(String message) {
        super(message);
    }
}
