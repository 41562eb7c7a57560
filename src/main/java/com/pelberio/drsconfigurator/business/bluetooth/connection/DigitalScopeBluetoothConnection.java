/*
 * Declares no methods; it is the factory's return type for scope connections.
 */
package com.pelberio.drsconfigurator.business.bluetooth.connection;

public interface DigitalScopeBluetoothConnection {
}
