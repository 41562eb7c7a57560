/*
 * Checks that the provider proxy the app wires hands out a DemoRifleScope for demo device info,
 * that this scope is connected as soon as connect() returns, and that it accepts a table transfer.
 */
package com.pelberio.drsconfigurator.business.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelberio.drsconfigurator.NativeBallisticTestRunner;
import com.pelberio.drsconfigurator.StartedApp;
import com.pelberio.drsconfigurator.application.contract.rifleScope.DeviceConnectionState;
import com.pelberio.drsconfigurator.business.rifleScope.DigitalRifleScope;
import com.pelberio.drsconfigurator.domain.configuration.DeviceInfo;
import com.pelberio.drsconfigurator.domain.configuration.DeviceType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Collections;

/** The demo button's scope (DeviceType.DEMO, MAC 00:00:00:00:00:00) through the provider proxy the app wires. */
@RunWith(NativeBallisticTestRunner.class)
public class DemoScopeTest {

    @After
    public void stopApplication() throws Exception {
        // Stopping the app lets the next test start its own.
        StartedApp.stop();
    }

    @Test
    public void theDemoScopeConnectsThroughTheProviderProxyAndTakesATableTransfer() {
        DigitalRifleScope scope = (DigitalRifleScope) StartedApp.controller().getDeviceProviderProxy()
                .getDigitalRifleScope(DeviceInfo.Companion.create(true, "00:00:00:00:00:00", "DRS Demo", DeviceType.DEMO));
        scope.connect();

        assertTrue(scope instanceof DemoRifleScope);
        // Asserted straight after connect() with no waitFor, so the demo scope must reach
        // CONNECTED synchronously.
        assertEquals(DeviceConnectionState.CONNECTED, scope.getConnectionState());
        // An empty table list is enough, and the transfer must still report true.
        assertTrue(scope.transferBallisticTables(Collections.emptyList()));
    }
}
