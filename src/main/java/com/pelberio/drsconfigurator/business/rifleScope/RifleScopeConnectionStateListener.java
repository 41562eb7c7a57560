/*
 * Callback that receives a scope's new connection state together with the scope that changed.
 */
package com.pelberio.drsconfigurator.business.rifleScope;

import com.pelberio.drsconfigurator.application.contract.rifleScope.DeviceConnectionState;

public interface RifleScopeConnectionStateListener {
    void onConnectionStateChanged(DeviceConnectionState status, DigitalRifleScope digitalRifleScope);
}
