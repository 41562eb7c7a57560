/*
 * Connection lifecycle of a scope, from disconnected through connecting to connected.
 */
package com.pelberio.drsconfigurator.application.contract.rifleScope

enum class DeviceConnectionState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED,
}
