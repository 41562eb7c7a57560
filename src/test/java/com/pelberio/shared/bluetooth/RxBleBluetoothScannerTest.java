/*
 * Builds RxBleBluetoothScanner with a demo client created from all device service ids. It runs
 * under Robolectric with a bare Application and no app start. Scanning with the demo client must
 * find exactly one device, with the demo MAC address and the first service id. Asking a scanner
 * whose main client is an empty mock for the demo MAC address must still give a device that
 * connects.
 */
package com.pelberio.shared.bluetooth;

import at.solvonex.mobile.csslib.rx.cache.ObservableCaches;

import com.pelberio.drsconfigurator.business.bluetooth.DeviceIdentifiers;
import com.pelberio.drsconfigurator.business.bluetooth.connection.BluetoothConnectionFactoryImpl;
import com.pelberio.drsconfigurator.business.bluetooth.connection.DigitalScopeBluetoothConnection;
import com.pelberio.shared.bluetooth.demo.DemoRxBleClientFactory;
import com.pelberio.shared.bluetooth.device.SwarovskiBluetoothDevice;
import com.pelberio.shared.bluetooth.device.SwarovskiBluetoothDeviceFactoryImpl;
import com.pelberio.shared.bluetooth.pairing.BluetoothPairingHandlerFactoryImpl;
import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.RxBleConnection.RxBleConnectionState;
import com.polidea.rxandroidble2.mockrxandroidble.RxBleClientMock;

import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RxBleBluetoothScannerTest {

    /**
     * A field initializer, so each test gets its own demo client because JUnit creates a new
     * instance for every test.
     */
    private final RxBleClient demoClient = DemoRxBleClientFactory.INSTANCE.createDemoClient(DeviceIdentifiers.ALL_DEVICE_SERVICE_IDS);

    /**
     * One BluetoothConnectionFactoryImpl fills both connection factory parameters. The demo client
     * is always passed as the second client, whichever client is scanned.
     */
    private RxBleBluetoothScanner<DigitalScopeBluetoothConnection> scanner(RxBleClient bluetoothClient) {
        BluetoothConnectionFactoryImpl connectionFactory = new BluetoothConnectionFactoryImpl();
        return new RxBleBluetoothScanner<>(bluetoothClient, demoClient,
                new SwarovskiBluetoothDeviceFactoryImpl<>(ObservableCaches.shared(), connectionFactory, connectionFactory,
                        new BluetoothPairingHandlerFactoryImpl(RuntimeEnvironment.getApplication())),
                DeviceIdentifiers.ALL_DEVICE_SERVICE_IDS);
    }

    @Test
    public void scanningWithTheDemoClientFindsTheDemoScope() {
        // toList collects every device until the scan completes, and blockingGet waits for that
        // list.
        List<ScannedDevice<DigitalScopeBluetoothConnection>> found = scanner(demoClient).searchForDevices(0).toList().blockingGet();

        assertEquals(1, found.size());
        assertEquals(DemoRxBleClientFactory.macAddressOfMockDevice, found.get(0).getDevice().getMacAddress());
        // The expected id is the first element that the service id collection's iterator returns.
        assertEquals(DeviceIdentifiers.ALL_DEVICE_SERVICE_IDS.iterator().next(), found.get(0).getId());
    }

    @Test
    public void theDemoMacAddressConnectsThroughTheDemoClient() {
        // The mock client holds no devices, so the demo device can only be reached by the demo MAC
        // address through the demo client.
        SwarovskiBluetoothDevice<DigitalScopeBluetoothConnection> device =
                scanner(new RxBleClientMock.Builder().build()).getKnownDevice(DemoRxBleClientFactory.macAddressOfMockDevice).blockingGet();

        TestObserver<DigitalScopeBluetoothConnection> connection = device.establishConnection().test();

        connection.assertValueCount(1);
        assertEquals(RxBleConnectionState.CONNECTED, device.getConnectionState());
        // Disposing ends the connection subscription that test() opened.
        connection.dispose();
    }
}
