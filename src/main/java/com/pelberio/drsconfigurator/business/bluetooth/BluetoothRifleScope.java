/*
 * Drives a Bluetooth LE digital rifle scope through Android's GATT API and offers blocking calls
 * to read and write its settings, ballistic tables, calculation data, sensor values and firmware
 * version. connect() opens the GATT link. The callback then discovers services and reads the
 * security characteristic, compares it with a fixed byte value and, on a match, enables
 * indications on the data control point; the state becomes CONNECTED only after that descriptor
 * write succeeds. Each public operation builds a DrsOperation with a completion listener, queues
 * it with addOperation and waits on its own lock in startOperation until the listener calls
 * notify. executeOperation issues the GATT read or write for an operation, and the callback pairs
 * each write acknowledgement with the following notification before passing the reply bytes to
 * handleOperationResult.
 */
package com.pelberio.drsconfigurator.business.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;

import at.solvonex.mobile.csslib.log.Log;

import com.polidea.rxandroidble2.RxBleClient;
import com.pelberio.drsconfigurator.application.contract.rifleScope.DeviceConnectionState;
import com.pelberio.drsconfigurator.application.device.DeviceState;
import com.pelberio.drsconfigurator.business.bluetooth.BluetoothIdentifiers.Official;
import com.pelberio.drsconfigurator.business.drs.DataServiceHelper;
import com.pelberio.drsconfigurator.business.drs.OperationStatusCode;
import com.pelberio.drsconfigurator.business.drs.procedures.BallisticTableTransferAbortOperation;
import com.pelberio.drsconfigurator.business.drs.procedures.BallisticTableTransferDrsOperation;
import com.pelberio.drsconfigurator.business.drs.procedures.BallisticTableTransferInitDrsOperation;
import com.pelberio.drsconfigurator.business.drs.procedures.DrsOperation;
import com.pelberio.drsconfigurator.business.drs.procedures.GetCalculationDrsOperation;
import com.pelberio.drsconfigurator.business.drs.procedures.GetFirmwareVersionDrsOperation;
import com.pelberio.drsconfigurator.business.drs.procedures.GetInformationDrsOperation;
import com.pelberio.drsconfigurator.business.drs.procedures.GetSensorValuesDrsOperation;
import com.pelberio.drsconfigurator.business.drs.procedures.SetCalculationDrsOperation;
import com.pelberio.drsconfigurator.business.drs.procedures.SetFactoryDrsOperation;
import com.pelberio.drsconfigurator.business.drs.procedures.SetInformationDrsOperation;
import com.pelberio.drsconfigurator.business.drs.procedures.v1.GetConfigurationV1DrsOperation;
import com.pelberio.drsconfigurator.business.drs.procedures.v1.SetConfigurationV1DrsOperation;
import com.pelberio.drsconfigurator.business.drs.procedures.v2.GetConfigurationV2DrsOperation;
import com.pelberio.drsconfigurator.business.drs.procedures.v2.SetConfigurationV2DrsOperation;
import com.pelberio.drsconfigurator.business.drs.result.BallisticTableTransferResponse;
import com.pelberio.drsconfigurator.business.drs.result.CalculationResponse;
import com.pelberio.drsconfigurator.business.drs.result.ConfigurationResponse;
import com.pelberio.drsconfigurator.business.drs.result.DrsInformationResponse;
import com.pelberio.drsconfigurator.business.drs.result.FirmwareResponse;
import com.pelberio.drsconfigurator.business.drs.result.OperationResponse;
import com.pelberio.drsconfigurator.business.drs.result.SensorValuesResponse;
import com.pelberio.drsconfigurator.business.rifleScope.BaseRifleScope;
import com.pelberio.drsconfigurator.business.rifleScope.DigitalRifleScope;
import com.pelberio.drsconfigurator.domain.configuration.DeviceInfo;
import com.pelberio.drsconfigurator.domain.configuration.DeviceSensorValues;
import com.pelberio.drsconfigurator.domain.configuration.DeviceSensorValuesState;
import com.pelberio.drsconfigurator.domain.configuration.DeviceType;
import com.pelberio.drsconfigurator.domain.configuration.sensorValues.BatteryLevel;
import com.pelberio.drsconfigurator.domain.configuration.settings.DeviceSettings;
import com.pelberio.drsconfigurator.models.ballistictable.BallisticTable;
import com.pelberio.drsconfigurator.models.ballistictable.BallisticTableTransferPacket;
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem;
import com.pelberio.shared.ui.resource.ResourceProvider;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.CancellationException;

import org.joda.time.DateTime;

/**
 * Holds one GATT connection per instance. bluetoothGatt, services and the connection state are
 * touched by caller threads, the GATT callback thread, the connect timer thread and the Rx
 * adapter-state subscription.
 */
public class BluetoothRifleScope extends BaseRifleScope implements DigitalRifleScope {

    public static final String TAG = BluetoothRifleScope.class.getName();

    /**
     * The security characteristic must equal these bytes under Arrays.equals, so the length and
     * every byte must match; any other value sets the state to DISCONNECTED.
     */
    public static final byte[] SECURITY_SERVICE_AUTHENTICATION_VALUE = new byte[]{
            'P', 'L', 'A', 'C', 'E', 'H', 'O', 'L', 'D', 'E', 'R'};

    // Local state of the last characteristic write, combined with the changed characteristic value
    private static final int WRITE_STATUS_NONE = 0;
    /**
     * Set by a successful write acknowledgement; a result is delivered only once a notified value
     * has also arrived.
     */
    private static final int WRITE_STATUS_SUCCESS = 1;
    /**
     * Set by a failed write acknowledgement; it ends the wait for a notification at once and
     * clears the operation queue instead of delivering a result.
     */
    private static final int WRITE_STATUS_FAILURE = 2;

    /**
     * Target device; when null, connect() does nothing at all.
     */
    private BluetoothDevice bluetoothDevice;

    // Bluetooth state
    private BluetoothGatt bluetoothGatt;
    /**
     * Collects the services from every discovery, without duplicates. executeOperation and
     * enableNotificationDescriptor look up the DRS service in this list rather than asking the
     * GATT object again.
     */
    private List<BluetoothGattService> services = new ArrayList<>();
    /**
     * Watches the Bluetooth adapter state from connect() until disconnect() disposes it.
     */
    private Disposable rxBleStateSubscription;

    private final RxBleClient rxBleClient;

    // Concurrency locks
    private final Object operationGetSyncDateLock = new Object();
    /**
     * Each kind of operation waits on, and is notified through, its own monitor, so a listener's
     * notify reaches only a caller of the same kind. The three ballistic transfer steps (init,
     * packet, abort) all use operationTransferBallisticLock, and the V1 and V2 settings writes
     * share operationSetConfigurationDataLock.
     */
    private final Object operationSetSyncDateLock = new Object();
    private final Object operationTransferBallisticLock = new Object();
    private final Object operationSetFactoryDataLock = new Object();
    private final Object operationSetConfigurationDataLock = new Object();
    private final Object operationSetCalculationDataLock = new Object();
    private final Object operationGetCalculationData = new Object();
    private final Object operationGetConfigurationData = new Object();
    private final Object operationGetSensorValues = new Object();
    private final Object operationGetFirmwareVersion = new Object();

    /**
     * Resolved once from the device type in the constructor. Holds the service UUID and the
     * characteristic UUIDs that every DRS operation, the security check and the V1/V2 decision
     * rely on.
     */
    private DeviceIdentifiers deviceIdentifiers;

    /**
     * Replaced on each connect, because a cancelled java.util.Timer cannot schedule new tasks.
     */
    private Timer connectTimeoutTimer = new Timer();

    /**
     * Only stores its collaborators and resolves the UUID set; no connection is opened until
     * connect() is called.
     */
    public BluetoothRifleScope(Context context, BluetoothDevice mDevice, Scheduler scheduler, DeviceInfo deviceInfo, RxBleClient rxBleClient) {
        super(deviceInfo, scheduler, context);
        bluetoothDevice = mDevice;
        this.rxBleClient = rxBleClient;
        deviceIdentifiers = DeviceIdentifiers.getForDeviceType(this.deviceInfo.getDeviceType());
        if (bluetoothGatt != null) {
            switch (bluetoothGatt.getConnectionState(bluetoothDevice)) {
                case BluetoothProfile.STATE_DISCONNECTED:
                default:
                    deviceConnectionState = DeviceConnectionState.DISCONNECTED;
                    break;
                case BluetoothProfile.STATE_CONNECTING:
                    deviceConnectionState = DeviceConnectionState.CONNECTING;
                    break;
                case BluetoothProfile.STATE_CONNECTED:
                    deviceConnectionState = DeviceConnectionState.CONNECTED;

            }
        }
    }

    /**
     * Runs on the Android Bluetooth callback thread. Its two fields form a small state machine
     * that waits for both the write acknowledgement and the notified reply of a request, in
     * whichever order they arrive.
     */
    private final BluetoothGattCallback bluetoothGattCallback = new BluetoothGattCallback() {

        // Outcome of the latest characteristic write, one of the WRITE_STATUS constants.
        private int writeStatus = WRITE_STATUS_NONE;
        // Bytes from the latest characteristic notification; null until one arrives after the last
        // reset.
        private byte[] changedCharacteristicsValue = null;

        // Returns to the idle state so the next request starts with neither half received.
        private void resetLocalWriteValueChangedState() {
            writeStatus = WRITE_STATUS_NONE;
            changedCharacteristicsValue = null;
        }

        // Acts only when the pair is complete or the write failed. Example: a successful write
        // acknowledgement arrives first while the value is still null, so nothing happens; the
        // notification then stores its bytes, the check passes, the state is reset and the bytes
        // go to handleOperationResult. If the notification comes first, it is kept until the
        // acknowledgement arrives. A failed write clears the operation queue without waiting for a
        // value.
        private void checkLocalWriteValueChangedState() {
            Log.i(this, "Checking write status with values: " + writeStatus + " and " + changedCharacteristicsValue);
            // Local copies are taken so the values tested are the same ones passed on after the
            // reset.
            int status = writeStatus;
            byte[] value = changedCharacteristicsValue;
            if (status == WRITE_STATUS_FAILURE || (status != WRITE_STATUS_NONE && value != null)) {
                // Reset happens before dispatch, so any state set while the result is being
                // handled is not wiped afterwards.
                resetLocalWriteValueChangedState();
                if (status == WRITE_STATUS_SUCCESS) {
                    handleOperationResult(value);
                } else {
                    clearOperationQueue();
                }
            }
        }

        // Last step of the connect handshake, after enableNotificationDescriptor wrote the
        // indication descriptor on the data control point. CONNECTED is published through the
        // scheduler rather than on the Bluetooth thread. A failed write leaves the state
        // CONNECTING, so the connect timer disconnects after 15 seconds.
        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            Log.i(TAG, "onDescriptorWrite. Status: " + status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                setCharacteristicNotification(descriptor.getCharacteristic(), true);
                scheduler.scheduleDirect(() -> setConnectionState(DeviceConnectionState.CONNECTED));
            }
        }

        // Only CONNECTED and DISCONNECTED are acted on; the status argument is logged but does not
        // affect the outcome.
        @Override
        public synchronized void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            Log.i(TAG, "onConnectionStateChange. Status: " + status);
            switch (newState) {
                case BluetoothProfile.STATE_CONNECTED:
                    Log.i(TAG, "gattCallback, STATE_CONNECTED");
                    // Service discovery continues the handshake; the state stays CONNECTING until
                    // the descriptor write completes.
                    gatt.discoverServices();
                    break;
                case BluetoothProfile.STATE_DISCONNECTED:
                    // When the link drops without disconnect() being called, bluetoothGatt stays
                    // set, so the next connect() calls connect() on it instead of opening a new
                    // GATT client.
                    setConnectionState(DeviceConnectionState.DISCONNECTED);
                    Log.e(TAG, "gattCallback, STATE_DISCONNECTED");
                    break;
                default:
                    Log.e(TAG, "gattCallback, STATE_OTHER");
            }
        }

        // Merges the discovered services into the shared list, then starts the security check by
        // reading the security characteristic of the DRS service. If that service is missing, the
        // link is torn down through disconnect().
        @Override
        public synchronized void onServicesDiscovered(BluetoothGatt gatt, int status) {
            List<BluetoothGattService> services = gatt.getServices();
            Log.i(TAG, "onServicesDiscovered" + services.toString());
            for (BluetoothGattService service : services) {
                // Keeps repeated discoveries from adding the same service object twice.
                if (!BluetoothRifleScope.this.services.contains(service)) {
                    BluetoothRifleScope.this.services.add(service);
                }
            }

            BluetoothGattService drsService = DataServiceHelper.getDrsService(BluetoothRifleScope.this.services, deviceIdentifiers.serviceId);
            if (drsService != null) {
                Log.d(TAG, "drs security check started. Reading security characteristics");

                BluetoothGattCharacteristic characteristic = drsService.getCharacteristic(deviceIdentifiers.securityInformationCharacteristicsId);
                // The read result arrives in onCharacteristicRead and is routed to
                // checkSecurityCharacteristicAndSetConnectionState.
                bluetoothGatt.readCharacteristic(characteristic);
            } else {
                Log.e(TAG, "drs security check, failed. disconnecting. unable to retrieve drs service");
                disconnect();
            }
        }

        // Shared body of both onCharacteristicRead overloads, dispatching by UUID. The security
        // characteristic continues the handshake. Sensor value and firmware revision reads are
        // replies to queued operations and go to handleOperationResult. A successful read of any
        // other UUID is only logged, and any non-success status clears the whole operation queue.
        private void internalOnCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
            switch (status) {
                case BluetoothGatt.GATT_SUCCESS:
                    Log.d(TAG, "successfully read characteristic " + characteristic.getUuid().toString());
                    if (characteristic.getUuid().equals(deviceIdentifiers.securityInformationCharacteristicsId)) {
                        checkSecurityCharacteristicAndSetConnectionState(characteristic);
                    } else if (characteristic.getUuid().equals(deviceIdentifiers.sensorValuesCharacteristicsId)) {
                        handleOperationResult(value);
                    } else if (characteristic.getUuid().equals(Official.INSTANCE.getDEVICE_INFORMATION_FIRMWARE_REVISION_STRING_CHARACTERISTICS_UUID())) {
                        handleOperationResult(value);
                    }
                    break;
                default:
                    clearOperationQueue();
                    break;
            }
        }

        // Deprecated overload, acted on only below API 33. On API 33 and later the value-carrying
        // overload calls this one through super, so the version guard keeps a read from being
        // handled twice.
        @Override
        public synchronized void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            Log.i(TAG, String.format("onCharacteristicRead: %s. Status %s", characteristic.getUuid().toString(), status));

            // Below API 33 the read bytes are stored on the characteristic object itself.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) internalOnCharacteristicRead(bluetoothGatt, characteristic, characteristic.getValue(), status);
        }

        // API 33 and later deliver the bytes as an argument; super forwards to the deprecated
        // overload above, which ignores the call on these versions.
        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
            super.onCharacteristicRead(gatt, characteristic, value, status);

            Log.i(TAG, String.format("onCharacteristicRead API 33: %s. Status %s", characteristic.getUuid().toString(), status));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) internalOnCharacteristicRead(bluetoothGatt, characteristic, value, status);
        }

        // Records the write-acknowledgement half of a request and then checks whether the reply is
        // complete.
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);

            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.i(TAG, String.format("onCharacteristicWrite: %s successful.", characteristic.getUuid().toString()));
                writeStatus = WRITE_STATUS_SUCCESS;
                checkLocalWriteValueChangedState();
            } else {
                Log.w(TAG, String.format("onCharacteristicWrite: %s not successful. Status %s", characteristic.getUuid().toString(), status));
                writeStatus = WRITE_STATUS_FAILURE;
                checkLocalWriteValueChangedState();
            }
        }

        // Stores the notified bytes as the reply half. The characteristic is not checked, so a
        // notification from any characteristic with notifications enabled counts as the reply.
        private void internalOnCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
            changedCharacteristicsValue = value;
            checkLocalWriteValueChangedState();
        }

        // Below API 33 the bytes are taken from the characteristic; the version guard keeps the
        // API 33 path, which also reaches this overload through super, from storing them twice.
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            Log.i(TAG, "onCharacteristicChanged " + characteristic.toString());

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) internalOnCharacteristicChanged(gatt, characteristic, characteristic.getValue());
        }

        // API 33 and later pass the notified bytes directly.
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
            super.onCharacteristicChanged(gatt, characteristic, value);
            Log.i(TAG, "onCharacteristicChanged API 33 " + characteristic);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) internalOnCharacteristicChanged(gatt, characteristic, value);
        }
    };

    /**
     * Starts a connection only from DISCONNECTED; calls in any other state are logged and ignored.
     * It reuses an existing GATT object when present and arms a 15 second timeout that disconnects
     * if the handshake has not moved past CONNECTING. It also subscribes to the adapter state so
     * that leaving READY tears the link down. Exceptions are logged and swallowed, leaving
     * whatever state had been set so far.
     */
    @Override
    public synchronized void connect() {
        if (bluetoothDevice != null) {
            try {
                if (deviceConnectionState == DeviceConnectionState.DISCONNECTED) {
                    // The state moves to CONNECTING before the GATT call, so a second connect()
                    // meanwhile sees a non-DISCONNECTED state and is skipped.
                    setConnectionState(DeviceConnectionState.CONNECTING);

                    if (bluetoothGatt != null) {
                        bluetoothGatt.connect();
                    } else {
                        // autoConnect false requests a direct connection attempt; all events go to
                        // bluetoothGattCallback.
                        bluetoothGatt = bluetoothDevice.connectGatt(context, false, bluetoothGattCallback);
                    }

                    // Cancels a timer left from an earlier attempt before replacing it, so an old
                    // timeout cannot fire during the new attempt.
                    connectTimeoutTimer.cancel();

                    connectTimeoutTimer = new Timer();
                    connectTimeoutTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // Runs on the timer thread after 15000 ms and does nothing once the
                            // state has moved on to CONNECTED or DISCONNECTED.
                            if (deviceConnectionState == DeviceConnectionState.CONNECTING && bluetoothGatt != null) {
                                disconnect();
                            }
                        }
                    }, 15_000);

                    // Any adapter state other than READY reported here, for example the adapter
                    // being switched off, disconnects the scope.
                    rxBleStateSubscription = rxBleClient.observeStateChanges().subscribe(state -> {
                        if (state != RxBleClient.State.READY) {
                            Log.w(BluetoothRifleScope.this, "Bluetooth environment is not ready, but " + state + "! Disconnecting rifle scope...");
                            disconnect();
                        }
                    });
                } else {
                    Log.i(TAG, String.format("device already in %s state. Skipping connect call.", deviceConnectionState));
                }
            } catch (Exception e) {
                Log.e(TAG, "unable to connect to the device", e);
            }
        }
    }

    /**
     * Closes and drops the GATT object, stops the timeout and the adapter-state subscription, and
     * ends in DISCONNECTED even when one of those steps throws. Because bluetoothGatt becomes
     * null, the next connect() opens a fresh GATT connection instead of reconnecting the old one.
     */
    @Override
    public void disconnect() {
        try {
            if (bluetoothGatt != null) {
                bluetoothGatt.disconnect();
                // After close the GATT object cannot be used again, which is why the reference is
                // cleared.
                bluetoothGatt.close();
                bluetoothGatt = null;
            }

            connectTimeoutTimer.cancel();

            if (rxBleStateSubscription != null) {
                rxBleStateSubscription.dispose();
            }
        } catch (Exception e) {
            Log.e(TAG, "error while trying to disconnect from device", e);
        }
        setConnectionState(DeviceConnectionState.DISCONNECTED);
    }

    /**
     * Issues one DrsOperation over GATT. It picks the standard device information service for the
     * firmware revision characteristic and the DRS service otherwise. A characteristic with the
     * read property is read; any other gets the operation's request bytes written to it. Replies
     * return through the GATT callback: reads through onCharacteristicRead, writes through the
     * acknowledgement and notification pair.
     */
    @Override
    protected void executeOperation(DrsOperation operation) {
        UUID serviceUuid = operation.getCharacteristicsUuid() == Official.INSTANCE.getDEVICE_INFORMATION_FIRMWARE_REVISION_STRING_CHARACTERISTICS_UUID() ? Official.INSTANCE.getDEVICE_INFORMATION_SERVICE_UUID() : deviceIdentifiers.serviceId;
        BluetoothGattCharacteristic bluetoothGattCharacteristic = DataServiceHelper.getDrsService(services, serviceUuid)
                .getCharacteristic(operation.getCharacteristicsUuid());

        // For a readable characteristic the request bytes are not sent; the read reply itself is
        // the result.
        if (isCharacteristicsClientInitatedReadable(bluetoothGattCharacteristic)) {
            boolean success = bluetoothGatt.readCharacteristic(bluetoothGattCharacteristic);
            Log.i(TAG, String.format("Operation: ReadCharacteristic %s", success ? "succeeded" : "failed"));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33 and later pass the value directly and return a status code instead of a
            // boolean.
            int result = bluetoothGatt.writeCharacteristic(bluetoothGattCharacteristic, operation.getOperationRequest(), BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
            Log.i(TAG, String.format("Operation: WriteCharacteristic %s", result));
        } else {
            //noinspection deprecation
            bluetoothGattCharacteristic.setValue(operation.getOperationRequest());
            //noinspection deprecation
            boolean success = bluetoothGatt.writeCharacteristic(bluetoothGattCharacteristic);
            Log.i(TAG, String.format("Operation: WriteCharacteristic %s", success ? "succeeded" : "failed"));
        }
    }

    /**
     * Blocks the caller until the factory reset operation completes. The response starts with a
     * null status, so when the scope is not CONNECTED, startOperation returns at once and the
     * result is false.
     */
    @Override
    public synchronized boolean performFactoryReset() {
        OperationResponse operationResponse = new OperationResponse(null);
        DrsOperation.OperationCompletionListener<OperationResponse> listener = new DrsOperation.OperationCompletionListener<OperationResponse>() {
            @Override
            public synchronized void onOperationCompleted(OperationResponse result) {
                // A null result keeps the status null, which reads as failure.
                if (result != null) {
                    operationResponse.setStatusCode(result.getStatusCode());
                }

                // notify must be called while holding the same monitor that startOperation waits
                // on, or it throws IllegalMonitorStateException.
                synchronized (operationSetFactoryDataLock) {
                    operationSetFactoryDataLock.notify();
                }
            }
        };
        startOperation(new SetFactoryDrsOperation(listener, deviceIdentifiers.dcpCharacteristicsId), operationSetFactoryDataLock, operationResponse);
        return operationResponse.getStatusCode() == OperationStatusCode.SUCCESS;
    }

    /**
     * Reads the device information and returns the last configuration sync date. The result is
     * null when the scope reports factory settings, has no date, or answers with a status other
     * than SUCCESS or UNKNOWN. A status of UNKNOWN throws CancellationException instead.
     */
    @Override
    public Date getLastSynchronisationDate() {
        DrsInformationResponse operationResponse = new DrsInformationResponse();
        GetInformationDrsOperation.OperationCompletionListener listener = (DrsOperation.OperationCompletionListener<DrsInformationResponse>) result -> {
            operationResponse.setLastSyncDateConfiguration(result.getLastSyncDateConfiguration());
            operationResponse.setStatusCode(result.getStatusCode());
            operationResponse.setFactorySetting(result.isFactorySetting());

            synchronized (operationGetSyncDateLock) {
                operationGetSyncDateLock.notify();
            }
        };
        startOperation(new GetInformationDrsOperation(listener, deviceIdentifiers.dcpCharacteristicsId), operationGetSyncDateLock, operationResponse);
        if (operationResponse.getStatusCode() == OperationStatusCode.SUCCESS) {
            if (!operationResponse.isFactorySetting() && operationResponse.getLastSyncDateConfiguration() != null) {
                return operationResponse.getLastSyncDateConfiguration();
            } else {
                return null;
            }
        } else if (operationResponse.getStatusCode() == OperationStatusCode.UNKNOWN) {
            throw new CancellationException();
        }

        return null;
    }

    /**
     * Writes the sync date together with the ballistic and calculation payloads in one information
     * operation. The status starts as UNKNOWN, so a call skipped because the scope is not
     * CONNECTED returns false.
     */
    @Override
    public boolean transferLastSynchronisationDate(final DateTime date, final byte[] ballisticDataPayload, byte[] calculationDataPayload) {
        OperationResponse operationResponse = new OperationResponse(OperationStatusCode.UNKNOWN);
        SetInformationDrsOperation.OperationCompletionListener listener = result -> {
            operationResponse.setStatusCode(result.getStatusCode());
            synchronized (operationSetSyncDateLock) {
                operationSetSyncDateLock.notify();
            }
        };
        startOperation(new SetInformationDrsOperation(listener, deviceIdentifiers.dcpCharacteristicsId, date, ballisticDataPayload, calculationDataPayload), operationSetSyncDateLock, operationResponse);
        return operationResponse.getStatusCode() == OperationStatusCode.SUCCESS;
    }

    /**
     * For each table, sends an init operation and, if it succeeds, every packet from
     * createTransferPackets in order, each step blocking on operationTransferBallisticLock. A
     * failed init stops the loop, and a packet whose status is not one of the three success codes
     * throws. The catch turns that into false, and no abort operation is sent from here. Example:
     * two tables, the first init and its packets succeed, the second init fails, the loop breaks
     * and the final status check returns false.
     */
    @Override
    public boolean transferBallisticTables(List<BallisticTable> ballisticTables) {
        // Shared across all tables; each init overwrites it, so after the loop it holds the status
        // of the last init that ran. It stays UNKNOWN for a null or empty list or a scope that is
        // not CONNECTED, and the method then returns false.
        OperationResponse configurationResponse = new OperationResponse(OperationStatusCode.UNKNOWN);
        boolean result = true;
        try {
            if (ballisticTables != null && ballisticTables.size() > 0) {
                if (deviceConnectionState == DeviceConnectionState.CONNECTED) {
                    Log.d(TAG, String.format("Starting Transfer of %s ballistic tables", ballisticTables.size()));
                    for (BallisticTable ballisticTable : ballisticTables) {
                        Log.d(TAG, String.format("Starting Transfer of table %s", ballisticTable.getBallisticTableType()));
                        BallisticTableTransferInitDrsOperation initTransferBallisticTableOperation = new BallisticTableTransferInitDrsOperation(
                                result_init -> {
                                    // A null result is recorded as UNKNOWN so the check below
                                    // treats it as failure.
                                    configurationResponse.setStatusCode(result_init != null ? result_init.getStatusCode() : OperationStatusCode.UNKNOWN);
                                    synchronized (operationTransferBallisticLock) {
                                        operationTransferBallisticLock.notify();
                                    }
                                }, deviceIdentifiers.dcpCharacteristicsId, ballisticTable);
                        startOperation(initTransferBallisticTableOperation, operationTransferBallisticLock, configurationResponse);

                        if (configurationResponse.getStatusCode() == OperationStatusCode.SUCCESS) {
                            //Successfully started transfer
                            List<BallisticTableTransferPacket> packets = ballisticTable.createTransferPackets();
                            Log.d(TAG, String.format("Starting Ballistic Table PacketTransfer Operation for %s packets. Process start date: %s",
                                    packets.size(), new Date()));
                            for (BallisticTableTransferPacket packet : packets) {
                                BallisticTableTransferResponse ballisticTableTransferResponse = transferBallisticTablePacket(packet);
                                //Successfully transferred packet
                                if (ballisticTableTransferResponse.getStatusCode() == OperationStatusCode.SUCCESS
                                        || ballisticTableTransferResponse.getStatusCode() == OperationStatusCode.SUCCESS_PACKET_RECEIVED
                                        || ballisticTableTransferResponse.getStatusCode() == OperationStatusCode.SUCCESS_ALL_PACKET_RECEIVED) {
                                    Log.d(TAG, "Succesful transferred packet: " + ballisticTableTransferResponse.toString());
                                } else {
                                    // Leaves both loops at once; the catch below logs it and
                                    // returns false.
                                    throw new Exception("Failure while ballistic table transfer: " + ballisticTableTransferResponse.toString());
                                }
                            }
                        } else {
                            //Failure while start transfer
                            Log.e(TAG, String.format("Error while InitTransferBallistic Operation. Status is %s. Aborting further execution", configurationResponse.toString()));
                            break;
                        }
                    }
                }
            } else {
                Log.w(TAG, "Unable to start transfer ballistic table operation, no tables provided");
            }
        } catch (Exception e) {
            result = false;
            Log.e(TAG, "error while transferring Ballistic Table Data ", e);
        }
        if (configurationResponse.getStatusCode() != OperationStatusCode.SUCCESS) {
            result = false;
        }
        return result;
    }

    /**
     * Sends one packet and waits. The returned response carries the status and the device's count
     * of received packets; it stays UNKNOWN with a count of 0 if the operation did not run or the
     * listener got null.
     */
    private BallisticTableTransferResponse transferBallisticTablePacket(final BallisticTableTransferPacket ballisticTableTransferPacket) {
        BallisticTableTransferResponse ballisticTableTransferResponse = new BallisticTableTransferResponse(OperationStatusCode.UNKNOWN, 0);
        BallisticTableTransferDrsOperation.OperationCompletionListener listener =
                (DrsOperation.OperationCompletionListener<BallisticTableTransferResponse>) result -> {
                    ballisticTableTransferResponse.setStatusCode(result != null ? result.getStatusCode() : OperationStatusCode.UNKNOWN);
                    ballisticTableTransferResponse.setNumberOfReceivedPackets(result != null ? result.getNumberOfReceivedPackets() : 0);
                    synchronized (operationTransferBallisticLock) {
                        operationTransferBallisticLock.notify();
                    }
                };
        startOperation(new BallisticTableTransferDrsOperation(listener, deviceIdentifiers.dcpCharacteristicsId, ballisticTableTransferPacket), operationTransferBallisticLock, ballisticTableTransferResponse);
        return ballisticTableTransferResponse;
    }

    /**
     * Asks the scope to abandon a ballistic table transfer; true only when the scope answers
     * SUCCESS, and false without a request when not CONNECTED.
     */
    @Override
    public boolean abortBallisticTablesTransfer() {
        OperationResponse configurationResponse = new OperationResponse(OperationStatusCode.UNKNOWN);
        BallisticTableTransferAbortOperation.OperationCompletionListener listener =
                result -> {
                    configurationResponse.setStatusCode(result != null ? result.getStatusCode() : OperationStatusCode.UNKNOWN);
                    synchronized (operationTransferBallisticLock) {
                        operationTransferBallisticLock.notify();
                    }
                };
        startOperation(new BallisticTableTransferAbortOperation(listener, deviceIdentifiers.dcpCharacteristicsId), operationTransferBallisticLock, configurationResponse);
        return configurationResponse.getStatusCode() == OperationStatusCode.SUCCESS;
    }

    /**
     * Chooses the wire format from the runtime type of the settings, checking V2 first and then
     * V1. Any other type, including null, is logged and reported as failure.
     */
    @Override
    public boolean transferDeviceSettings(DeviceSettings deviceSettings, MeasurementSystem measurementSystem) {
        if (deviceSettings instanceof DeviceSettings.DeviceSettingsV2) {
            return transferDeviceSettingsV2((DeviceSettings.DeviceSettingsV2) deviceSettings, measurementSystem);
        } else if (deviceSettings instanceof DeviceSettings.DeviceSettingsV1) {
            return transferDeviceSettingsV1((DeviceSettings.DeviceSettingsV1) deviceSettings, measurementSystem);
        } else {
            Log.w(this, "Could transfer device settings of unknown type! " + deviceSettings);
            return false;
        }
    }

    /**
     * Blocks until the V1 configuration write completes; true only when the listener reported
     * SUCCESS.
     */
    private boolean transferDeviceSettingsV1(DeviceSettings.DeviceSettingsV1 deviceSettings, final MeasurementSystem measurementSystem) {
        OperationResponse configurationResponse = new OperationResponse(OperationStatusCode.UNKNOWN);
        DrsOperation.OperationCompletionListener listener = result -> {
            configurationResponse.setStatusCode(result.getStatusCode());
            synchronized (operationSetConfigurationDataLock) {
                operationSetConfigurationDataLock.notify();
            }
        };
        startOperation(new SetConfigurationV1DrsOperation(listener, deviceIdentifiers.dcpCharacteristicsId, deviceSettings, measurementSystem), operationSetConfigurationDataLock, configurationResponse);
        return configurationResponse.getStatusCode() == OperationStatusCode.SUCCESS;
    }

    /**
     * Same flow as the V1 variant, on the same lock, with the V2 operation encoding the settings.
     */
    private boolean transferDeviceSettingsV2(DeviceSettings.DeviceSettingsV2 deviceSettings, final MeasurementSystem measurementSystem) {
        OperationResponse configurationResponse = new OperationResponse(OperationStatusCode.UNKNOWN);
        DrsOperation.OperationCompletionListener listener = result -> {
            configurationResponse.setStatusCode(result.getStatusCode());
            synchronized (operationSetConfigurationDataLock) {
                operationSetConfigurationDataLock.notify();
            }
        };
        startOperation(new SetConfigurationV2DrsOperation(listener, deviceIdentifiers.dcpCharacteristicsId, deviceSettings, measurementSystem), operationSetConfigurationDataLock, configurationResponse);
        return configurationResponse.getStatusCode() == OperationStatusCode.SUCCESS;
    }

    /**
     * Writes the calculation data taken from deviceState; resourceProvider is not used here.
     */
    @Override
    public boolean transferDeviceConfiguration(DeviceState deviceState, ResourceProvider resourceProvider) {
        OperationResponse configurationResponse = new OperationResponse(OperationStatusCode.UNKNOWN);
        SetCalculationDrsOperation.OperationCompletionListener listener = result -> {
            configurationResponse.setStatusCode(result.getStatusCode());
            synchronized (operationSetCalculationDataLock) {
                operationSetCalculationDataLock.notify();
            }
        };
        startOperation(new SetCalculationDrsOperation(listener, deviceIdentifiers.dcpCharacteristicsId, deviceState), operationSetCalculationDataLock, configurationResponse);
        return configurationResponse.getStatusCode() == OperationStatusCode.SUCCESS;
    }

    /**
     * Reads the calculation data. The listener copies each field into the response created here,
     * because that object is what is returned once startOperation wakes up. If the operation did
     * not run, the response is returned as constructed.
     */
    @Override
    public CalculationResponse getDeviceConfiguration() {
        CalculationResponse calculationResponse = new CalculationResponse();
        GetCalculationDrsOperation.OperationCompletionListener listener = (DrsOperation.OperationCompletionListener<CalculationResponse>) result -> {
            calculationResponse.setStatusCode(result.getStatusCode());
            calculationResponse.sightHeight = result.sightHeight;
            calculationResponse.muzzleVelocity = result.muzzleVelocity;
            calculationResponse.bulletWeight = result.bulletWeight;
            calculationResponse.ballisticCoefficient = result.ballisticCoefficient;
            calculationResponse.calculationModel = result.calculationModel;
            calculationResponse.zeroRange = result.zeroRange;
            calculationResponse.seaLevel = result.seaLevel;
            calculationResponse.temperature = result.temperature;
            calculationResponse.humidityPercentage = result.humidityPercentage;
            calculationResponse.ammunitionIndex = result.ammunitionIndex;
            synchronized (operationGetCalculationData) {
                operationGetCalculationData.notify();
            }
        };
        startOperation(new GetCalculationDrsOperation(deviceInfo.getDeviceType(), listener, deviceIdentifiers.dcpCharacteristicsId), operationGetCalculationData, calculationResponse);
        return calculationResponse;
    }

    /**
     * The protocol generation comes from the service UUID resolved at construction, not from a
     * reply of the device.
     */
    @Override
    public ConfigurationResponse getDeviceSettings() {
        if (isCurrentDeviceV2()) {
            return getDeviceSettingsV2();
        } else {
            return getDeviceSettingsV1();
        }
    }

    /**
     * Copies the V1 fields (measurement system, knock-down power, wind force, display duration,
     * stroke and point width) into the returned response.
     */
    private ConfigurationResponse.ConfigurationResponseV1 getDeviceSettingsV1() {
        ConfigurationResponse.ConfigurationResponseV1 configurationResponse = new ConfigurationResponse.ConfigurationResponseV1();
        GetConfigurationV1DrsOperation.OperationCompletionListener listener = (DrsOperation.OperationCompletionListener<ConfigurationResponse.ConfigurationResponseV1>) result -> {
            configurationResponse.setStatusCode(result.getStatusCode());
            configurationResponse.setMeasurementSystem(result.getMeasurementSystem());
            configurationResponse.setKnockDownPower(result.getKnockDownPower());
            configurationResponse.setWindForce(result.getWindForce());
            configurationResponse.setDisplayDuration(result.getDisplayDuration());
            configurationResponse.setStrokeWidth(result.getStrokeWidth());
            configurationResponse.setPointWidth(result.getPointWidth());
            synchronized (operationGetConfigurationData) {
                operationGetConfigurationData.notify();
            }
        };
        startOperation(new GetConfigurationV1DrsOperation(listener, deviceIdentifiers.dcpCharacteristicsId), operationGetConfigurationData, configurationResponse);
        return configurationResponse;
    }

    /**
     * Copies the V2 fields, including the three slots and the wind values, into the returned
     * response.
     */
    private ConfigurationResponse.ConfigurationResponseV2 getDeviceSettingsV2() {
        ConfigurationResponse.ConfigurationResponseV2 configurationResponse = new ConfigurationResponse.ConfigurationResponseV2();
        GetConfigurationV2DrsOperation.OperationCompletionListener listener = (DrsOperation.OperationCompletionListener<ConfigurationResponse.ConfigurationResponseV2>) result -> {
            configurationResponse.setStatusCode(result.getStatusCode());
            configurationResponse.setMeasurementSystem(result.getMeasurementSystem());
            configurationResponse.setDisplayDuration(result.getDisplayDuration());
            configurationResponse.setPointType(result.getPointType());
            configurationResponse.setStrokeWidth(result.getStrokeWidth());
            configurationResponse.setTiltMessage(result.getTiltMessage());
            configurationResponse.setSlot1(result.getSlot1());
            configurationResponse.setSlot2(result.getSlot2());
            configurationResponse.setSlot3(result.getSlot3());
            configurationResponse.setWindForce(result.getWindForce());
            configurationResponse.setWind(result.getWind());
            synchronized (operationGetConfigurationData) {
                operationGetConfigurationData.notify();
            }
        };
        startOperation(new GetConfigurationV2DrsOperation(listener, deviceIdentifiers.dcpCharacteristicsId), operationGetConfigurationData, configurationResponse);
        return configurationResponse;
    }

    /**
     * V1 scopes are never queried; they get a fixed V1 state. For V2 the sensor values
     * characteristic is read, which the read callback routes to handleOperationResult. A failed or
     * skipped read yields an empty V2 state.
     */
    @Override
    public DeviceSensorValuesState getDeviceSensorValues() {
        if (!isCurrentDeviceV2()) {
            return new DeviceSensorValuesState.V1(DeviceSensorValues.SensorValues.INSTANCE);
        }

        SensorValuesResponse sensorValuesResponse = new SensorValuesResponse();
        GetSensorValuesDrsOperation.OperationCompletionListener listener = (DrsOperation.OperationCompletionListener<SensorValuesResponse>) result -> {
            sensorValuesResponse.setStatusCode(result.getStatusCode());
            sensorValuesResponse.batteryLevel = result.batteryLevel;

            synchronized (operationGetSensorValues) {
                operationGetSensorValues.notify();
            }
        };
        startOperation(new GetSensorValuesDrsOperation(listener, deviceIdentifiers.sensorValuesCharacteristicsId), operationGetSensorValues, sensorValuesResponse);
        if (sensorValuesResponse.getStatusCode() == OperationStatusCode.SUCCESS) {
            // The battery level is narrowed to a short and wrapped as a BigDecimal; for example a
            // reported 87 becomes BatteryLevel value 87.
            return new DeviceSensorValuesState.V2(new DeviceSensorValues.SensorValuesV2(BatteryLevel.Companion.value(BigDecimal.valueOf(sensorValuesResponse.batteryLevel.shortValue()))));
        } else {
            return new DeviceSensorValuesState.V2();
        }
    }

    /**
     * Returns null for V1 scopes without sending a request. For V2 it reads the firmware revision
     * characteristic, for which executeOperation selects the standard device information service.
     * If the read never completes, the field of the new FirmwareResponse is returned as
     * constructed.
     */
    @Override
    public String getFirmwareVersion() {
        if (!isCurrentDeviceV2()) {
            return null;
        }

        FirmwareResponse firmwareResponse = new FirmwareResponse();
        GetFirmwareVersionDrsOperation.OperationCompletionListener listener = (DrsOperation.OperationCompletionListener<FirmwareResponse>) (result) -> {
            firmwareResponse.setStatusCode(result.getStatusCode());
            firmwareResponse.firmwareVersion = result.firmwareVersion;
            synchronized (operationGetFirmwareVersion) {
                operationGetFirmwareVersion.notify();
            }
        };
        startOperation(new GetFirmwareVersionDrsOperation(listener, Official.INSTANCE.getDEVICE_INFORMATION_FIRMWARE_REVISION_STRING_CHARACTERISTICS_UUID()), operationGetFirmwareVersion, firmwareResponse);

        return firmwareResponse.firmwareVersion;
    }

    /**
     * The single wait point for every blocking call. The operation is queued while the lock is
     * held, and the listener must take the same lock to notify, so its notify cannot run between
     * addOperation and wait and be lost. There is no timeout: the caller waits until the listener
     * notifies. When the state is not CONNECTED, nothing is queued and the response keeps its
     * initial status. Exceptions, including InterruptedException, are logged and swallowed.
     */
    private void startOperation(DrsOperation operation, Object lock, OperationResponse operationResponse) {
        if (deviceConnectionState == DeviceConnectionState.CONNECTED) {
            try {
                synchronized (lock) {
                    this.addOperation(operation);
                    // wait releases the lock, which lets the listener enter its synchronized block
                    // and call notify.
                    lock.wait();
                    Log.d(TAG, String.format("finished %s Operation.Process end date:%s , result: %s", operation, new Date(), operationResponse.toString()));
                }
            } catch (Exception e) {
                Log.e(TAG, String.format("error while executing %s Operation", operation), e);
            }
        }
    }

    /**
     * Authenticates by comparing the security characteristic's cached value with
     * SECURITY_SERVICE_AUTHENTICATION_VALUE byte for byte. On a match the handshake continues with
     * enableNotificationDescriptor. On a mismatch, a null characteristic or an exception while
     * reading, the state is set to DISCONNECTED.
     */
    private void checkSecurityCharacteristicAndSetConnectionState(BluetoothGattCharacteristic characteristic) {
        boolean authenticated = false;
        try {
            authenticated = characteristic != null && Arrays.equals(SECURITY_SERVICE_AUTHENTICATION_VALUE, characteristic.getValue());
        } catch (Exception e) {
            Log.e(TAG, "error while reading SECURITY_INFORMATION_CHARACTERISTICS_UUID", e);
        }
        if (authenticated) {
            enableNotificationDescriptor();
        } else {
            setConnectionState(DeviceConnectionState.DISCONNECTED);
        }
    }

    /**
     * Enables or disables local delivery of notifications for the characteristic; with no GATT
     * object it only logs.
     */
    public void setCharacteristicNotification(BluetoothGattCharacteristic characteristic, boolean enabled) {
        if (bluetoothGatt == null) {
            Log.w(TAG, "BluetoothAdapter not initialized");
            return;
        }
        bluetoothGatt.setCharacteristicNotification(characteristic, enabled);
    }

    /**
     * Writes ENABLE_INDICATION_VALUE to the client characteristic configuration descriptor of the
     * data control point, so the scope sends its replies as indications that arrive in
     * onCharacteristicChanged. The outcome of the write is reported in onDescriptorWrite, which
     * publishes CONNECTED. A missing service or characteristic throws a NullPointerException that
     * is caught and logged, leaving the state CONNECTING until the timeout.
     */
    private void enableNotificationDescriptor() {
        try {
            Log.d(TAG, "Reading data control point characteristics");
            BluetoothGattService drsService = DataServiceHelper.getDrsService(services, deviceIdentifiers.serviceId);
            BluetoothGattCharacteristic dcpCharacteristic = drsService.getCharacteristic(deviceIdentifiers.dcpCharacteristicsId);
            BluetoothGattDescriptor descriptor = dcpCharacteristic.getDescriptor(DeviceIdentifiers.CLIENT_CHARACTERISTIC_CONFIGURATION_DESCRIPTOR);
            if (descriptor != null && bluetoothGatt != null) {
                Log.d(TAG, "Writing ENABLE_INDICATION_VALUE to CONFIG_DESCRIPTOR on data control point characteristic");
                //noinspection deprecation
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
                // A true return only means the write request was accepted; the write itself
                // completes later in onDescriptorWrite.
                if (bluetoothGatt.writeDescriptor(descriptor)) {
                    Log.d(TAG, "Write descriptor ENABLE_INDICATION_VALUE successful");
                    setCharacteristicNotification(descriptor.getCharacteristic(), true);
                } else {
                    Log.w(TAG, "Write descriptor ENABLE_INDICATION_VALUE failure");
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Error while writing descriptor value", e);
        }
    }

    /**
     * True when the resolved service UUID maps back to DRSv2; every other type is handled as V1.
     */
    private boolean isCurrentDeviceV2() {
        return DeviceIdentifiers.getDeviceTypeForServiceUuid(deviceIdentifiers.serviceId) == DeviceType.DRSv2;
    }

    /**
     * Tests the PROPERTY_READ bit (0x02) in the property mask. Example: properties 0x0A (read and
     * write) give 0x0A & 0x02 = 0x02, so executeOperation reads; properties 0x28 (write and
     * indicate) give 0, so it writes.
     */
    private boolean isCharacteristicsClientInitatedReadable(BluetoothGattCharacteristic characteristic) {
        return (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_READ) == BluetoothGattCharacteristic.PROPERTY_READ;
    }

}
