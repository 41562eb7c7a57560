/*
 * Starts the app the way its manifest does and checks the home screen. The tests cover the
 * tutorial on a first start, the tutorial's paging, and the home content when a configured device
 * is already current. They also cover the update service loading ammunition data from a local stub
 * server. mainContent is shared by the checks on which fragment the home screen shows.
 */
package com.pelberio.drsconfigurator.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import at.solvonex.mobile.csslib.utils.Optional;

import com.pelberio.drsconfigurator.NativeBallisticTestRunner;
import com.pelberio.drsconfigurator.R;
import com.pelberio.drsconfigurator.StartedApp;
import com.pelberio.drsconfigurator.application.device.DeviceState;
import com.pelberio.drsconfigurator.business.update.UpdateServiceImpl;
import com.pelberio.drsconfigurator.domain.configuration.DeviceConfiguration;
import com.pelberio.drsconfigurator.domain.configuration.DeviceInfo;
import com.pelberio.drsconfigurator.domain.configuration.DeviceType;
import com.pelberio.drsconfigurator.ui.home.tutorial.TutorialActivity;
import com.pelberio.drsconfigurator.ui.home.welcome.WelcomeFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import com.pelberio.stubs.dataserver.AmmunitionDataServer;

import java.io.File;


/** The app as Robolectric starts it from the manifest: DrsApplication, then the launcher activity. */
@RunWith(NativeBallisticTestRunner.class)
public class MainActivityTest {

    @After
    public void stopApplication() throws Exception {
        StartedApp.stop();
    }

    /**
     * Looks in the activity's first fragment for the child in flMainContainer; returns null while
     * nothing is placed there.
     */
    private static Fragment mainContent(FragmentActivity activity) {
        Fragment mainFragment = activity.getSupportFragmentManager().getFragments().get(0);
        return mainFragment.getChildFragmentManager().findFragmentById(R.id.flMainContainer);
    }

    @Test
    public void firstStartShowsTheTutorialAndClosingItLeavesTheWelcomeScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartedApp.waitFor(() -> mainContent(main) instanceof WelcomeFragment);

        // The tutorial is started on the first start, and closing it must leave the welcome screen
        // in place.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(TutorialActivity.class.getName(), started.getComponent().getClassName());

        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class, started).setup().get();
        tutorial.findViewById(R.id.btnCloseTutorial).performClick();
        StartedApp.idle();

        assertTrue(tutorial.isFinishing());
        assertTrue(mainContent(main) instanceof WelcomeFragment);
    }

    @Test
    public void pagingTheTutorialForwardAndBackShowsTheRightPage() throws Exception {
        // Built directly without an intent from the home screen; the wait holds until the pager's
        // adapter reports 5 pages.
        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        ViewPager pager = tutorial.findViewById(R.id.tutorialViewPager);
        StartedApp.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 5);

        // From page 0, two forwards give page 2 and one back gives page 1, which the assertion
        // expects.
        tutorial.findViewById(R.id.btnTutorialNextPage).performClick();
        tutorial.findViewById(R.id.btnTutorialNextPage).performClick();
        tutorial.findViewById(R.id.btnTutorialPreviousPage).performClick();
        StartedApp.idle();

        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void withAConfiguredDeviceSavedTheWelcomeScreenIsNotShown() throws Exception {
        StartedApp.pauseFrames();
        DeviceConfiguration configuration = DeviceConfiguration.Companion.createNew(
                DeviceInfo.Companion.create(false, "00:11:22:33:44:55", "DRS 1", DeviceType.DRSv2));
        // The configured device is made current before MainActivity is built, so the home screen
        // starts with it.
        StartedApp.startWithCurrent(new DeviceState(configuration.getState(), Optional.empty(), Optional.empty(), Optional.empty()));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // There is nothing to wait for when a screen should not appear, so the loop idles 50 times
        // with 10 ms sleeps, about half a second, before checking.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            StartedApp.idle();
        }

        assertFalse(mainContent(main) instanceof WelcomeFragment);
    }

    @Test
    public void theStartRunsTheUpdateServiceWhichInstallsTheInitialAndTheServersData() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The stub server listens on the port of the app's configured webservice endpoint, serves
        // the bundled update file and expects the app's own credentials.
        AmmunitionDataServer server = new AmmunitionDataServer(Uri.parse(context.getString(R.string.webservice_endpoint)).getPort(),
                new File(getClass().getResource("/dataserver/ammunition_update.json").toURI()),
                context.getString(R.string.webservice_username), context.getString(R.string.webservice_password));
        server.start();
        try {
            // The update service is hosted by the test so that intents started for it can be
            // handed to it.
            ServiceController<UpdateServiceImpl> updateService = StartedApp.hostService(UpdateServiceImpl.class);

            Robolectric.buildActivity(MainActivity.class).setup();
            StartedApp.waitFor(() -> {
                // Each poll hands pending intents to the service and then checks whether
                // ammunition 2003 is in the repository.
                StartedApp.deliverStartedIntents(updateService);
                return StartedApp.controller().getPersistenceModule().getAmmunitionRepository().read(2003, true) != null;
            });
        } finally {
            // Stopped in finally, so the port is freed even when the wait fails.
            server.stop();
        }
    }
}
