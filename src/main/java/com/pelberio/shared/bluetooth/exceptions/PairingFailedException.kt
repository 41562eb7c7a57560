/*
 * Signals that a Bluetooth device could not be bonded, with only a message.
 */
package com.pelberio.shared.bluetooth.exceptions

class PairingFailedException(message: String): Exception(message)
