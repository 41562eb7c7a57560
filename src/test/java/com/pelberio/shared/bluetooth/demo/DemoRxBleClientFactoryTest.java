package com.pelberio.shared.bluetooth.demo;

import android.os.ParcelUuid;

import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.scan.ScanFilter;
import com.polidea.rxandroidble2.scan.ScanResult;
import com.polidea.rxandroidble2.scan.ScanSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DemoRxBleClientFactoryTest {

    @Test
    public void scanningWithTheDemoClientFindsTheMockDeviceAdvertisingItsServices() {
        UUID serviceUuid = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
        RxBleClient demoClient = DemoRxBleClientFactory.INSTANCE.createDemoClient(Collections.singletonList(serviceUuid));

        List<ScanResult> results = demoClient.scanBleDevices(new ScanSettings.Builder().build(), ScanFilter.empty())
                .toList()
                .blockingGet();

        assertEquals(1, results.size());
        assertEquals(DemoRxBleClientFactory.macAddressOfMockDevice, results.get(0).getBleDevice().getMacAddress());
        assertEquals(Collections.singletonList(new ParcelUuid(serviceUuid)), results.get(0).getScanRecord().getServiceUuids());
    }
}
