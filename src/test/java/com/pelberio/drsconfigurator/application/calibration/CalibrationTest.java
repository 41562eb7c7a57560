/*
 * Starts the application with its demo scope and dispatches the calibration events in the order a
 * user would: request, zero range 150, sight height 6.5, confirm. It waits until the current
 * device read from storage holds a calibration. It then checks the stored values, the
 * configuration's calibration id, and the device held by the current device provider.
 */
package com.pelberio.drsconfigurator.application.calibration;

import static org.junit.Assert.assertEquals;

import com.pelberio.drsconfigurator.ApplicationController;
import com.pelberio.drsconfigurator.NativeBallisticTestRunner;
import com.pelberio.drsconfigurator.StartedApp;
import com.pelberio.drsconfigurator.application.device.DeviceState;
import com.pelberio.shared.domain.models.configuration.BallisticCalibrationState;
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.math.BigDecimal;

/** The calibration through the feature modules as ApplicationController wires them, saved by its persistence. */
@RunWith(NativeBallisticTestRunner.class)
public class CalibrationTest {

    @After
    public void stopApplication() throws Exception {
        StartedApp.stop();
    }

    @Test
    public void confirmedCalibrationLandsInTheCurrentDeviceAndIsSaved() throws Exception {
        ApplicationController app = StartedApp.startWithDemoScope();

        app.getEventDispatcher().dispatch(CalibrationEvents.CalibrateCurrentDeviceRequested.INSTANCE);
        app.getEventDispatcher().dispatch(new CalibrationEvents.ZeroRangeDistanceChanged(new BigDecimal("150")));
        app.getEventDispatcher().dispatch(new CalibrationEvents.SightHeightChanged(new BigDecimal("6.5")));
        app.getEventDispatcher().dispatch(CalibrationEvents.ConfirmCalibrationRequested.INSTANCE);
        // Polls until the current device read back from the repository carries a calibration,
        // since dispatching the confirm event does not wait for the save.
        StartedApp.waitFor(() -> app.getPersistenceModule().getDeviceRepository().readCurrent().getCalibration().hasValue());

        DeviceState saved = app.getPersistenceModule().getDeviceRepository().readCurrent();
        BallisticCalibrationState calibration = saved.getCalibration().get();
        MeasurementSystem measurementSystem = app.getUserSettingsManager().getCurrentMeasurementSystem();
        // compareTo is used because BigDecimal equals also compares scale. Values are read in the
        // user's current measurement system, in which they were entered.
        assertEquals(0, new BigDecimal("150").compareTo(calibration.getConfiguredZeroRangeDistance().get(measurementSystem)));
        assertEquals(0, new BigDecimal("6.5").compareTo(calibration.getSightHeight().get(measurementSystem)));
        assertEquals(calibration.getId(), saved.getConfiguration().getCalibrationId());
        assertEquals(calibration.getId(), app.getCurrentDeviceProvider().getCurrentDevice().getCalibration().get().getId());
    }
}
