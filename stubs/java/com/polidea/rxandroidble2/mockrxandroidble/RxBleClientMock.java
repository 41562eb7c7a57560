// Stand-in for RxAndroidBle's mock client, written from the demo mode's callers.
package com.polidea.rxandroidble2.mockrxandroidble;

import android.bluetooth.BluetoothGattCharacteristic;

import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.RxBleScanResult;
import com.polidea.rxandroidble2.scan.BackgroundScanner;
import com.polidea.rxandroidble2.scan.ScanFilter;
import com.polidea.rxandroidble2.scan.ScanResult;
import com.polidea.rxandroidble2.scan.ScanSettings;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * A Bluetooth client that knows only the mock devices added to it; its adapter is always ready.
 */
public class RxBleClientMock extends RxBleClient {

    private final Map<String, RxBleDeviceMock> devicesByMacAddress;

    private RxBleClientMock(Map<String, RxBleDeviceMock> devicesByMacAddress) {
        this.devicesByMacAddress = devicesByMacAddress;
    }

    /** The added device with this address, or null if there is none. */
    @Override
    public RxBleDevice getBleDevice(String macAddress) {
        return devicesByMacAddress.get(macAddress);
    }

    /** Mock devices are never bonded with the system. */
    @Override
    public Set<RxBleDevice> getBondedDevices() {
        return Collections.emptySet();
    }

    /**
     * Emits a result for each added device whose services include all the given ones, then completes.
     */
    @Override
    public Observable<RxBleScanResult> scanBleDevices(UUID... filterServiceUUIDs) {
        List<UUID> requiredServiceUuids = Arrays.asList(filterServiceUUIDs);
        return Observable.fromIterable(new ArrayList<>(devicesByMacAddress.values()))
                .filter(device -> device.getServiceUuids().containsAll(requiredServiceUuids))
                .map(device -> new RxBleScanResult(device, device.getRssi(), device.getScanRecordBytes()));
    }

    /** The adapter of the mock never changes its state. */
    @Override
    public Observable<State> observeStateChanges() {
        return Observable.never();
    }

    @Override
    public State getState() {
        return State.READY;
    }

    @Override
    public Set<RxBleDevice> getConnectedPeripherals() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<ScanResult> scanBleDevices(ScanSettings scanSettings, ScanFilter... scanFilters) {
        throw new UnsupportedOperationException();
    }

    @Override
    public BackgroundScanner getBackgroundScanner() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isScanRuntimePermissionGranted() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isConnectRuntimePermissionGranted() {
        throw new UnsupportedOperationException();
    }

    @Override
    public String[] getRecommendedScanRuntimePermissions() {
        throw new UnsupportedOperationException();
    }

    @Override
    public String[] getRecommendedConnectRuntimePermissions() {
        throw new UnsupportedOperationException();
    }

    public static class Builder {

        private final Map<String, RxBleDeviceMock> devicesByMacAddress = new LinkedHashMap<>();

        public Builder addDevice(RxBleDeviceMock device) {
            devicesByMacAddress.put(device.getMacAddress(), device);
            return this;
        }

        public RxBleClientMock build() {
            return new RxBleClientMock(new LinkedHashMap<>(devicesByMacAddress));
        }
    }

    /** Collects the characteristics of one service. */
    public static class CharacteristicsBuilder {

        private final List<BluetoothGattCharacteristic> characteristics = new ArrayList<>();

        public List<BluetoothGattCharacteristic> build() {
            return new ArrayList<>(characteristics);
        }
    }
}
