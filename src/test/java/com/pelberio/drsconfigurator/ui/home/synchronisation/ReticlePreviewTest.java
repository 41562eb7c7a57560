/*
 * Starts the app with the calibrated demo scope set up in SynchronisationTest and opens the home
 * screen. It then reads the reticle preview lines from the app state and checks that every line
 * lies at or beyond the calibrated zero range, both after the first calibration and after a
 * recalibration to a new zero range. lines() returns null until the state holds a successful
 * calculation, so the waits also use it as a sign that the preview is ready. The reticle view's
 * text labels are checked to show the first line's distance in yards.
 */
package com.pelberio.drsconfigurator.ui.home.synchronisation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import at.solvonex.mobile.csslib.utils.Optional;

import com.pelberio.drsconfigurator.ApplicationController;
import com.pelberio.drsconfigurator.NativeBallisticTestRunner;
import com.pelberio.drsconfigurator.R;
import com.pelberio.drsconfigurator.StartedApp;
import com.pelberio.drsconfigurator.application.calibration.CalibrationEvents;
import com.pelberio.drsconfigurator.domain.calculation.ReticlePreviewCalculationItem;
import com.pelberio.drsconfigurator.domain.calculation.ReticlePreviewCalculationResult;
import com.pelberio.drsconfigurator.ui.home.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.math.BigDecimal;
import java.util.List;

/** The reticle preview on the configured scope's home screen, with the calibrated demo scope. */
@RunWith(NativeBallisticTestRunner.class)
public class ReticlePreviewTest {

    @After
    public void stopApplication() throws Exception {
        StartedApp.stop();
    }

    @Test
    public void theLinesFollowTheZeroRangeAndChangeWithIt() throws Exception {
        ApplicationController app = SynchronisationTest.startWithCalibratedDemoScope();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The view can be missing right after setup, so the test waits for it before casting and
        // reading it.
        StartedApp.waitFor(() -> main.findViewById(R.id.maximumCorrectableDistance) != null);
        TextView maximum = main.findViewById(R.id.maximumCorrectableDistance);
        // An empty maximum distance or a null line list means the calculation has not yet reached
        // both the UI and the state.
        StartedApp.waitFor(() -> maximum.getText().length() > 0 && lines(app) != null);
        assertEquals(View.VISIBLE, main.findViewById(R.id.reticleViewV2).getVisibility());
        assertLinesBeyondZeroRange(app);
        ViewGroup reticle = main.findViewById(R.id.reticleViewV2); // imperial (en-US): the distance label shows the first line in yards
        // Builds the label text from the rounded first distance. For example, 149.6 becomes 150
        // and the label reads "150 yd". Math.round of a double yields a long, so no decimals
        // appear.
        String firstLine = Math.round(lines(app).get(0).getDistance()) + " yd";
        StartedApp.waitFor(() -> shows(reticle, firstLine));
        String maximumBefore = maximum.getText().toString();

        // The same three events as the first calibration are used, but only the zero range
        // changes. A changed maximum distance text is taken as the sign that the new calculation
        // reached the screen.
        app.getEventDispatcher().dispatch(CalibrationEvents.CalibrateCurrentDeviceRequested.INSTANCE);
        app.getEventDispatcher().dispatch(new CalibrationEvents.ZeroRangeDistanceChanged(new BigDecimal("250")));
        app.getEventDispatcher().dispatch(CalibrationEvents.ConfirmCalibrationRequested.INSTANCE);
        StartedApp.waitFor(() -> !maximum.getText().toString().equals(maximumBefore));

        assertLinesBeyondZeroRange(app);
    }

    /**
     * The zero range is read in the current measurement system, so it is in the same units as the
     * line distances. Math.ceil allows fractional distances just below the range. For example,
     * with a range of 150, 149.2 rounds up to 150 and passes, while 148.9 rounds up to 149 and
     * fails. The failure message is the distance followed by " yd".
     */
    private static void assertLinesBeyondZeroRange(ApplicationController app) {
        double zeroRange = app.getCurrentDeviceProvider().getCurrentDevice().getCalibration().get()
                .getZeroRangeDistance().get(app.getUserSettingsManager().getCurrentMeasurementSystem()).doubleValue();
        for (ReticlePreviewCalculationItem line : lines(app)) {
            assertTrue(line.getDistance() + " yd", Math.ceil(line.getDistance()) >= zeroRange);
        }
    }

    /**
     * Searches only the direct children of reticle, not nested views. contentEquals compares the
     * label's characters whatever CharSequence type it holds.
     */
    private static boolean shows(ViewGroup reticle, String text) {
        for (int i = 0; i < reticle.getChildCount(); i++) {
            if (reticle.getChildAt(i) instanceof TextView && text.contentEquals(((TextView) reticle.getChildAt(i)).getText())) {
                return true;
            }
        }
        return false;
    }

    /**
     * blockingFirst takes the first state the app state stream emits. An empty result or any
     * result other than Success gives null instead of an empty list.
     */
    private static List<ReticlePreviewCalculationItem> lines(ApplicationController app) {
        Optional<ReticlePreviewCalculationResult> result = app.getAppState().blockingFirst().getReticlePreviewState().getCalculationResult();
        return result.hasValue() && result.get() instanceof ReticlePreviewCalculationResult.Success
                ? ((ReticlePreviewCalculationResult.Success) result.get()).getCalculationItems() : null;
    }
}
