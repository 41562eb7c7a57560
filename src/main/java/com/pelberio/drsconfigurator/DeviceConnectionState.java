/*
 * Connection lifecycle states of a scope, in the order a connection normally moves through them.
 */
package com.pelberio.drsconfigurator;

public enum DeviceConnectionState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED;
}
