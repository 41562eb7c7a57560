/*
 * Tests the configured scope's home screen after startWithCalibratedDemoScope has calibrated the
 * demo scope through the app's own calibration events. The first test syncs to the device and
 * captures the ballistic tables through an async task listener. It compares the first table with a
 * direct calculation, checks the stored sync date, and checks that importing from the demo ends in
 * the import error dialog. The second test changes display settings through the home screen's
 * spinner and checkboxes. It then checks that they are held on the current device and that, after
 * a sync, the stored device has the same settings. views() and checkbox() find controls in the
 * view tree by type and visible title.
 */
package com.pelberio.drsconfigurator.ui.home.synchronisation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import at.solvonex.mobile.csslib.async.AsyncTaskKey;
import at.solvonex.mobile.csslib.async.AsyncTaskResult;
import at.solvonex.mobile.csslib.async.SimpleAsyncTaskListener;

import com.pelberio.drsconfigurator.ApplicationController;
import com.pelberio.drsconfigurator.NativeBallisticTestRunner;
import com.pelberio.drsconfigurator.R;
import com.pelberio.drsconfigurator.StartedApp;
import com.pelberio.drsconfigurator.application.calibration.CalibrationEvents;
import com.pelberio.drsconfigurator.application.device.DeviceState;
import com.pelberio.drsconfigurator.business.async.TaskFactory;
import com.pelberio.drsconfigurator.domain.configuration.settings.DeviceSettings;
import com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType;
import com.pelberio.drsconfigurator.domain.configuration.settings.v2.TiltMessage;
import com.pelberio.drsconfigurator.domain.configuration.settings.v2.Wind;
import com.pelberio.drsconfigurator.models.ballistictable.BallisticTableCalculationResult;
import com.pelberio.drsconfigurator.models.ballistictable.BallisticTableType;
import com.pelberio.drsconfigurator.models.ballistictable.ResultCode;
import com.pelberio.drsconfigurator.ui.home.MainActivity;
import com.pelberio.shared.domain.models.configuration.CalculationModel;
import com.pelberio.shared.domain.models.configuration.ammunition.AmmunitionType;
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem;
import com.pelberio.shared.ui.viewComponents.checkbox.TextCheckbox;
import com.pelberio.shared.ui.viewComponents.spinner.ImageTextSpinner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The configured scope's home screen from the app's start, with the calibrated demo scope as the current device. */
@RunWith(NativeBallisticTestRunner.class)
public class SynchronisationTest {

    @After
    public void stopApplication() throws Exception {
        StartedApp.stop();
    }

    /**
     * Package-visible so ReticlePreviewTest can start from the same calibration. Frames are paused
     * before the demo scope starts. The calibration events go between
     * CalibrateCurrentDeviceRequested and ConfirmCalibrationRequested. The bullet weight is given
     * in METRIC and the ballistic coefficient with the G1 model. The method returns only once the
     * current device holds a calibration, so callers can rely on it.
     */
    static ApplicationController startWithCalibratedDemoScope() throws Exception {
        StartedApp.pauseFrames();
        ApplicationController app = StartedApp.startWithDemoScope();

        app.getEventDispatcher().dispatch(CalibrationEvents.CalibrateCurrentDeviceRequested.INSTANCE);
        app.getEventDispatcher().dispatch(new CalibrationEvents.ZeroRangeDistanceChanged(new BigDecimal("150")));
        app.getEventDispatcher().dispatch(new CalibrationEvents.Ammunition.ActiveAmmunitionSelected(AmmunitionType.HANDLOAD));
        app.getEventDispatcher().dispatch(new CalibrationEvents.Ammunition.Handload.BulletWeightChanged(
                new BigDecimal("11.34"), MeasurementSystem.METRIC));
        app.getEventDispatcher().dispatch(new CalibrationEvents.Ammunition.Handload.MuzzleVelocityChanged(new BigDecimal("792")));
        app.getEventDispatcher().dispatch(new CalibrationEvents.Ammunition.Handload.BallisticCoefficientChanged(
                new BigDecimal("0.505"), CalculationModel.G1));
        app.getEventDispatcher().dispatch(CalibrationEvents.ConfirmCalibrationRequested.INSTANCE);
        StartedApp.waitFor(() -> app.getCurrentDeviceProvider().getCurrentDevice().getCalibration().hasValue());
        return app;
    }

    @Test
    public void synchronisingComputesTheTablesFromTheCalibrationAndStoresTheSyncDateAndTheDemoHasNothingToImport() throws Exception {
        ApplicationController app = startWithCalibratedDemoScope();
        // The listener is registered before the home screen exists, so the table task's result
        // can't finish unobserved. AtomicReference carries the result out of the callback
        // whichever thread delivers it.
        AtomicReference<List<BallisticTableCalculationResult>> tables = new AtomicReference<>();
        app.getAsyncTaskManager().registerListener(TaskFactory.TASK_KEY_CALCULATE_BALLISTIC_TABLES,
                new SimpleAsyncTaskListener<List<BallisticTableCalculationResult>>() {
                    @Override
                    public void onFinished(AsyncTaskKey key, AsyncTaskResult<List<BallisticTableCalculationResult>> result) {
                        tables.set(result.getData());
                    }
                });
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartedApp.waitFor(() -> main.findViewById(R.id.btnSyncToDevice) != null);
        // Taken just before the click, so a correct sync date is equal to this time or later.
        Date before = new Date();

        main.findViewById(R.id.btnSyncToDevice).performClick();
        // The stored sync date is the signal that the sync ended. The listener's tables are read
        // only after it appears.
        StartedApp.waitFor(() -> app.getCurrentDeviceProvider().getCurrentDevice().getConfiguration().getLastSynchronizationDate() != null);

        // Six tables are expected. The first must be OK and must match a direct calculation of the
        // MIN table for the same device.
        assertEquals(6, tables.get().size());
        BallisticTableCalculationResult expected = app.getBallisticTableCalculator()
                .calculate(app.getCurrentDeviceProvider().getCurrentDevice(), BallisticTableType.MIN);
        assertEquals(ResultCode.OK, tables.get().get(0).getResultCode());
        assertEquals(expected.getBallisticTable().getDataPoints(), tables.get().get(0).getBallisticTable().getDataPoints());
        Date synced = app.getCurrentDeviceProvider().getCurrentDevice().getConfiguration().getLastSynchronizationDate();
        // assertFalse(before) also accepts a sync date equal to the start time, down to the
        // millisecond.
        assertFalse(synced.before(before));

        // The demo scope is expected to have nothing to import. The latest dialog must show the
        // import error text, and every other dialog shown so far must be closed.
        main.findViewById(R.id.btnImportFromDevice).performClick();
        StartedApp.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.errorText) != null);
        Dialog error = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.ALERT_TEXT_IMPORT_ERROR), ((TextView) error.findViewById(R.id.errorText)).getText().toString());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertTrue(dialog == error || !dialog.isShowing()); // the loading popup closed
        }
    }

    @Test
    public void aChangedV2DisplaySettingIsKeptOnTheDeviceAndSentWithTheNextSync() throws Exception {
        ApplicationController app = startWithCalibratedDemoScope();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        // The spinner is built only once the settings section is laid out, and it is needed before
        // any selection.
        StartedApp.waitFor(() -> !views(root, ImageTextSpinner.class).isEmpty());

        // Selecting position 2 is expected to give PointType.POINT_3. Each checkbox click turns
        // its setting off. The wait uses the tilt message because it is the last change made.
        views(root, ImageTextSpinner.class).get(0).setSelection(2);
        checkbox(root, main.getString(R.string.HOME_SETTINGS_WIND)).performClick();
        checkbox(root, main.getString(R.string.HOME_SETTINGS_TILT_MESSAGE)).performClick();
        StartedApp.waitFor(() -> settings(app.getCurrentDeviceProvider().getCurrentDevice()).getTiltMessage() == TiltMessage.OFF);

        DeviceSettings.DeviceSettingsV2 changed = settings(app.getCurrentDeviceProvider().getCurrentDevice());
        assertEquals(PointType.POINT_3, changed.getPointType());
        assertEquals(Wind.OFF, changed.getWind());
        // The success banner must stay hidden before a sync, so the change alone must not appear
        // as synced.
        assertEquals(View.GONE, main.findViewById(R.id.successWrapper).getVisibility());

        main.findViewById(R.id.btnSyncToDevice).performClick();
        // Reads the repository, not the current device provider, so the checks are made against
        // what was stored.
        StartedApp.waitFor(() -> app.getPersistenceModule().getDeviceRepository().readCurrent().getConfiguration().getLastSynchronizationDate() != null);
        DeviceState synced = app.getPersistenceModule().getDeviceRepository().readCurrent();
        assertEquals(changed, settings(synced));
        // The settings modification time must not be after the sync date, and an equal time
        // passes.
        assertFalse(synced.getConfiguration().getModified().after(synced.getConfiguration().getLastSynchronizationDate()));
    }

    /**
     * The cast assumes the device holds v2 settings, and any other settings type throws
     * ClassCastException.
     */
    private static DeviceSettings.DeviceSettingsV2 settings(DeviceState device) {
        return (DeviceSettings.DeviceSettingsV2) device.getConfiguration().getSettings();
    }

    /**
     * Matches on the displayed title text, so callers pass string resources in the UI language.
     * Returns the inner checkbox view, which takes the click, and throws AssertionError if no
     * title matches.
     */
    private static View checkbox(View root, String title) {
        for (TextCheckbox<?> checkbox : views(root, TextCheckbox.class)) {
            if (title.equals(((TextView) checkbox.findViewById(R.id.title)).getText().toString())) {
                return checkbox.findViewById(R.id.checkbox);
            }
        }
        throw new AssertionError("no checkbox " + title);
    }

    /**
     * Depth-first and pre-order, including view itself, so the results come in layout order and
     * index 0 is the first match on screen. Class<? super T> lets callers pass a raw class such as
     * TextCheckbox.class. The cast is unchecked because isInstance only checks the given class.
     */
    @SuppressWarnings("unchecked")
    static <T extends View> List<T> views(View view, Class<? super T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) {
            found.add((T) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }
}
