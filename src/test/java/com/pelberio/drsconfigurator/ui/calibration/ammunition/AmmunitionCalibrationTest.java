/*
 * Drives the ammunition calibration screen end to end under Robolectric. Each test starts the app
 * with a demo scope, requests calibration of the current device and opens
 * CalibrationDetailActivity on the ammunition section, then reaches into its child fragments.
 * Inputs are set directly on views, and conditions on the app state, the views or the started
 * activities are handed to StartedApp.waitFor before anything is asserted. The helpers depend on a
 * set order: startCalibrationAndShowTheAmmunitionSection must run first because it sets the app
 * field that editingCalibration and handloadG1 read, and handloadReadyForCalculation must come
 * before openCalculation.
 */
package com.pelberio.drsconfigurator.ui.calibration.ammunition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelberio.drsconfigurator.ApplicationController;
import com.pelberio.drsconfigurator.NativeBallisticTestRunner;
import com.pelberio.drsconfigurator.R;
import com.pelberio.drsconfigurator.StartedApp;
import com.pelberio.drsconfigurator.application.calibration.CalibrationEvents;
import com.pelberio.drsconfigurator.application.calibration.CalibrationNavigationActions;
import com.pelberio.drsconfigurator.application.calibration.CalibrationSelectorsKt;
import com.pelberio.drsconfigurator.application.root.AppState;
import com.pelberio.drsconfigurator.ui.calibration.ammunition.ballisticCoefficientCalculation.BallisticCoefficientCalculationActivity;
import com.pelberio.drsconfigurator.ui.calibration.overview.detail.CalibrationDetailActivity;
import com.pelberio.shared.business.update.UpdateManager;
import com.pelberio.shared.domain.models.configuration.BallisticCalibrationSection;
import com.pelberio.shared.domain.models.configuration.BallisticCalibrationState;
import com.pelberio.shared.domain.models.configuration.CalculationModel;
import com.pelberio.shared.domain.models.configuration.ammunition.AmmunitionType;
import com.pelberio.shared.domain.models.values.BallisticCoefficient;
import com.pelberio.stubs.dataserver.AmmunitionDataServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.math.BigDecimal;

/** The ammunition section of the calibration as the calibration overview opens it on a phone (CalibrationDetailActivity),
 *  from the app's own start with a demo device made current. */
@RunWith(NativeBallisticTestRunner.class)
@Config(qualifiers = "en-rGB")
public class AmmunitionCalibrationTest {

    /**
     * Null until startCalibrationAndShowTheAmmunitionSection assigns it, so every helper that
     * reads the app state needs that call first.
     */
    private ApplicationController app;

    /**
     * Runs after every test, so the next test's startWithDemoScope starts from a stopped app.
     */
    @After
    public void stopApplication() throws Exception {
        StartedApp.stop();
    }

    /**
     * The section fragment is looked up in the child fragment manager of the detail activity's
     * first fragment, inside container flDetailScreenContainer. The cast throws ClassCastException
     * if a different section fragment sits there.
     */
    private AmmunitionCalibrationFragment startCalibrationAndShowTheAmmunitionSection() throws Exception {
        app = StartedApp.startWithDemoScope();
        app.getEventDispatcher().dispatch(CalibrationEvents.CalibrateCurrentDeviceRequested.INSTANCE);
        // Building the detail activity before an editing calibration exists would give the section
        // nothing to show, so the dispatched request must be reflected in the state first.
        StartedApp.waitFor(() -> editingCalibration() != null);

        Intent showAmmunition = new Intent(RuntimeEnvironment.getApplication(), CalibrationDetailActivity.class)
                .putExtra(CalibrationDetailActivity.EXTRA_DETAIL_NAVIGATION_ACTION,
                        new CalibrationNavigationActions.ShowCalibrationSection(BallisticCalibrationSection.AMMUNITION));
        CalibrationDetailActivity detail = Robolectric.buildActivity(CalibrationDetailActivity.class, showAmmunition).setup().get();
        // Lets pending fragment transactions finish; without it the container lookup below could
        // find no fragment yet.
        StartedApp.idle();
        Fragment section = detail.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager()
                .findFragmentById(R.id.flDetailScreenContainer);
        return (AmmunitionCalibrationFragment) section;
    }

    /**
     * Takes the first state the stream emits; getOrNull gives null while no calibration is being
     * edited, which is what the wait at startup checks.
     */
    private BallisticCalibrationState editingCalibration() {
        AppState state = app.getAppState().blockingFirst();
        return CalibrationSelectorsKt.getEditingCalibration(state).getOrNull();
    }

    /**
     * Each ammunition type's subsection fragment is tagged with the type's toString value; an
     * unknown tag gives a null fragment and a NullPointerException here.
     */
    private static View section(AmmunitionCalibrationFragment fragment, AmmunitionType type) {
        Fragment section = fragment.getChildFragmentManager().findFragmentByTag(type.toString());
        return section.getView();
    }

    /**
     * The input is a composite view whose editable text is its decimalValue child; idling
     * afterwards lets the text listeners push the value into the app state.
     */
    private static void type(View input, String text) {
        ((EditText) input.findViewById(R.id.decimalValue)).setText(text);
        StartedApp.idle();
    }

    /** Handload ammunition with a muzzle velocity and bullet weight; its expert mode button opens the calculation. */
    private View handloadReadyForCalculation(AmmunitionCalibrationFragment fragment) throws Exception {
        // The fragment's secondButton selects handload, which the next line confirms through the
        // active ammunition in the state.
        fragment.getView().findViewById(R.id.secondButton).performClick();
        StartedApp.waitFor(() -> editingCalibration().getActiveAmmunition() == AmmunitionType.HANDLOAD);
        View handload = section(fragment, AmmunitionType.HANDLOAD);
        type(handload.findViewById(R.id.muzzleVelocityInput), "800");
        ((EditText) handload.findViewById(R.id.bulletWeightInput).findViewById(R.id.valueOne)).setText("11");
        // The bullet weight is set without idling, so this wait is what ensures both velocity and
        // weight have reached the state before the expert mode button is used.
        StartedApp.waitFor(() -> handload.findViewById(R.id.expertModeButton).isEnabled());
        return handload;
    }

    /**
     * getNextStartedActivity consumes the started intent, so a second call to this helper sees
     * only the activity started by its own click. The last wait makes sure the calculation state
     * exists before the test types into the activity.
     */
    private BallisticCoefficientCalculationActivity openCalculation(AmmunitionCalibrationFragment fragment, View handload) throws Exception {
        handload.findViewById(R.id.expertModeButton).performClick();
        StartedApp.waitFor(() -> shadowOf(fragment.getActivity()).peekNextStartedActivity() != null);
        Intent started = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(BallisticCoefficientCalculationActivity.class.getName(), started.getComponent().getClassName());
        BallisticCoefficientCalculationActivity calculation =
                Robolectric.buildActivity(BallisticCoefficientCalculationActivity.class, started).setup().get();
        StartedApp.waitFor(() -> app.getAppState().blockingFirst().getBallisticCoefficientCalculation().hasValue());
        return calculation;
    }

    /**
     * Reads the stored G1 coefficient of the handload ammunition from the calibration being
     * edited, not from the view.
     */
    private BallisticCoefficient handloadG1() {
        return editingCalibration().getHandloadAmmunition().getConfiguredValues().getBallisticCoefficients().getG1();
    }

    /**
     * Point one is fixed at 800 and the distance at 100, so only the second velocity varies: 700
     * means a drop of 100 over 100, while 900 means the bullet got faster.
     */
    private static void calculateFromVelocities(BallisticCoefficientCalculationActivity calculation, String pointTwo) {
        type(calculation.findViewById(R.id.velocityPointOneInput), "800");
        type(calculation.findViewById(R.id.velocityPointTwoInput), pointTwo);
        type(calculation.findViewById(R.id.distanceBetweenMeasuringPointsInput), "100");
        shadowOf(calculation).clickMenuItem(R.id.menuConfirmWhite);
    }

    /**
     * Reads back what a composite input shows, from the same decimalValue child that type writes
     * to.
     */
    private static String shownValue(View input) {
        return ((TextView) input.findViewById(R.id.decimalValue)).getText().toString();
    }

    @Test
    public void ballisticCoefficientFromTwoVelocitiesIsShownTakenOverAndItsInputsKept() throws Exception {
        AmmunitionCalibrationFragment fragment = startCalibrationAndShowTheAmmunitionSection();
        View handload = handloadReadyForCalculation(fragment);
        BallisticCoefficient before = handloadG1();

        BallisticCoefficientCalculationActivity calculation = openCalculation(fragment, handload);
        calculateFromVelocities(calculation, "700");
        // The calculation activity finishing is the sign that the computed coefficient was taken
        // over.
        StartedApp.waitFor(calculation::isFinishing);

        BallisticCoefficient computed = handloadG1();
        assertNotEquals(before, computed);
        assertTrue(computed.isValid());
        View shown = handload.findViewById(R.id.ballisticCoefficientInput);
        // BigDecimal compareTo ignores scale, so a shown "0.50" matches a stored 0.5.
        StartedApp.waitFor(() -> new BigDecimal(shownValue(shown)).compareTo(computed.getValue()) == 0);

        BallisticCoefficientCalculationActivity again = openCalculation(fragment, handload);
        // Reopening the calculation must show the earlier second velocity again, proving its
        // inputs were kept.
        StartedApp.waitFor(() -> "700".equals(shownValue(again.findViewById(R.id.velocityPointTwoInput))));
    }

    @Test
    public void secondVelocityAboveTheFirstShowsTheErrorAndTakesNothingOver() throws Exception {
        AmmunitionCalibrationFragment fragment = startCalibrationAndShowTheAmmunitionSection();
        View handload = handloadReadyForCalculation(fragment);
        BallisticCoefficient before = handloadG1();

        BallisticCoefficientCalculationActivity calculation = openCalculation(fragment, handload);
        calculateFromVelocities(calculation, "900");
        // A second velocity of 900 above the first of 800 must raise the velocity points error
        // dialog instead of finishing.
        StartedApp.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());

        TextView error = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.errorText);
        assertEquals(calculation.getString(R.string.PRODUCT_CONFIGURATION_BC_VELOCITY_POINTS_ERROR), error.getText().toString());
        // The activity stays open and the stored G1 coefficient stays as it was, so nothing was
        // taken over.
        assertFalse(calculation.isFinishing());
        assertEquals(before, handloadG1());
    }

    @Test
    public void g7ToggleSwitchesTheCalculationModelAndShowsTheG7Coefficient() throws Exception {
        AmmunitionCalibrationFragment fragment = startCalibrationAndShowTheAmmunitionSection();
        fragment.getView().findViewById(R.id.secondButton).performClick();
        StartedApp.waitFor(() -> editingCalibration().getActiveAmmunition() == AmmunitionType.HANDLOAD);
        View handload = section(fragment, AmmunitionType.HANDLOAD);

        // The secondButton inside the calculation model toggle selects G7; the fragment's own
        // secondButton above chooses the ammunition type.
        handload.findViewById(R.id.calculationModelToggle).findViewById(R.id.secondButton).performClick();
        StartedApp.waitFor(() -> editingCalibration().getCalculationModel() == CalculationModel.G7);

        StartedApp.waitFor(() -> handload.findViewById(R.id.ballisticCoefficientG7Input).getVisibility() == View.VISIBLE);
        // Only one coefficient input is visible at a time: with G7 the G1 input is hidden with
        // GONE.
        assertEquals(View.GONE, handload.findViewById(R.id.ballisticCoefficientInput).getVisibility());
    }

    /**
     * Waits for a row with the given title, clicks it and returns the next started activity, which
     * is null when the click finishes the step instead, as on the bullets list.
     */
    private static Intent choose(SelectAmmunitionActivity step, String name) throws Exception {
        RecyclerView list = step.findViewById(R.id.rvSelectAmmunitionItems);
        StartedApp.waitFor(() -> row(list, name) != null);
        row(list, name).performClick();
        StartedApp.idle();
        return shadowOf(step).getNextStartedActivity();
    }

    /**
     * Scans only the rows currently attached to the RecyclerView, not every adapter item. A null
     * name matches the first attached row, and the returned listItemWrapper is the view that takes
     * the click.
     */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name == null || name.equals(((TextView) row.findViewById(R.id.tvTitle)).getText().toString())) {
                return row.findViewById(R.id.listItemWrapper);
            }
        }
        return null;
    }

    /**
     * Fails fast if the intent targets another activity before building and setting up the next
     * selection step.
     */
    private static SelectAmmunitionActivity open(Intent intent) {
        assertEquals(SelectAmmunitionActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SelectAmmunitionActivity.class, intent).setup().get();
    }

    @Test
    public void selectAmmunitionFindsADatabaseAmmunitionByManufacturerAndProductAndItsG7CoefficientIsCalibrated() throws Exception {
        AmmunitionCalibrationFragment fragment = startCalibrationAndShowTheAmmunitionSection();
        UpdateManager updateManager = app.getUpdateManager();
        // Runs an update so the ammunition database has manufacturers to list; prepareUpdate's
        // second value is what performUpdate takes.
        updateManager.performUpdate(updateManager.prepareUpdate().blockingGet().second).blockingAwait();

        section(fragment, AmmunitionType.DATABASE).findViewById(R.id.ammunitionWrapper).performClick();
        StartedApp.waitFor(() -> shadowOf(fragment.getActivity()).peekNextStartedActivity() != null);
        Intent toManufacturers = shadowOf(fragment.getActivity()).getNextStartedActivity();
        SelectAmmunitionActivity manufacturers = open(toManufacturers);
        Intent toCalibers = choose(manufacturers, "Norma");
        SelectAmmunitionActivity calibers = open(toCalibers);
        Intent toBullets = choose(calibers, "6.5x55 SE");
        SelectAmmunitionActivity bullets = open(toBullets);
        choose(bullets, null);
        assertTrue(bullets.isFinishing());

        // These separately built activities are not linked, so each result is handed back by hand,
        // innermost step first, until the section's activity receives the manufacturer step's
        // result.
        shadowOf(calibers).receiveResult(toBullets, shadowOf(bullets).getResultCode(), shadowOf(bullets).getResultIntent());
        shadowOf(manufacturers).receiveResult(toCalibers, shadowOf(calibers).getResultCode(), shadowOf(calibers).getResultIntent());
        shadowOf(fragment.getActivity()).receiveResult(toManufacturers, shadowOf(manufacturers).getResultCode(), shadowOf(manufacturers).getResultIntent());
        StartedApp.waitFor(() -> editingCalibration().getDatabaseAmmunition().getHasAssignedAmmunition());

        assertEquals(2002, editingCalibration().getDatabaseAmmunition().getAmmunition().getExternalId());
        TextView shown = section(fragment, AmmunitionType.DATABASE).findViewById(R.id.etValue);
        assertTrue(shown.getText().toString().contains("Bondstrike"));

        View database = section(fragment, AmmunitionType.DATABASE);
        database.findViewById(R.id.calculationModelToggle).findViewById(R.id.secondButton).performClick();
        // Switching the database section to G7 must show the G7 coefficient of the chosen
        // ammunition as "0.310".
        StartedApp.waitFor(() -> "0.310".equals(shownValue(database.findViewById(R.id.ballisticCoefficientG7Input))));
        shadowOf(fragment.getActivity()).clickMenuItem(R.id.menuConfirmWhite);
        // The menu confirm and the dispatched confirm event together must lead to the calibration
        // being written to the current device in the repository, which the next wait checks.
        app.getEventDispatcher().dispatch(CalibrationEvents.ConfirmCalibrationRequested.INSTANCE);
        StartedApp.waitFor(() -> app.getPersistenceModule().getDeviceRepository().readCurrent().getCalibration().hasValue());
        BallisticCalibrationState saved = app.getPersistenceModule().getDeviceRepository().readCurrent().getCalibration().get();
        assertEquals(CalculationModel.G7, saved.getCalculationModel());
        // Compared with compareTo, so the stored scale does not matter: "0.310" shown and 0.31
        // stored are equal.
        assertEquals(0, new BigDecimal("0.31").compareTo(saved.getDatabaseAmmunition().getValues().getBallisticCoefficients().getG7().getValue()));
    }

    @Test
    public void aManufacturerListShownAgainAfterAnUpdateShowsOnlyTheUpdatedManufacturers() throws Exception {
        AmmunitionCalibrationFragment fragment = startCalibrationAndShowTheAmmunitionSection();
        UpdateManager updateManager = app.getUpdateManager();
        updateManager.performUpdate(updateManager.prepareUpdate().blockingGet().second).blockingAwait();
        section(fragment, AmmunitionType.DATABASE).findViewById(R.id.ammunitionWrapper).performClick();
        StartedApp.waitFor(() -> shadowOf(fragment.getActivity()).peekNextStartedActivity() != null);
        ActivityController<SelectAmmunitionActivity> manufacturers = Robolectric.buildActivity(SelectAmmunitionActivity.class,
                shadowOf(fragment.getActivity()).getNextStartedActivity()).setup();
        RecyclerView list = manufacturers.get().findViewById(R.id.rvSelectAmmunitionItems);
        // Sako has to be listed after the first update, so its absence later comes from the second
        // update.
        StartedApp.waitFor(() -> row(list, "Sako") != null);

        // the server's update has no Sako ammunition left
        Application context = RuntimeEnvironment.getApplication();
        // The stub server listens on the port of the configured web service endpoint and serves
        // the update file with the configured credentials.
        AmmunitionDataServer server = new AmmunitionDataServer(Uri.parse(context.getString(R.string.webservice_endpoint)).getPort(),
                new File(getClass().getResource("/dataserver/ammunition_update.json").toURI()),
                context.getString(R.string.webservice_username), context.getString(R.string.webservice_password));
        server.start();
        try {
            updateManager.performUpdate(updateManager.prepareUpdate().blockingGet().second).blockingAwait();
        } finally {
            // Stopping in finally frees the port even when the update throws.
            server.stop();
        }
        // Running the activity through stop and restart is how the list gets shown again, as when
        // returning from a manufacturer's calibers.
        manufacturers.pause().stop().restart().start().resume(); // back from the calibers of a manufacturer
        // Three manufacturers are expected from the update data once the adapter has reloaded.
        StartedApp.waitFor(() -> list.getAdapter().getItemCount() == 3);
        StartedApp.idle();
        // After idling all three rows are attached, so row can only miss Sako because it is gone.
        assertEquals(3, list.getChildCount());
        assertNull(row(list, "Sako"));
    }
}
