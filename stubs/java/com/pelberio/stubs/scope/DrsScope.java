// Stands in for a DRS v2 digital rifle scope, the Bluetooth LE device the app configures (no such device on these machines).
// Written from the app's own callers and parsers: the services and characteristics of
// com.pelberio.drsconfigurator.business.bluetooth.DeviceIdentifiers / BluetoothIdentifiers, the connection steps of
// BluetoothRifleScope (discover services, read the security characteristic, enable indications on the data control point),
// the requests of business.drs.procedures (RequestOpCode, RequestData, Int8/Int16) and the responses the result parsers and
// DrsOperation.validateResponse accept (ResponseOpCode lengths, OperationStatusCode, DataServiceHelper.calculateChecksum).
// It keeps what it is sent (ballistic tables, configuration, calculation data, information with the last sync date) and
// answers reads from what it holds; battery level and firmware version are plain values.
// The host's Bluetooth stack (in tests: Robolectric's shadows) hands it each new GATT connection through answering(...),
// and finds it by its advertisement().
package com.pelberio.stubs.scope;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import com.pelberio.drsconfigurator.business.bluetooth.BluetoothIdentifiers;
import com.pelberio.drsconfigurator.business.bluetooth.BluetoothRifleScope;
import com.pelberio.drsconfigurator.business.bluetooth.DeviceIdentifiers;
import com.pelberio.drsconfigurator.business.drs.DataServiceHelper;
import com.pelberio.drsconfigurator.business.drs.OperationStatusCode;
import com.pelberio.drsconfigurator.business.drs.RequestOpCode;
import com.pelberio.drsconfigurator.business.drs.ResponseOpCode;
import com.pelberio.drsconfigurator.business.drs.data.Int16;
import com.pelberio.drsconfigurator.domain.configuration.DeviceType;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DrsScope {

    private static final int VALUES_PER_PACKET = 8;

    private final DeviceIdentifiers identifiers = DeviceIdentifiers.getForDeviceType(DeviceType.DRSv2);
    private final String name;
    private final int batteryLevel;
    private final int firmwareVersion;

    // what the scope holds, each as the payload of its set request (the get response carries the same bytes)
    private final Map<Integer, short[]> tables = new HashMap<>();
    private byte[] configuration;
    private byte[] calculation;
    private byte[] information;

    // a ballistic table transfer in progress
    private int transferTable = -1;
    private short[] transferValues;
    private boolean[] transferPackets;

    // requests to answer with FAILURE_PROCEDURE_NOT_COMPLETED, as a scope that can't complete them
    private int refusals;

    // the radio: the app hears the scope on another thread, as from the Bluetooth stack
    private final ExecutorService radio = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "drs-scope-radio");
        thread.setDaemon(true);
        return thread;
    });

    public DrsScope(String name, int batteryLevel, int firmwareVersion) {
        this.name = name;
        this.batteryLevel = batteryLevel;
        this.firmwareVersion = firmwareVersion;
        resetToFactory();
    }

    /** The advertising data: flags, the complete list of 128-bit service UUIDs (the DRS v2 service) and the local name. */
    public byte[] advertisement() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(2);
        out.write(0x01);
        out.write(0x06);
        ByteBuffer uuid = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN);
        uuid.putLong(identifiers.serviceId.getLeastSignificantBits()).putLong(identifiers.serviceId.getMostSignificantBits());
        out.write(17);
        out.write(0x07);
        out.write(uuid.array(), 0, 16);
        byte[] localName = name.getBytes(StandardCharsets.UTF_8);
        out.write(localName.length + 1);
        out.write(0x09);
        out.write(localName, 0, localName.length);
        return out.toByteArray();
    }

    /** The GATT database: the DRS v2 service (data control point, security information, sensor values) and device information. */
    public List<BluetoothGattService> services() {
        BluetoothGattService drs = new BluetoothGattService(identifiers.serviceId, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic dcp = new BluetoothGattCharacteristic(identifiers.dcpCharacteristicsId,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_INDICATE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        dcp.addDescriptor(new BluetoothGattDescriptor(DeviceIdentifiers.CLIENT_CHARACTERISTIC_CONFIGURATION_DESCRIPTOR,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        drs.addCharacteristic(dcp);
        drs.addCharacteristic(readable(identifiers.securityInformationCharacteristicsId));
        drs.addCharacteristic(readable(identifiers.sensorValuesCharacteristicsId));
        BluetoothGattService deviceInformation = new BluetoothGattService(
                BluetoothIdentifiers.Official.INSTANCE.getDEVICE_INFORMATION_SERVICE_UUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        deviceInformation.addCharacteristic(readable(
                BluetoothIdentifiers.Official.INSTANCE.getDEVICE_INFORMATION_FIRMWARE_REVISION_STRING_CHARACTERISTICS_UUID()));
        return new ArrayList<>(Arrays.asList(drs, deviceInformation));
    }

    private BluetoothGattCharacteristic readable(UUID uuid) {
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(uuid,
                BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
        characteristic.setValue(read(uuid));
        return characteristic;
    }

    /**
     * The scope's side of one connection: wraps the app's callback so that what the app writes reaches the scope, and
     * everything the app hears (its own callbacks and the scope's indications) arrives on the radio thread.
     */
    public BluetoothGattCallback answering(BluetoothGattCallback app) {
        return new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                deliver(() -> app.onConnectionStateChange(gatt, status, newState));
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                deliver(() -> app.onServicesDiscovered(gatt, status));
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
                deliver(() -> app.onDescriptorWrite(gatt, descriptor, status));
            }

            @Override
            public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
                deliver(() -> app.onCharacteristicRead(gatt, characteristic, read(characteristic.getUuid()), status));
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                byte[] request = characteristic.getValue().clone();
                deliver(() -> {
                    byte[] response = answer(request);
                    app.onCharacteristicWrite(gatt, characteristic, status);
                    app.onCharacteristicChanged(gatt, characteristic, response);
                });
            }
        };
    }

    /** Runs on the radio once the calling thread has gone on to wait for the answer (or after a while, as a radio's delay). */
    private void deliver(Runnable callback) {
        Thread caller = Thread.currentThread();
        radio.execute(() -> {
            long until = System.currentTimeMillis() + 200;
            while (caller != Thread.currentThread() && caller.getState() == Thread.State.RUNNABLE && System.currentTimeMillis() < until) {
                Thread.yield();
            }
            callback.run();
        });
    }

    private synchronized byte[] read(UUID characteristic) {
        if (characteristic.equals(identifiers.securityInformationCharacteristicsId)) {
            return BluetoothRifleScope.SECURITY_SERVICE_AUTHENTICATION_VALUE.clone();
        } else if (characteristic.equals(identifiers.sensorValuesCharacteristicsId)) {
            byte[] values = new byte[ResponseOpCode.GET_SENSOR_VALUES_RESPONSE.getResponseDataLength() - 3];
            Int16 battery = new Int16((short) batteryLevel);
            values[values.length - 2] = battery.getLowerByte();
            values[values.length - 1] = battery.getHigherByte();
            return response(ResponseOpCode.GET_SENSOR_VALUES_RESPONSE, OperationStatusCode.SUCCESS, values);
        } else {
            Int16 version = new Int16((short) firmwareVersion);
            return new byte[]{version.getLowerByte(), version.getHigherByte()};
        }
    }

    /** Answers one request written to the data control point. */
    synchronized byte[] answer(byte[] request) {
        ResponseOpCode responseOpCode = ResponseOpCode.DEFAULT;
        for (ResponseOpCode candidate : ResponseOpCode.values()) {
            if (candidate.getCode() == (byte) (request[0] | 0x80)) {
                responseOpCode = candidate;
            }
        }
        byte[] payload = Arrays.copyOfRange(request, 1, request.length - 1);
        if (request[request.length - 1] != DataServiceHelper.calculateChecksum(Arrays.copyOfRange(request, 0, request.length - 1))) {
            return response(responseOpCode, OperationStatusCode.FAILURE_CHECKSUM_INCORRECT, new byte[0]);
        }
        RequestOpCode opCode = null;
        for (RequestOpCode candidate : RequestOpCode.values()) {
            if (candidate.getCode() == request[0]) {
                opCode = candidate;
            }
        }
        if (opCode == null) {
            return response(responseOpCode, OperationStatusCode.FAILURE_OP_CODE_NOT_SUPPORTED, new byte[0]);
        }
        if (refusals > 0) {
            refusals--;
            return response(responseOpCode, OperationStatusCode.FAILURE_PROCEDURE_NOT_COMPLETED, new byte[0]);
        }
        switch (opCode) {
            case INIT_BALLISTIC_DATA_TABLE_TRANSFER:
                return response(responseOpCode, initTransfer(payload), new byte[0]);
            case TRANSFER_BALLISTIC_DATA_TABLE:
                return response(responseOpCode, takePacket(payload), new byte[0]);
            case ABORT_BALLISTIC_DATA_TRANSFER:
                transferTable = -1;
                return response(responseOpCode, OperationStatusCode.SUCCESS, new byte[0]);
            case SET_CONFIGURATION_DATA:
                return response(responseOpCode, keep(payload, configuration, bytes -> configuration = bytes), new byte[0]);
            case GET_CONFIGURATION_DATA:
                return response(responseOpCode, OperationStatusCode.SUCCESS, configuration);
            case SET_CALCULATION_DATA:
                return response(responseOpCode, keep(payload, calculation, bytes -> calculation = bytes), new byte[0]);
            case GET_CALCULATION_DATA:
                return response(responseOpCode, OperationStatusCode.SUCCESS, calculation);
            case SET_DRS_INFO:
                return response(responseOpCode, keep(payload, information, bytes -> information = bytes), new byte[0]);
            case GET_DRS_INFO:
                return response(responseOpCode, OperationStatusCode.SUCCESS, information);
            case SET_FACTORY_DATA:
                resetToFactory();
                return response(responseOpCode, OperationStatusCode.SUCCESS, new byte[0]);
            default:
                return response(responseOpCode, OperationStatusCode.FAILURE_OP_CODE_NOT_SUPPORTED, new byte[0]);
        }
    }

    private OperationStatusCode initTransfer(byte[] payload) {
        int packets = payload.length == 1 ? payload[0] & 0x0F : 0;
        if (packets == 0) {
            return OperationStatusCode.FAILURE_INVALID_OPERAND;
        }
        transferTable = (payload[0] >> 4) & 0x0F;
        transferValues = new short[packets * VALUES_PER_PACKET];
        transferPackets = new boolean[packets];
        return OperationStatusCode.SUCCESS;
    }

    private OperationStatusCode takePacket(byte[] payload) {
        if (transferTable < 0) {
            return OperationStatusCode.FAILURE_TRANSFER_NOT_INITIALIZED;
        }
        if (((payload[0] >> 4) & 0x0F) != transferTable) {
            return OperationStatusCode.FAILURE_TABLE_NUMBER_INVALID;
        }
        int packet = payload[0] & 0x0F;
        if (packet < 1 || packet > transferPackets.length || payload.length != 1 + 2 * VALUES_PER_PACKET) {
            return OperationStatusCode.FAILURE_PACKET_NUMBER_INVALID;
        }
        for (int i = 0; i < VALUES_PER_PACKET; i++) {
            transferValues[(packet - 1) * VALUES_PER_PACKET + i] = new Int16(payload[2 + 2 * i], payload[1 + 2 * i]).value();
        }
        transferPackets[packet - 1] = true;
        for (boolean received : transferPackets) {
            if (!received) {
                return OperationStatusCode.SUCCESS_PACKET_RECEIVED;
            }
        }
        tables.put(transferTable, transferValues);
        transferTable = -1;
        return OperationStatusCode.SUCCESS_ALL_PACKET_RECEIVED;
    }

    private interface Keeper {
        void keep(byte[] bytes);
    }

    private static OperationStatusCode keep(byte[] payload, byte[] held, Keeper keeper) {
        if (payload.length != held.length) {
            return OperationStatusCode.FAILURE_INVALID_OPERAND;
        }
        keeper.keep(payload);
        return OperationStatusCode.SUCCESS;
    }

    private void resetToFactory() {
        tables.clear();
        transferTable = -1;
        configuration = new byte[ResponseOpCode.GET_CONFIGURATION_DATA_RESPONSE.getResponseDataLength() - 3];
        calculation = new byte[ResponseOpCode.GET_CALCULATION_DATA_RESPONSE.getResponseDataLength() - 3];
        information = new byte[ResponseOpCode.GET_DRS_INFO_RESPONSE.getResponseDataLength() - 3];
        information[information.length - 1] = 1; // factory setting
    }

    /** [response op code, status, data (zeros when the status is a failure), checksum], as long as the response op code says. */
    private static byte[] response(ResponseOpCode opCode, OperationStatusCode status, byte[] data) {
        byte[] response = new byte[opCode.getResponseDataLength()];
        response[0] = opCode.getCode();
        response[1] = status.getCode();
        if (status == OperationStatusCode.SUCCESS) {
            System.arraycopy(data, 0, response, 2, Math.min(data.length, response.length - 3));
        }
        response[response.length - 1] = DataServiceHelper.calculateChecksum(Arrays.copyOf(response, response.length - 1));
        return response;
    }

    /** The next request written to the data control point fails with FAILURE_PROCEDURE_NOT_COMPLETED. */
    public synchronized void refuseNextRequest() {
        refusals++;
    }

    /** The values of the ballistic table with this number, as the scope received them (null if none). */
    public synchronized short[] table(int tableNumber) {
        short[] values = tables.get(tableNumber);
        return values == null ? null : values.clone();
    }
}
