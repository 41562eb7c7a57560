/*
 * Adapts an RxBleClientMock to the RxBleClient API for a demo device. Most calls delegate directly
 * to the mock. The filtered scan is emulated through the mock's UUID-based scan, and each legacy
 * result is converted into the newer ScanResult form. Permission queries report nothing required
 * and everything granted.
 */
package com.pelberio.shared.bluetooth.demo;

import android.os.ParcelUuid;
import android.util.SparseArray;

import androidx.collection.ArraySet;

import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.RxBleScanResult;
import com.polidea.rxandroidble2.mockrxandroidble.RxBleClientMock;
import com.polidea.rxandroidble2.mockrxandroidble.RxBleDeviceMock;
import com.polidea.rxandroidble2.scan.BackgroundScanner;
import com.polidea.rxandroidble2.scan.IsConnectable;
import com.polidea.rxandroidble2.scan.ScanCallbackType;
import com.polidea.rxandroidble2.scan.ScanFilter;
import com.polidea.rxandroidble2.scan.ScanRecord;
import com.polidea.rxandroidble2.scan.ScanResult;
import com.polidea.rxandroidble2.scan.ScanSettings;

import io.reactivex.Observable;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class MockRxBleClientWrapper extends RxBleClient {

    /**
     * UUIDs appended to every filtered scan's UUID list and carried into each result's scan
     * record.
     */
    private final List<ParcelUuid> defaultAdvertisedUuids;
    private final RxBleClientMock rxBleClientMock;

    public MockRxBleClientWrapper(RxBleClientMock rxBleClientMock, List<ParcelUuid> defaultAdvertisedUuids) {
        this.rxBleClientMock = rxBleClientMock;
        this.defaultAdvertisedUuids = defaultAdvertisedUuids;
    }

    @Override
    public RxBleDevice getBleDevice(String macAddress) {
        // Null or empty addresses are mapped to one fixed address before the mock lookup.
        if (macAddress == null || macAddress.isEmpty()) {
            macAddress = "00:00:00:00:00:00";
        }
        return rxBleClientMock.getBleDevice(macAddress);
    }

    @Override
    public Set<RxBleDevice> getBondedDevices() {
        return rxBleClientMock.getBondedDevices();
    }

    @Override
    public Set<RxBleDevice> getConnectedPeripherals() {
        // A new empty set is returned on each call, so no peripheral is ever reported as
        // connected.
        return new ArraySet<>();
    }

    @Override
    public Observable<RxBleScanResult> scanBleDevices(UUID... filterServiceUUIDs) {
        return rxBleClientMock.scanBleDevices(filterServiceUUIDs);
    }

    @Override
    public Observable<ScanResult> scanBleDevices(ScanSettings scanSettings, ScanFilter... scanFilters) {
        // The scan settings are ignored. Filters without a service UUID are dropped, and the rest
        // plus the defaults become one UUID list for the legacy scan: filters with UUID A and with
        // none, plus defaults [B], give [A, B].
        return Observable.fromIterable(Arrays.asList(scanFilters))
                .filter(filter -> filter.getServiceUuid() != null)
                .map(ScanFilter::getServiceUuid)
                .toList()
                .map(list -> {
                    // This adds to the list produced by toList, so defaults follow the filter
                    // UUIDs and duplicates are kept.
                    list.addAll(defaultAdvertisedUuids);
                    return list;
                })
                .flatMapObservable(filterUUIDs ->
                        scanBleDevices(mapToUUIDs(filterUUIDs)).map(rxBleScanResult -> {
                            // The cast throws ClassCastException unless the mock client supplies
                            // RxBleDeviceMock devices.
                            ScanRecord scanRecordFromMock = ((RxBleDeviceMock)rxBleScanResult.getBleDevice()).getScanRecord();
                            MockScanRecord scanRecord;
                            // A device without a scan record still yields a record, with empty
                            // manufacturer data.
                            if (scanRecordFromMock == null) {
                                scanRecord = new MockScanRecord(filterUUIDs, new SparseArray<>());
                            } else {
                                scanRecord = new MockScanRecord(filterUUIDs, scanRecordFromMock.getManufacturerSpecificData());
                            }
                            // The timestamp is 0, the callback type is unknown, and every result
                            // is marked connectable.
                            return new ScanResult(
                                    rxBleScanResult.getBleDevice(),
                                    rxBleScanResult.getRssi(),
                                    0,
                                    ScanCallbackType.CALLBACK_TYPE_UNKNOWN,
                                    scanRecord,
                                    IsConnectable.CONNECTABLE);
                        }));
    }

    @Override
    public BackgroundScanner getBackgroundScanner() {
        return rxBleClientMock.getBackgroundScanner();
    }

    @Override
    public Observable<State> observeStateChanges() {
        return rxBleClientMock.observeStateChanges();
    }

    @Override
    public State getState() {
        return rxBleClientMock.getState();
    }

    /**
     * Unwraps each ParcelUuid into a UUID array of the same length and order.
     */
    private UUID[] mapToUUIDs(List<ParcelUuid> parcelUuidList) {
        UUID[] uuidList = new UUID[parcelUuidList.size()];
        for (int i = 0; i < parcelUuidList.size(); i++) {
            uuidList[i] = parcelUuidList.get(i).getUuid();
        }
        return uuidList;
    }

    /**
     * Together with the checks below, this reports no runtime permissions to request and treats
     * both permission checks as granted.
     */
    @Override
    public String[] getRecommendedConnectRuntimePermissions() {
        return new String[]{};
    }

    @Override
    public String[] getRecommendedScanRuntimePermissions() {
        return new String[]{};
    }

    @Override
    public boolean isConnectRuntimePermissionGranted() {
        return true;
    }

    @Override
    public boolean isScanRuntimePermissionGranted() {
        return true;
    }
}
