/*
 * Drives the home header's settings and info icons through Robolectric activities, following the
 * app's own navigation. Each test builds MainActivity and clicks an icon. It then uses started()
 * to find the intent that the click launched and builds the target activity from that intent, so
 * each screen runs with the extras the app itself supplied. The regional settings test also stops
 * the controller and starts a new one on the same context, which checks that the chosen
 * measurement system is read back from storage. The privacy test stores analytics as enabled
 * before opening the page, so the switch visibly flips from its on state.
 */
package com.pelberio.drsconfigurator.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.CompoundButton;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.pelberio.drsconfigurator.ApplicationController;
import com.pelberio.drsconfigurator.NativeBallisticTestRunner;
import com.pelberio.drsconfigurator.R;
import com.pelberio.drsconfigurator.StartedApp;
import com.pelberio.drsconfigurator.ui.contentpages.ContentPagesActivity;
import com.pelberio.drsconfigurator.ui.contentpages.webcontent.WebContentActivity;
import com.pelberio.drsconfigurator.ui.home.settings.RegionalSettingsActivity;
import com.pelberio.shared.business.usersettings.base.BaseUserSettings;
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem;
import com.pelberio.shared.ui.viewComponents.toggle.ToggleButton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** The home header's settings and info icons: regional settings, the about pages and the analytics opt-out. */
@RunWith(NativeBallisticTestRunner.class)
public class SettingsAndAboutTest {

    /**
     * JUnit runs this even when the test failed, so the next test never inherits the application
     * started here.
     */
    @After
    public void stopApplication() throws Exception {
        StartedApp.stop();
    }

    /**
     * Idles StartedApp first so the work a click queued has run and its activity launch is
     * recorded. It then drains the shadow's queue of started intents until one names
     * activityClass. Intents for other classes are consumed and dropped, so a second call can't
     * see them. If the queue empties first, the AssertionError names the expected class.
     */
    private static Intent started(Activity from, Class<?> activityClass) {
        StartedApp.idle();
        for (Intent intent = shadowOf(from).getNextStartedActivity(); intent != null; intent = shadowOf(from).getNextStartedActivity()) {
            if (intent.getComponent().getClassName().equals(activityClass.getName())) {
                return intent;
            }
        }
        throw new AssertionError(activityClass.getSimpleName() + " was not started");
    }

    /**
     * Walks home, then the about screen, then one about entry, building each next activity from
     * the intent the previous screen started. itemId chooses the entry, for example
     * R.id.inLicenses or R.id.inPrivacy. If any step fails to launch its activity, started() names
     * the missing one.
     */
    private static WebContentActivity openAboutPage(int itemId) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ivInfo).performClick();
        Activity about = Robolectric.buildActivity(ContentPagesActivity.class, started(main, ContentPagesActivity.class)).setup().get();
        about.findViewById(itemId).performClick();
        return Robolectric.buildActivity(WebContentActivity.class, started(about, WebContentActivity.class)).setup().get();
    }

    @Test
    public void metricChosenInTheRegionalSettingsIsShownStoredAndKeptAfterARestart() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ivSettings).performClick();
        Intent settingsIntent = started(main, RegionalSettingsActivity.class);
        RegionalSettingsActivity settings = Robolectric.buildActivity(RegionalSettingsActivity.class, settingsIntent).setup().get();
        ToggleButton toggle = settings.findViewById(R.id.measurementSystemToggle);
        StartedApp.waitFor(() -> toggle.getBinding().secondButton.isChecked()); // imperial from the en-US locale

        // The first button is the metric side, the opposite of the imperial default checked above.
        // The test waits for it to show as checked before confirming, so the confirm action sees
        // the new choice.
        toggle.getBinding().firstButton.performClick();
        StartedApp.waitFor(() -> toggle.getBinding().firstButton.isChecked());
        // Confirming through the menu item is what stores the choice. The wait reads it back
        // through the user settings manager, and the screen is expected to close afterwards.
        shadowOf(settings).clickMenuItem(R.id.menuConfirmWhite);
        StartedApp.waitFor(() -> StartedApp.controller().getUserSettingsManager().load().getMeasurementSystem() == MeasurementSystem.METRIC);
        assertTrue(settings.isFinishing());

        // the running controller's context: after an earlier test's stop, DrsApplication.onTerminate makes one on that test's application
        Context appContext = StartedApp.controller().getContext();
        // A new controller started on the same context no longer holds the running controller's
        // in-memory state. The toggle read below therefore comes through a fresh start.
        StartedApp.stop();
        ApplicationController.getInstance(appContext).start();
        // Reusing settingsIntent gives the rebuilt screen the same extras the home screen sent the
        // first time.
        RegionalSettingsActivity afterRestart = Robolectric.buildActivity(RegionalSettingsActivity.class, settingsIntent).setup().get();
        ToggleButton toggleAfterRestart = afterRestart.findViewById(R.id.measurementSystemToggle);
        StartedApp.waitFor(() -> toggleAfterRestart.getBinding().firstButton.isChecked());
        // Only the first button may be checked. If both showed as checked, a stale default would
        // still pass the wait above.
        assertFalse(toggleAfterRestart.getBinding().secondButton.isChecked());
    }

    @Test
    public void theAboutScreenOpensTheLicensesPageWithItsAssetText() throws Exception {
        WebContentActivity licenses = openAboutPage(R.id.inLicenses);

        String asset;
        // The asset is read with try-with-resources and decoded as UTF-8. The check below only
        // needs the loaded data to contain this text, not to equal it.
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("html/licenses.html")) {
            asset = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        WebView webView = licenses.findViewById(R.id.webview);
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains(asset));

        // android.R.id.home is the action bar's up item, and choosing it has to close the page.
        shadowOf(licenses).clickMenuItem(android.R.id.home);
        assertTrue(licenses.isFinishing());
    }

    @Test
    public void switchingAnalyticsOffOnThePrivacyPageStoresItAndOptsOut() throws Exception {
        // Analytics is stored as enabled before the page opens. The switch must then start checked
        // and the opt-out must start false, so the click below has something to turn off.
        BaseUserSettings userSettings = StartedApp.controller().getUserSettingsManager().load();
        userSettings.setAnalyticsEnabled(true);
        StartedApp.controller().getUserSettingsManager().save(userSettings);
        WebContentActivity privacy = openAboutPage(R.id.inPrivacy);
        CompoundButton optOutSwitch = privacy.findViewById(R.id.swOptOut);
        StartedApp.waitFor(optOutSwitch::isChecked);
        assertFalse(GoogleAnalytics.getInstance(privacy).getAppOptOut());

        // A single click has to change both the stored setting and the GoogleAnalytics opt-out
        // flag. StartedApp.idle lets the queued work run before both are read.
        optOutSwitch.performClick();
        StartedApp.idle();

        assertFalse(StartedApp.controller().getUserSettingsManager().load().isAnalyticsEnabled());
        assertTrue(GoogleAnalytics.getInstance(privacy).getAppOptOut());
    }
}
