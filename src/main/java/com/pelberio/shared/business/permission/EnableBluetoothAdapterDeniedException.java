/*
 * Unchecked exception with no fields or message, so its type alone is the signal.
 */
package com.pelberio.shared.business.permission;

public class EnableBluetoothAdapterDeniedException extends RuntimeException {}
