/*
 * Walks the calibration screens as a user reaches them from the home screen. MainActivity's
 * summary edit button opens CalibrationOverviewActivity, whose list rows open each section in
 * CalibrationDetailActivity on a phone, or beside the list on a tablet. The @Before method gives
 * every test a fresh app with the demo scope. It also reads the measurement system once, so values
 * read back with get(measurementSystem) are in the units that were typed. Activities are built by
 * hand from the intents their parents started. Results are checked in the editing calibration or
 * in the device repository's current device.
 */
package com.pelberio.drsconfigurator.ui.calibration.overview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelberio.drsconfigurator.ApplicationController;
import com.pelberio.drsconfigurator.NativeBallisticTestRunner;
import com.pelberio.drsconfigurator.R;
import com.pelberio.drsconfigurator.StartedApp;
import com.pelberio.drsconfigurator.application.calibration.CalibrationEvents;
import com.pelberio.drsconfigurator.application.calibration.CalibrationSelectorsKt;
import com.pelberio.drsconfigurator.ui.calibration.ammunition.SelectAmmunitionActivity;
import com.pelberio.drsconfigurator.ui.calibration.overview.detail.CalibrationDetailActivity;
import com.pelberio.drsconfigurator.ui.calibration.sightHeight.SightHeightCalibrationFragment;
import com.pelberio.drsconfigurator.ui.home.MainActivity;
import com.pelberio.shared.business.update.UpdateManager;
import com.pelberio.shared.domain.models.configuration.BallisticCalibrationState;
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem;
import com.pelberio.shared.ui.configuration.ammunition.SelectAmmunitionActivityContract;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;

/** The calibration screens from the home screen's calibration summary (its edit button), with the demo scope as the current device. */
@RunWith(NativeBallisticTestRunner.class)
@Config(qualifiers = "en-rGB")
public class CalibrationOverviewTest {

    /**
     * Adapter positions of the overview's rvNavigationItems rows; openSection clicks the row at
     * the given position, so these must follow the adapter's order.
     */
    private static final int SIGHT_HEIGHT = 0;
    private static final int AMMUNITION = 1;
    private static final int EXTERNAL_CONDITIONS = 2;
    private static final int ZERO_RANGE_DISTANCE = 3;
    private static final int SAVE = 4;

    private ApplicationController app;
    /**
     * The stored and edited values are read in this system so that "150" or "6.5" compare against
     * what was typed.
     */
    private MeasurementSystem measurementSystem;

    @Before
    public void startWithTheDemoScope() throws Exception {
        app = StartedApp.startWithDemoScope();
        measurementSystem = app.getUserSettingsManager().getCurrentMeasurementSystem();
    }

    @After
    public void stopApplication() throws Exception {
        StartedApp.stop();
    }

    private static void idle() {
        StartedApp.idle();
    }

    /**
     * Takes the next started intent, so it is consumed, asserts its target class, builds the
     * activity and idles. If nothing was started, the intent is null and the check throws.
     */
    private static Activity start(Activity from, Class<? extends Activity> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        Activity started = Robolectric.buildActivity(expected, intent).setup().get();
        idle();
        return started;
    }

    private CalibrationOverviewActivity openOverviewFromTheSummary() throws Exception {
        StartedApp.pauseFrames();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the home screen has laid out the summary's edit button before clearing and
        // clicking.
        StartedApp.waitFor(() -> home.findViewById(R.id.calibrationSummaryEditButton) != null);
        shadowOf(home).clearNextStartedActivities(); // the tutorial on the first start
        home.findViewById(R.id.calibrationSummaryEditButton).performClick();
        return (CalibrationOverviewActivity) start(home, CalibrationOverviewActivity.class);
    }

    /**
     * Waits for the row at the position to be bound, clicks it and expects a
     * CalibrationDetailActivity to be started, which is the phone layout.
     */
    private static Activity openSection(Activity overview, int position) throws Exception {
        RecyclerView items = overview.findViewById(R.id.rvNavigationItems);
        StartedApp.waitFor(() -> items.findViewHolderForAdapterPosition(position) != null);
        items.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
        return start(overview, CalibrationDetailActivity.class);
    }

    /**
     * Types into the decimalValue field nested in the input with the given id, then idles so
     * validation and the app state catch up.
     */
    private static void enter(Activity section, int inputId, String value) {
        ((EditText) section.findViewById(inputId).findViewById(R.id.decimalValue)).setText(value);
        idle();
    }

    /**
     * Reads the visibility of the toolbar's confirm item; the tests use it to tell whether the
     * entered value is accepted.
     */
    private static boolean confirmShown(Activity section) {
        return ((Toolbar) section.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menuConfirmWhite).isVisible();
    }

    /**
     * Uses get() rather than getOrNull, so it throws if no calibration is being edited.
     */
    private BallisticCalibrationState editingCalibration() {
        return CalibrationSelectorsKt.getEditingCalibration(app.getAppState().blockingFirst()).get();
    }

    @Test
    public void aDatabaseAmmunitionZeroRangeAndSightHeightConfirmedAreStoredOnTheCurrentDevice() throws Exception {
        UpdateManager updateManager = app.getUpdateManager();
        // The update is run before the overview opens so that ammunition id 2002 can be resolved
        // when it is selected.
        updateManager.performUpdate(updateManager.prepareUpdate().blockingGet().second).blockingAwait();
        Activity overview = openOverviewFromTheSummary();

        Activity ammunition = openSection(overview, AMMUNITION);
        ammunition.findViewById(R.id.ammunitionWrapper).performClick();
        idle();
        Intent selection = shadowOf(ammunition).getNextStartedActivity();
        assertEquals(SelectAmmunitionActivity.class.getName(), selection.getComponent().getClassName());
        // Instead of walking the selection screens, the selection's result is delivered directly
        // with the finished code and the ammunition id as extra.
        shadowOf(ammunition).receiveResult(selection, SelectAmmunitionActivityContract.RESULT_CODE_AMMUNITION_SELECTION_FINISHED,
                new Intent().putExtra("EXTRA_AMMUNITION_ID", 2002));
        StartedApp.waitFor(() -> editingCalibration().getDatabaseAmmunition().getHasAssignedAmmunition());
        // Confirming a section closes its detail screen; the calibration itself is only stored by
        // the save row later.
        shadowOf(ammunition).clickMenuItem(R.id.menuConfirmWhite);
        idle();

        Activity zeroRange = openSection(overview, ZERO_RANGE_DISTANCE);
        enter(zeroRange, R.id.zeroRangeDistanceInput, "150");
        shadowOf(zeroRange).clickMenuItem(R.id.menuConfirmWhite);
        idle();

        Activity sightHeight = openSection(overview, SIGHT_HEIGHT);
        enter(sightHeight, R.id.sightHeightInput, "6.5");
        shadowOf(sightHeight).clickMenuItem(R.id.menuConfirmWhite);
        idle();
        // The sight height section finishing shows that 6.5 was accepted and confirmed.
        assertTrue(sightHeight.isFinishing());

        RecyclerView items = overview.findViewById(R.id.rvNavigationItems);
        // Waits for the save row's button to become visible once the three sections are confirmed,
        // then clicks it.
        StartedApp.waitFor(() -> items.findViewHolderForAdapterPosition(SAVE).itemView.findViewById(R.id.button).getVisibility() == View.VISIBLE);
        items.findViewHolderForAdapterPosition(SAVE).itemView.findViewById(R.id.button).performClick();
        StartedApp.waitFor(() -> app.getPersistenceModule().getDeviceRepository().readCurrent().getCalibration().hasValue());

        // After saving, the overview finishes. The stored calibration holds ammunition 2002, a
        // zero range of 150 and a sight height of 6.5.
        assertTrue(overview.isFinishing());
        BallisticCalibrationState saved = app.getPersistenceModule().getDeviceRepository().readCurrent().getCalibration().get();
        assertEquals(2002, saved.getDatabaseAmmunition().getAmmunition().getExternalId());
        assertEquals(0, new BigDecimal("150").compareTo(saved.getConfiguredZeroRangeDistance().get(measurementSystem)));
        assertEquals(0, new BigDecimal("6.5").compareTo(saved.getSightHeight().get(measurementSystem)));
        // The current device provider must serve the same calibration that was stored, matched by
        // id.
        assertEquals(saved.getId(), app.getCurrentDeviceProvider().getCurrentDevice().getCalibration().get().getId());
    }

    @Test
    @Config(qualifiers = "+sw720dp")
    public void onATabletASectionOpensBesideTheOverview() throws Exception {
        CalibrationOverviewActivity overview = openOverviewFromTheSummary();
        RecyclerView items = overview.findViewById(R.id.rvNavigationItems);
        StartedApp.waitFor(() -> items.findViewHolderForAdapterPosition(SIGHT_HEIGHT) != null);
        // On a screen of at least 720dp width, clicking the sight height row is expected to show
        // the section inside the overview instead of starting CalibrationDetailActivity.
        items.findViewHolderForAdapterPosition(SIGHT_HEIGHT).itemView.performClick();
        idle();

        Intent started = shadowOf(overview).getNextStartedActivity(); // or the home screen's connection asking for its permission
        assertTrue(started == null || started.getComponent() == null);
        // The section is looked for as a child of the overview fragment, in its
        // detailFragmentContainer.
        Fragment overviewFragment = overview.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        assertTrue(overviewFragment.getChildFragmentManager().findFragmentById(R.id.detailFragmentContainer)
                instanceof SightHeightCalibrationFragment);
    }

    @Test
    public void aTemperatureOutOfRangeShowsItsValidationMessageAndIsNotStored() throws Exception {
        Activity overview = openOverviewFromTheSummary();
        Activity conditions = openSection(overview, EXTERNAL_CONDITIONS);

        // 60 lies above the allowed upper bound of 50.
        enter(conditions, R.id.temperatureInput, "60");

        TextView error = conditions.findViewById(R.id.temperatureInput).findViewById(R.id.error);
        assertEquals(View.VISIBLE, error.getVisibility());
        // The expected message is built from the string resource by filling its two %s
        // placeholders in order with -20 and 50.
        assertEquals(conditions.getString(R.string.VALIDATOR_VALUE_MUST_BE_BETWEEN).replaceFirst("%s", "-20").replaceFirst("%s", "50"),
                error.getText().toString());
        // While the value is invalid, the confirm item stays hidden.
        assertFalse(confirmShown(conditions));

        shadowOf(conditions).clickMenuItem(android.R.id.home); // the toolbar's up arrow, as the back key
        idle();
        assertTrue(conditions.isFinishing());
        // The editing calibration still holds a temperature of 15, so the invalid 60 never reached
        // it.
        assertEquals(0, new BigDecimal("15").compareTo(editingCalibration().getExternalConditions().getTemperature().get(measurementSystem)));
    }

    @Test
    public void discardingLeavesTheDevicesCalibrationUnchanged() throws Exception {
        // A calibration with a sight height of 6.5 is stored first through events alone, and the
        // wait holds until the device repository has it.
        app.getEventDispatcher().dispatch(CalibrationEvents.CalibrateCurrentDeviceRequested.INSTANCE);
        app.getEventDispatcher().dispatch(new CalibrationEvents.SightHeightChanged(new BigDecimal("6.5")));
        app.getEventDispatcher().dispatch(CalibrationEvents.ConfirmCalibrationRequested.INSTANCE);
        StartedApp.waitFor(() -> app.getPersistenceModule().getDeviceRepository().readCurrent().getCalibration().hasValue());

        Activity overview = openOverviewFromTheSummary();
        Activity sightHeight = openSection(overview, SIGHT_HEIGHT);
        // The section is edited to 8 and confirmed, but the overview is then left with the up
        // arrow instead of the save row.
        enter(sightHeight, R.id.sightHeightInput, "8");
        assertTrue(confirmShown(sightHeight));
        shadowOf(sightHeight).clickMenuItem(R.id.menuConfirmWhite);
        idle();
        assertTrue(sightHeight.isFinishing());

        shadowOf(overview).clickMenuItem(android.R.id.home);
        idle();

        assertTrue(overview.isFinishing());
        // Both the stored calibration and the current device's calibration still have 6.5, so
        // leaving without saving discards the confirmed 8.
        BallisticCalibrationState saved = app.getPersistenceModule().getDeviceRepository().readCurrent().getCalibration().get();
        assertEquals(0, new BigDecimal("6.5").compareTo(saved.getSightHeight().get(measurementSystem)));
        assertEquals(0, new BigDecimal("6.5").compareTo(
                app.getCurrentDeviceProvider().getCurrentDevice().getCalibration().get().getSightHeight().get(measurementSystem)));
    }
}
