/*
 * Empty implementation; BluetoothConnectionFactoryImpl creates a fresh one per call.
 */
package com.pelberio.drsconfigurator.business.bluetooth.connection;

public class DigitalScopeBluetoothConnectionImpl implements DigitalScopeBluetoothConnection {
}
