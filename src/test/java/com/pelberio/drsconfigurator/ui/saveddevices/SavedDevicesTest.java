/*
 * Saves two scopes directly through the device repository, with one marked current, and then
 * starts the app with ApplicationStarted. It opens SavedDevicesActivity and works on its list rows
 * by their displayed names. Clicking the second scope must make it current and start MainActivity.
 * Deleting the first scope through edit mode must leave one stored scope, which is still the
 * current one.
 */
package com.pelberio.drsconfigurator.ui.saveddevices;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import at.solvonex.mobile.csslib.utils.Optional;

import com.pelberio.drsconfigurator.ApplicationController;
import com.pelberio.drsconfigurator.NativeBallisticTestRunner;
import com.pelberio.drsconfigurator.R;
import com.pelberio.drsconfigurator.StartedApp;
import com.pelberio.drsconfigurator.application.device.DeviceState;
import com.pelberio.drsconfigurator.application.root.ApplicationStarted;
import com.pelberio.drsconfigurator.domain.configuration.DeviceConfiguration;
import com.pelberio.drsconfigurator.domain.configuration.DeviceInfo;
import com.pelberio.drsconfigurator.domain.configuration.DeviceType;
import com.pelberio.drsconfigurator.ui.home.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The saved devices screen as the app starts it: choose another saved scope as current, delete one via the edit menu. */
@RunWith(NativeBallisticTestRunner.class)
public class SavedDevicesTest {

    @After
    public void stopApplication() throws Exception {
        StartedApp.stop();
    }

    /**
     * Builds a new DRSv2 configuration from the given name and address. It wraps that
     * configuration's state in a DeviceState with three empty optionals. asCurrent decides whether
     * the repository marks the device as current.
     */
    private static void save(ApplicationController app, String name, String address, boolean asCurrent) {
        DeviceConfiguration configuration = DeviceConfiguration.Companion.createNew(
                DeviceInfo.Companion.create(false, address, name, DeviceType.DRSv2));
        app.getPersistenceModule().getDeviceRepository()
                .save(new DeviceState(configuration.getState(), Optional.empty(), Optional.empty(), Optional.empty()), asCurrent);
    }

    /**
     * Finds a row by the text in tvListItemSmallKey and returns the row's first child, which is
     * the view clicked below. Every row must have that text view. If no name matches, it throws
     * AssertionError.
     */
    private static View row(ViewGroup list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.tvListItemSmallKey)).getText().toString())) {
                return ((ViewGroup) row).getChildAt(0);
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static String currentName(ApplicationController app) {
        return app.getPersistenceModule().getDeviceRepository().readCurrent().getConfiguration().getInfo().getName();
    }

    @Test
    public void aSecondSavedScopeIsChosenAsCurrentAndDeleted() throws Exception {
        ApplicationController app = StartedApp.controller();
        save(app, "DRS 1", "00:11:22:33:44:55", true);
        save(app, "DRS 2", "00:11:22:33:44:66", false);
        // Dispatched after both saves, so the app starts with the stored current scope already in
        // place.
        app.getEventDispatcher().dispatch(ApplicationStarted.INSTANCE);
        StartedApp.waitFor(() -> app.getCurrentDeviceProvider().getCurrentDevice() != null);

        SavedDevicesActivity screen = Robolectric.buildActivity(SavedDevicesActivity.class).setup().get();
        ViewGroup list = screen.findViewById(R.id.cllSavedDevices);
        StartedApp.waitFor(() -> list.getChildCount() == 2);

        row(list, "DRS 2").performClick();
        // Waits for both the current device change and an activity start. The assertion below then
        // takes that started intent and checks that it opens MainActivity.
        StartedApp.waitFor(() -> "DRS 2".equals(currentName(app)) && shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // Edit mode shows a selection checkbox on each row. Clicking DRS 1 must check it before
        // the delete, so only that row is removed.
        shadowOf(screen).clickMenuItem(R.id.menuActionEdit);
        StartedApp.waitFor(() -> row(list, "DRS 1").findViewById(R.id.cbSelectedItem).getVisibility() == View.VISIBLE);
        row(list, "DRS 1").performClick();
        StartedApp.waitFor(() -> ((CheckBox) row(list, "DRS 1").findViewById(R.id.cbSelectedItem)).isChecked());
        shadowOf(screen).clickMenuItem(R.id.menuActionDelete);
        StartedApp.waitFor(() -> list.getChildCount() == 1);

        // Exactly one device is left in storage, and the current scope chosen earlier is
        // unchanged.
        assertEquals(1, app.getPersistenceModule().getDeviceRepository().readAll().size());
        assertEquals("DRS 2", currentName(app));
    }
}
