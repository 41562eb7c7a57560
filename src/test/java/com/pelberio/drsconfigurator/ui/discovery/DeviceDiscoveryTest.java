/*
 * Tests the discovery and connect screens through the real application. Each test reaches it
 * through StartedApp.controller, builds activities with Robolectric from the intents the app
 * recorded, and waits on asynchronous results with StartedApp.waitFor. Scan permissions are
 * granted before each test and the controller is cleared after it, so every test begins with a new
 * application. startConnectForDemoButton goes from the welcome screen through discovery and its
 * demo button to a built ConnectActivity, which the name tests fill in through enterName. The
 * other tests build the discovery screen directly with Bluetooth off, or with location
 * unavailable, and check its error rows.
 */
package com.pelberio.drsconfigurator.ui.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import at.solvonex.mobile.csslib.utils.Optional;

import com.google.android.gms.common.api.ApiException;
import com.pelberio.drsconfigurator.ApplicationController;
import com.pelberio.drsconfigurator.NativeBallisticTestRunner;
import com.pelberio.drsconfigurator.R;
import com.pelberio.drsconfigurator.StartedApp;
import com.pelberio.drsconfigurator.application.device.DeviceState;
import com.pelberio.drsconfigurator.domain.configuration.DeviceConfiguration;
import com.pelberio.drsconfigurator.domain.configuration.DeviceInfo;
import com.pelberio.drsconfigurator.domain.configuration.DeviceType;
import com.pelberio.drsconfigurator.ui.calibration.overview.CalibrationOverviewActivity;
import com.pelberio.drsconfigurator.ui.connect.ConnectActivity;
import com.pelberio.drsconfigurator.ui.home.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.observers.TestObserver;

/** Discovery and connect screens as the app starts them from the welcome screen's scan button. */
@RunWith(NativeBallisticTestRunner.class)
public class DeviceDiscoveryTest {

    @Before
    public void grantScanPermissions() {
        // Runs before each test, so any screen a test builds sees the scan permissions as held.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(StartedApp.controller().getPermissionProvider().getScan());
    }

    @After
    public void stopApplication() throws Exception {
        StartedApp.stop();
    }

    private static RecyclerView startDiscovery(DeviceDiscoveryActivity discovery) throws Exception {
        RecyclerView devices = discovery.findViewById(R.id.rvBluetoothDevices);
        // Returns only once the list has exactly two children; the callers search those children
        // for the title, error row and demo button.
        StartedApp.waitFor(() -> devices.getChildCount() == 2);
        return devices;
    }

    /** From the app's start: the welcome screen's scan button, then the discovery screen's demo button. */
    private static ConnectActivity startConnectForDemoButton() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartedApp.waitFor(() -> main.findViewById(R.id.btWelcomeScreenNewConfiguration) != null);
        // performClick runs the button's listener directly, with no touch dispatch.
        main.findViewById(R.id.btWelcomeScreenNewConfiguration).performClick();
        DeviceDiscoveryActivity discovery = Robolectric.buildActivity(DeviceDiscoveryActivity.class,
                StartedApp.startedScreen(main, DeviceDiscoveryActivity.class)).setup().get();

        startDiscovery(discovery).findViewById(R.id.startDemoModeButton).performClick();
        Intent connect = StartedApp.startedScreen(discovery, ConnectActivity.class);
        // The demo device must reach the connect screen as a serialized DeviceInfo extra of type
        // DEMO with the demo address.
        DeviceInfo demo = (DeviceInfo) connect.getSerializableExtra(ConnectActivity.EXTRA_DEVICE_INFO);
        assertEquals(DeviceType.DEMO, demo.getDeviceType());
        assertEquals("00:00:00:00:00:00", demo.getAddress());
        // Built from the same intent, so the activity reads that extra.
        return Robolectric.buildActivity(ConnectActivity.class, connect).setup().get();
    }

    private static void enterName(ConnectActivity connect, String name) {
        ((EditText) connect.findViewById(R.id.vwName).findViewById(R.id.tvListItemSmallValue)).setText(name);
        StartedApp.idle();
    }

    private static void assertErrorRowsAndDemoButton(DeviceDiscoveryActivity discovery) throws Exception {
        RecyclerView devices = startDiscovery(discovery);
        // Both callers expect the Bluetooth-disabled title, including the test that turns
        // Bluetooth on, so the same rows also stand for the failed location check.
        assertEquals(discovery.getString(R.string.DISCOVERY_BLUETOOTH_DISABLED_TITLE),
                ((TextView) devices.findViewById(R.id.tvFoundDevicesTitle)).getText().toString());
        assertEquals(View.VISIBLE, devices.findViewById(R.id.llError).getVisibility());
        assertEquals(discovery.getString(R.string.DEMO_MODE_BUTTON_TEXT),
                ((TextView) devices.findViewById(R.id.startDemoModeButton)).getText().toString());
    }

    @Test
    public void withBluetoothOffTheErrorRowsAndTheDemoButtonShow() throws Exception {
        // Nothing here enables the adapter, so the discovery screen finds Bluetooth off.
        assertErrorRowsAndDemoButton(Robolectric.buildActivity(DeviceDiscoveryActivity.class).setup().get());
    }

    @Test
    public void withoutPlayServicesTheLocationCheckFailsAndTheErrorRowsAndTheDemoButtonShow() throws Exception {
        ApplicationController app = StartedApp.controller();
        // With Bluetooth on and location off, the screen's checks go on to the location settings.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);

        assertErrorRowsAndDemoButton(Robolectric.buildActivity(DeviceDiscoveryActivity.class).setup().get());

        // The same location settings check is run again directly; test() subscribes a TestObserver
        // to it.
        TestObserver<?> check = app.getGoogleLocationSettings()
                .checkLocationSettings(app.getGoogleLocation().getLocationRequest()).test();
        // The check finishes after this call returns, so the test waits for exactly one error and
        // then requires it to be an ApiException.
        StartedApp.waitFor(() -> check.errorCount() == 1);
        check.assertError(ApiException.class);
    }

    @Test
    public void demoButtonNameAndConnectStoreTheDemoScopeAndGoOnToTheCalibration() throws Exception {
        ApplicationController app = StartedApp.controller();
        ConnectActivity connect = startConnectForDemoButton();
        enterName(connect, "My demo scope");
        // The name is typed before the tap, and the connect button stores the device under that
        // name.
        connect.findViewById(R.id.btnConnect).performClick();

        // A start of the calibration overview shows that connecting finished; its intent is not
        // used further.
        StartedApp.startedScreen(connect, CalibrationOverviewActivity.class);
        // Looking up the typed name must return the demo info with its type and address unchanged.
        DeviceInfo saved = app.getPersistenceModule().getDeviceInfoRepository().readForName("My demo scope");
        assertEquals(DeviceType.DEMO, saved.getDeviceType());
        assertEquals("00:00:00:00:00:00", saved.getAddress());
        // blockingFirst reads the current app state; the calibrating device's info must equal the
        // saved one, so connecting both stores the device and selects it.
        assertEquals(saved, app.getAppState().blockingFirst().getCalibratingDevice().get().getConfiguration().getInfo());
    }

    @Test
    public void anEmptyNameIsRefusedWithItsMessage() throws Exception {
        ConnectActivity connect = startConnectForDemoButton();
        // A single space counts as an empty name: the message shows and connect is disabled
        // without any tap.
        enterName(connect, " ");

        TextView error = connect.findViewById(R.id.vwName).findViewById(R.id.valueValidationError);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(connect.getString(R.string.TEXTVALIDATOR_ERROR_STRING), error.getText().toString());
        assertFalse(connect.findViewById(R.id.btnConnect).isEnabled());
    }

    @Test
    public void aNameAlreadyInUseIsRefusedWithItsMessage() throws Exception {
        ApplicationController app = StartedApp.controller();
        ConnectActivity connect = startConnectForDemoButton();
        DeviceConfiguration saved = DeviceConfiguration.Companion.createNew(
                DeviceInfo.Companion.create(false, "00:11:22:33:44:55", "DRS 1", DeviceType.DRSv2));
        // Saved after the connect screen is built, so the name check must read the repository at
        // the time of the tap.
        app.getPersistenceModule().getDeviceRepository()
                .save(new DeviceState(saved.getState(), Optional.empty(), Optional.empty(), Optional.empty()), false);
        enterName(connect, "DRS 1");
        connect.findViewById(R.id.btnConnect).performClick();

        TextView error = connect.findViewById(R.id.tvError);
        // The error appears asynchronously after the click, so the test waits for llError before
        // reading tvError.
        StartedApp.waitFor(() -> connect.findViewById(R.id.llError).getVisibility() == View.VISIBLE);
        assertEquals(connect.getString(R.string.NAME_ALREADY_IN_USE), error.getText().toString());
        // Only the earlier device is stored: the refused connect added no device info of its own.
        assertEquals(1, app.getPersistenceModule().getDeviceInfoRepository().readAll().size());
    }
}
