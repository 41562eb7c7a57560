// Stand-in for RxAndroidBle's mock client, written from the demo mode's callers.
package com.polidea.rxandroidble2.mockrxandroidble;

import android.bluetooth.BluetoothDevice;

import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleConnection.RxBleConnectionState;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.Timeout;
import com.polidea.rxandroidble2.internal.util.ScanRecordParser;
import com.polidea.rxandroidble2.scan.ScanRecord;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.UUID;

/**
 * A device that advertises the services of its mock connection; connecting gives that connection,
 * which stays connected until the subscription ends.
 */
public class RxBleDeviceMock implements RxBleDevice {

    private final String macAddress;
    private final String name;
    private final byte[] scanRecordBytes;
    private final RxBleConnectionMock connection;
    private final PublishSubject<RxBleConnectionState> connectionStateChanges = PublishSubject.create();
    private volatile RxBleConnectionState connectionState = RxBleConnectionState.DISCONNECTED;

    private RxBleDeviceMock(String macAddress, String name, byte[] scanRecordBytes, RxBleConnectionMock connection) {
        this.macAddress = macAddress;
        this.name = name;
        this.scanRecordBytes = scanRecordBytes;
        this.connection = connection;
    }

    /**
     * RxAndroidBle's mock refuses a second concurrent connection with
     * BleAlreadyConnectedException. This stub emits the same connection to every subscriber.
     */
    @Override
    public Observable<RxBleConnection> establishConnection(boolean autoConnect, Timeout operationTimeout) {
        return Observable.<RxBleConnection>just(connection)
                .concatWith(Observable.never())
                .doOnSubscribe(disposable -> changeConnectionState(RxBleConnectionState.CONNECTING))
                .doOnNext(rxBleConnection -> changeConnectionState(RxBleConnectionState.CONNECTED))
                .doFinally(() -> changeConnectionState(RxBleConnectionState.DISCONNECTED));
    }

    @Override
    public Observable<RxBleConnectionState> observeConnectionStateChanges() {
        return connectionStateChanges;
    }

    @Override
    public RxBleConnectionState getConnectionState() {
        return connectionState;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getMacAddress() {
        return macAddress;
    }

    /** The advertisement given to the builder, parsed. */
    public ScanRecord getScanRecord() {
        return new ScanRecordParser().parseFromBytes(scanRecordBytes);
    }

    /**
     * RxAndroidBle's mock also connects through this overload. This stub throws, so only the
     * overload that takes a Timeout yields a connection.
     */
    @Override
    public Observable<RxBleConnection> establishConnection(boolean autoConnect) {
        throw new UnsupportedOperationException();
    }

    @Override
    public BluetoothDevice getBluetoothDevice() {
        throw new UnsupportedOperationException();
    }

    byte[] getScanRecordBytes() {
        return scanRecordBytes;
    }

    int getRssi() {
        return connection.getRssi();
    }

    List<UUID> getServiceUuids() {
        return connection.getServiceUuids();
    }

    private void changeConnectionState(RxBleConnectionState newState) {
        connectionState = newState;
        connectionStateChanges.onNext(newState);
    }

    public static class Builder {

        private String macAddress;
        private String name;
        private byte[] scanRecordBytes;
        private RxBleConnectionMock connection;

        public Builder deviceMacAddress(String macAddress) {
            this.macAddress = macAddress;
            return this;
        }

        public Builder deviceName(String name) {
            this.name = name;
            return this;
        }

        public Builder scanRecord(byte[] scanRecordBytes) {
            this.scanRecordBytes = scanRecordBytes;
            return this;
        }

        public Builder connection(RxBleConnectionMock connection) {
            this.connection = connection;
            return this;
        }

        public RxBleDeviceMock build() {
            return new RxBleDeviceMock(macAddress, name, scanRecordBytes, connection);
        }
    }
}
