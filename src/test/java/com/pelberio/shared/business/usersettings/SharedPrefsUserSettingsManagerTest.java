/*
 * Checks that a measurement system saved through SharedPrefsUserSettingsManager is read back by a
 * new manager on the same preferences, even though a US default locale starts it out imperial.
 */
package com.pelberio.shared.business.usersettings;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelberio.shared.business.usersettings.base.BaseUserSettings;
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Locale;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SharedPrefsUserSettingsManagerTest {

    /**
     * The same preferences file on each call, so the second manager reads what the first one
     * wrote.
     */
    private static SharedPreferences preferences() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("UserSettings", Context.MODE_PRIVATE);
    }

    @Test
    public void keepsTheMeasurementSystemAcrossANewInstance() {
        // a US locale would start out imperial; the saved choice has to win over it
        Locale.setDefault(Locale.US);
        SharedPrefsUserSettingsManager manager = new SharedPrefsUserSettingsManager(preferences());
        BaseUserSettings settings = manager.load();
        assertEquals(MeasurementSystem.IMPERIAL, settings.getMeasurementSystem());
        settings.setMeasurementSystem(MeasurementSystem.METRIC);
        manager.save(settings);

        // A new manager on the same preferences has no in-memory state of its own, so METRIC here
        // comes from the saved value.
        assertEquals(MeasurementSystem.METRIC, new SharedPrefsUserSettingsManager(preferences()).getCurrentMeasurementSystem());
    }
}
