/*
 * Runs the app's Bluetooth path under Robolectric against a DrsScope that answers GATT traffic.
 * Setup grants the scan, connect and location permissions, turns on location and the adapter, and
 * names the remote device. It also intercepts the device's GATT connection so that the DrsScope
 * wraps the callback and offers its services, and it seeds one LE scan result built from the
 * scope's advertisement. Each test then works through StartedApp's controller: scanning,
 * connecting, reading values, syncing tables and importing them back, home-screen reactions to a
 * sync and to a dropped link, and a refused request. The connect helper waits for CONNECTED, and
 * StartedApp.stop after each test ends the running app.
 */
package com.pelberio.drsconfigurator.business.bluetooth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import at.solvonex.mobile.csslib.async.AsyncTaskKey;
import at.solvonex.mobile.csslib.async.AsyncTaskResult;
import at.solvonex.mobile.csslib.async.SimpleAsyncTaskListener;
import at.solvonex.mobile.csslib.utils.Optional;

import com.google.common.primitives.Shorts;
import com.pelberio.drsconfigurator.ApplicationController;
import com.pelberio.drsconfigurator.NativeBallisticTestRunner;
import com.pelberio.drsconfigurator.R;
import com.pelberio.drsconfigurator.StartedApp;
import com.pelberio.drsconfigurator.application.contract.rifleScope.DeviceConnectionState;
import com.pelberio.drsconfigurator.application.device.DeviceState;
import com.pelberio.drsconfigurator.application.deviceSettings.DeviceSettingsEvents;
import com.pelberio.drsconfigurator.business.rifleScope.DigitalRifleScope;
import com.pelberio.drsconfigurator.domain.configuration.DeviceConfiguration;
import com.pelberio.drsconfigurator.domain.configuration.DeviceInfo;
import com.pelberio.drsconfigurator.domain.configuration.DeviceSensorValues;
import com.pelberio.drsconfigurator.domain.configuration.DeviceSensorValuesState;
import com.pelberio.drsconfigurator.domain.configuration.DeviceType;
import com.pelberio.drsconfigurator.domain.configuration.sensorValues.BatteryLevel;
import com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType;
import com.pelberio.drsconfigurator.domain.configuration.settings.v2.SlotType;
import com.pelberio.drsconfigurator.domain.configuration.settings.v2.TiltMessage;
import com.pelberio.drsconfigurator.models.ballistictable.BallisticTable;
import com.pelberio.drsconfigurator.models.ballistictable.BallisticTableCalculationResult;
import com.pelberio.drsconfigurator.models.ballistictable.BallisticTableType;
import com.pelberio.drsconfigurator.ui.home.MainActivity;
import com.pelberio.shared.domain.models.configuration.CalculationModel;
import com.pelberio.shared.domain.models.configuration.ammunition.AmmunitionType;
import com.pelberio.shared.domain.models.configuration.ammunition.AmmunitionValues;
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem;
import com.pelberio.shared.domain.models.values.BallisticCoefficient;
import com.pelberio.shared.domain.models.values.BulletWeight;
import com.pelberio.shared.domain.models.values.MuzzleVelocity;
import com.pelberio.stubs.scope.DrsScope;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

/** A real scope's path (RxAndroidBle scanner, BluetoothDeviceProvider, BluetoothRifleScope, the DRS operations) against the stand-in scope. */
@RunWith(NativeBallisticTestRunner.class)
public class BluetoothRifleScopeTest {

    /**
     * The remote device, the scan result, the connection notice, the disconnect and the device
     * info used for connecting all use this one address.
     */
    private static final String ADDRESS = "C4:7F:51:00:12:34";

    /**
     * The 87 and 0x0215 given here come back as the battery level 87 and the firmware "0215"
     * asserted in the sensor test; the object also keeps each table it receives, which the sync
     * and refusal tests read back by table number.
     */
    private final DrsScope standIn = new DrsScope("DRS", 87, 0x0215);
    /**
     * Set only inside the connection interceptor, so it stays null until something connects; the
     * disconnect test calls notifyDisconnection on it only after the home screen shows the scope
     * connected.
     */
    private ShadowBluetoothGatt link;

    @Before
    public void placeTheScopeInRange() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(app.getSystemService(LocationManager.class)).setLocationEnabled(true);
        BluetoothAdapter adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(ADDRESS);
        shadowOf(device).setName("DRS");
        // Runs on each GATT connection: the callback is swapped for standIn's answering wrapper so
        // that requests get replies, and the services are added before notifyConnection so they
        // are present once the connection is reported.
        shadowOf(device).setGattConnectionInterceptor(gatt -> {
            link = shadowOf(gatt);
            link.setGattCallback(standIn.answering(link.getGattCallback()));
            standIn.services().forEach(link::addDiscoverableService);
            link.notifyConnection(ADDRESS);
        });
        // An RSSI of -60 and the current elapsed-realtime timestamp give the scanner a complete
        // result; the advertisement bytes come from standIn.
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(
                new ScanResult(device, ScanRecord.parseFromBytes(standIn.advertisement()), -60, SystemClock.elapsedRealtimeNanos()));
    }

    @After
    public void stopApplication() throws Exception {
        // Stopping the app here lets the next test start its own app with its own current device.
        StartedApp.stop();
    }

    @Test
    public void scanningWithTheRealClientFindsTheScope() {
        // blockingFirst takes the search's first emission, which must carry ADDRESS; only the scan
        // result seeded in setup can supply that address.
        assertTrue(StartedApp.controller().getBluetoothService().searchForDevices(5000).blockingFirst().hasAddress(ADDRESS));
    }

    @Test
    public void theConnectScreensUseCaseConnectsThroughRxAndroidBle() {
        // The five-second timeout turns a connection that never completes into a failure instead
        // of a hang; any emitted value passes.
        assertNotNull(StartedApp.controller().getConnectUseCases().createConnectToBluetoothDeviceUseCase().execute(ADDRESS)
                .timeout(5, TimeUnit.SECONDS).blockingFirst());
    }

    @Test
    public void theConnectedScopeGivesItsBatteryLevelAndFirmwareVersion() throws Exception {
        // A device without changed settings or ammunition is enough here, as only readings are
        // checked.
        DigitalRifleScope scope = connect(newDevice());

        // The expected value wraps the level 87 in the V2 sensor types; equality is checked on the
        // whole state object.
        assertEquals(new DeviceSensorValuesState.V2(new DeviceSensorValues.SensorValuesV2(BatteryLevel.Companion.value(BigDecimal.valueOf(87)))),
                scope.getDeviceSensorValues());
        assertEquals("0215", scope.getFirmwareVersion());
    }

    @Test
    public void theAppsSyncTransfersTheCurrentDevicesTablesAndItsImportRestoresTheDeviceFromTheScope() throws Exception {
        DeviceState device = calibratedDevice();
        // Starting the app with this device as current makes the tasks below calculate tables from
        // its handload values.
        ApplicationController app = StartedApp.startWithCurrent(device);
        DigitalRifleScope scope = connect(device);

        List<BallisticTable> tables = new ArrayList<>();
        // execute().get() blocks until the task ends; getData holds one result per table type.
        for (BallisticTableCalculationResult result : app.getTaskFactory().createCalculateBallisticTablesTask().execute().get().getData()) {
            tables.add(result.getBallisticTable());
        }
        // The sync task must report true before the tables kept by standIn are compared.
        assertTrue(app.getTaskFactory().createSynchronizeWithDigitalRifleScope(tables, scope, MeasurementSystem.METRIC,
                app.getResourceProvider()).execute().get().getData());
        assertEquals(6, tables.size());
        for (BallisticTable table : tables) {
            assertEquals(64, table.getDataPoints().size());
            // Shorts.toArray turns the points into a short[] to compare with what standIn stored
            // under the table's number, so every value must arrive unchanged and in order.
            assertArrayEquals(Shorts.toArray(table.getDataPoints()), standIn.table(table.getBallisticTableType().getTableNumber()));
        }

        // Importing into a fresh newDevice means that the settings and ammunition checked next can
        // only have come from the scope.
        assertTrue(app.getTaskFactory().createUpdateDeviceConfigurationFromRifleScopeTask(scope, newDevice()).execute().get().getData());
        // Polled with waitFor until the current device's settings equal those of the device that
        // was synced, rather than asserted at once.
        StartedApp.waitFor(() -> app.getCurrentDeviceProvider().getCurrentDevice().getConfiguration().getSettings()
                .equals(device.getConfiguration().getSettings()));
        AmmunitionValues sent = device.getCalibration().get().getActiveAmmunitionValues();
        AmmunitionValues imported = app.getCurrentDeviceProvider().getCurrentDevice().getCalibration().get().getActiveAmmunitionValues();
        // compareTo is used instead of equals, because BigDecimal.equals also compares scale, so
        // 11.34 read back as 11.340 would not be equal.
        assertEquals(0, sent.getBulletWeight().get(MeasurementSystem.METRIC).compareTo(imported.getBulletWeight().get(MeasurementSystem.METRIC)));
        assertEquals(0, sent.getMuzzleVelocity().get(MeasurementSystem.METRIC).compareTo(imported.getMuzzleVelocity().get(MeasurementSystem.METRIC)));
        assertEquals(sent.getBallisticCoefficients(), imported.getBallisticCoefficients());
    }

    @Test
    public void aSyncFromTheHomeScreenShowsTheScopesDateAndTheSuccessBoxUntilTheNextChange() throws Exception {
        ApplicationController app = StartedApp.startWithCurrent(calibratedDevice());
        connect(app.getCurrentDeviceProvider().getCurrentDevice());
        StartedApp.pauseFrames();
        // The activity is built after pauseFrames, as in the other home-screen test, and is used
        // only once the sync button can be found.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartedApp.waitFor(() -> main.findViewById(R.id.btnSyncToDevice) != null);
        View success = main.findViewById(R.id.successWrapper);
        AtomicReference<Date> scopesDate = new AtomicReference<>();
        // The listener keeps the date reported under this task key; the wait below takes its
        // arrival as the end of the sync round.
        app.getAsyncTaskManager().registerListener("TASK_KEY_GET_LAST_SYNCHRONISATION_DATE", new SimpleAsyncTaskListener<Date>() {
            @Override
            public void onFinished(AsyncTaskKey key, AsyncTaskResult<Date> result) {
                scopesDate.set(result.getData());
            }
        });

        main.findViewById(R.id.btnSyncToDevice).performClick();
        StartedApp.waitFor(() -> scopesDate.get() != null);
        // idle lets pending UI work run before the visibility and the text are read.
        StartedApp.idle();
        assertEquals(View.VISIBLE, success.getVisibility());
        Date synced = app.getCurrentDeviceProvider().getCurrentDevice().getConfiguration().getLastSynchronizationDate();
        TextView lastSync = main.findViewById(R.id.lastSynchronisationWrapper).findViewById(R.id.tvListItemSmallValue);
        // The label must show the configuration's last synchronization date in the helper's long
        // date-with-time format.
        assertEquals(app.getDatetimeHelper().dateToLongDateWithTimeString(synced), lastSync.getText().toString());

        Thread.sleep(1000); // the scope keeps whole seconds: a change in a later second
        // A settings change after the sync, here the tilt message set to OFF, must hide the
        // success box again.
        app.getEventDispatcher().dispatch(new DeviceSettingsEvents.V2.TiltMessageChanged(TiltMessage.OFF));
        StartedApp.waitFor(() -> success.getVisibility() == View.GONE);
    }

    @Test
    public void whenTheScopeDropsTheConnectionTheHomeScreenShowsItDisconnectedWithItsReconnectButton() throws Exception {
        ApplicationController app = StartedApp.startWithCurrent(calibratedDevice());
        // There is no connect() call here: the screen reaches the connected state through the app
        // started with a current device.
        StartedApp.pauseFrames();
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The null check covers polls that run before the view exists.
        StartedApp.waitFor(() -> first.findViewById(R.id.stateConnected) != null && first.findViewById(R.id.stateConnected).getVisibility() == View.VISIBLE);
        // the home screen opened anew (as the saved devices list and the connect screen do) while the scope is connected
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartedApp.waitFor(() -> main.findViewById(R.id.stateConnected) != null && main.findViewById(R.id.stateConnected).getVisibility() == View.VISIBLE);

        // Dropping the link at the GATT level must reach the second, newer screen as well.
        link.notifyDisconnection(ADDRESS);
        StartedApp.waitFor(() -> main.findViewById(R.id.stateDisconnected).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.stateConnected).getVisibility());
        // isShown is true only when the button and all its ancestors are visible.
        assertTrue(main.findViewById(R.id.searchNewDevices).isShown());
    }

    @Test
    public void aStatusErrorFromTheScopeFailsTheTableTransfer() throws Exception {
        DeviceState device = calibratedDevice();
        DigitalRifleScope scope = connect(device);
        // After refuseNextRequest, standIn refuses a request, and transferBallisticTables must
        // then report false.
        standIn.refuseNextRequest();

        assertFalse(scope.transferBallisticTables(Collections.singletonList(
                StartedApp.controller().getBallisticTableCalculator().calculate(device, BallisticTableType.MIN).getBallisticTable())));
        // A null for MIN's table number shows that standIn stored nothing from the refused
        // transfer.
        assertNull(standIn.table(BallisticTableType.MIN.getTableNumber()));
    }

    /**
     * Gets the scope for the device's info from the provider proxy that the app wires, then polls
     * until the state is CONNECTED instead of assuming that connect() has already finished.
     */
    private static DigitalRifleScope connect(DeviceState device) throws InterruptedException {
        DigitalRifleScope scope = StartedApp.controller().getDeviceProviderProxy().getDigitalRifleScope(device.getConfiguration().getInfo());
        scope.connect();
        StartedApp.waitFor(() -> scope.getConnectionState() == DeviceConnectionState.CONNECTED);
        return scope;
    }

    /**
     * A DRSv2 device at ADDRESS with empty optionals, calibrated in metric with no settings or
     * ammunition changed; it is used for readings and as the import target.
     */
    private static DeviceState newDevice() {
        return new DeviceState(DeviceConfiguration.Companion.createNew(DeviceInfo.Companion.create(false, ADDRESS, "DRS", DeviceType.DRSv2)).getState(),
                Optional.empty(), Optional.empty(), Optional.empty()).calibrate(MeasurementSystem.METRIC);
    }

    /**
     * Adds what the sync sends and the import must restore: point type POINT_3, slot 2 ENERGY, and
     * the same handload values as in the calculator test.
     */
    private static DeviceState calibratedDevice() {
        return newDevice()
                .modifyConfiguration(configuration -> {
                    configuration.updateSettingsV2(settings -> settings.updatePointType(PointType.POINT_3).updateSlot2(SlotType.ENERGY));
                    return Unit.INSTANCE;
                })
                .modifyCalibration(calibration -> {
                    calibration.changeActiveAmmunition(AmmunitionType.HANDLOAD);
                    calibration.updateHandloadAmmunitionValues(values -> values
                            .updateBulletWeight(BulletWeight.Companion.value(new BigDecimal("11.34"), MeasurementSystem.METRIC))
                            .updateMuzzleVelocity(MuzzleVelocity.Companion.value(new BigDecimal("792"), MeasurementSystem.METRIC))
                            .updateBallisticCoefficient(BallisticCoefficient.Companion.value(new BigDecimal("0.505")), CalculationModel.G1));
                    return Unit.INSTANCE;
                });
    }
}
