// Stand-in for RxAndroidBle's mock client, written from the demo mode's callers.
package com.polidea.rxandroidble2.mockrxandroidble;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import com.polidea.rxandroidble2.ConnectionParameters;
import com.polidea.rxandroidble2.NotificationSetupMode;
import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleCustomOperation;
import com.polidea.rxandroidble2.RxBleDeviceServices;
import com.polidea.rxandroidble2.internal.Priority;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * A connection that offers the services declared on its builder.
 */
public class RxBleConnectionMock implements RxBleConnection {

    private final int rssi;
    private final List<BluetoothGattService> services;

    private RxBleConnectionMock(int rssi, List<BluetoothGattService> services) {
        this.rssi = rssi;
        this.services = services;
    }

    @Override
    public Single<RxBleDeviceServices> discoverServices() {
        return Single.just(new RxBleDeviceServices(services));
    }

    int getRssi() {
        return rssi;
    }

    List<UUID> getServiceUuids() {
        List<UUID> serviceUuids = new ArrayList<>();
        for (BluetoothGattService service : services) {
            serviceUuids.add(service.getUuid());
        }
        return serviceUuids;
    }

    /**
     * RxAndroidBle's mock returns the same services for this overload as for discoverServices().
     * This stub throws UnsupportedOperationException.
     */
    @Override
    public Single<RxBleDeviceServices> discoverServices(long timeout, TimeUnit timeUnit) {
        throw new UnsupportedOperationException();
    }

    /**
     * RxAndroidBle's mock emits notifications from the sources set on its builder. This stub
     * throws for every setupNotification overload.
     */
    @Override
    public Observable<Observable<byte[]>> setupNotification(UUID characteristicUuid) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<Observable<byte[]>> setupNotification(BluetoothGattCharacteristic characteristic) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<Observable<byte[]>> setupNotification(UUID characteristicUuid, NotificationSetupMode setupMode) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<Observable<byte[]>> setupNotification(BluetoothGattCharacteristic characteristic, NotificationSetupMode setupMode) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<Observable<byte[]>> setupIndication(UUID characteristicUuid) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<Observable<byte[]>> setupIndication(BluetoothGattCharacteristic characteristic) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<Observable<byte[]>> setupIndication(UUID characteristicUuid, NotificationSetupMode setupMode) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<Observable<byte[]>> setupIndication(BluetoothGattCharacteristic characteristic, NotificationSetupMode setupMode) {
        throw new UnsupportedOperationException();
    }

    /**
     * RxAndroidBle's mock finds the characteristic among the discovered services and reads its
     * stored value. Here getCharacteristic and both readCharacteristic overloads throw.
     */
    @Override
    public Single<BluetoothGattCharacteristic> getCharacteristic(UUID characteristicUuid) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Single<byte[]> readCharacteristic(UUID characteristicUuid) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Single<byte[]> readCharacteristic(BluetoothGattCharacteristic characteristic) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Single<byte[]> writeCharacteristic(UUID characteristicUuid, byte[] data) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Single<byte[]> writeCharacteristic(BluetoothGattCharacteristic characteristic, byte[] data) {
        throw new UnsupportedOperationException();
    }

    @Override
    public LongWriteOperationBuilder createNewLongWriteBuilder() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Single<byte[]> readDescriptor(UUID serviceUuid, UUID characteristicUuid, UUID descriptorUuid) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Single<byte[]> readDescriptor(BluetoothGattDescriptor descriptor) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Completable writeDescriptor(UUID serviceUuid, UUID characteristicUuid, UUID descriptorUuid, byte[] data) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Completable writeDescriptor(BluetoothGattDescriptor descriptor, byte[] data) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Completable requestConnectionPriority(int connectionPriority, long delay, TimeUnit timeUnit) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<ConnectionParameters> observeConnectionParametersUpdates() {
        throw new UnsupportedOperationException();
    }

    /**
     * RxAndroidBle's mock returns the builder's rssi here, but this stub throws.
     */
    @Override
    public Single<Integer> readRssi() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Single<Integer> requestMtu(int mtu) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getMtu() {
        throw new UnsupportedOperationException();
    }

    @Override
    public <T> Observable<T> queue(RxBleCustomOperation<T> operation) {
        throw new UnsupportedOperationException();
    }

    @Override
    public <T> Observable<T> queue(RxBleCustomOperation<T> operation, Priority priority) {
        throw new UnsupportedOperationException();
    }

    public static class Builder {

        private int rssi;
        private final Map<UUID, List<BluetoothGattCharacteristic>> characteristicsByService = new LinkedHashMap<>();

        public Builder rssi(int rssi) {
            this.rssi = rssi;
            return this;
        }

        public Builder addService(UUID serviceUuid, List<BluetoothGattCharacteristic> characteristics) {
            characteristicsByService.put(serviceUuid, characteristics);
            return this;
        }

        public RxBleConnectionMock build() {
            List<BluetoothGattService> services = new ArrayList<>();
            for (Map.Entry<UUID, List<BluetoothGattCharacteristic>> entry : characteristicsByService.entrySet()) {
                BluetoothGattService service = new BluetoothGattService(entry.getKey(), BluetoothGattService.SERVICE_TYPE_PRIMARY);
                for (BluetoothGattCharacteristic characteristic : entry.getValue()) {
                    service.addCharacteristic(characteristic);
                }
                services.add(service);
            }
            return new RxBleConnectionMock(rssi, services);
        }
    }
}
