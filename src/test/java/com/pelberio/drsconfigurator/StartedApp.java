/*
 * Drives the Robolectric-started application from tests. Every helper reaches the one
 * ApplicationController of the current test's application, and startWithCurrent seeds its device
 * repository before firing the start event. Waiting is done by polling with waitFor, which
 * alternates short sleeps with 20 ms of main-looper time through idle until the app's asynchronous
 * work shows. hostService and deliverStartedIntents act as the host for a service by routing the
 * binds and starts that Robolectric records to a created service. startedScreen takes recorded
 * activity starts up to the wanted one. stop must run after each test so the static instance field
 * is empty for the next one.
 */
package com.pelberio.drsconfigurator;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import at.solvonex.mobile.csslib.utils.Optional;

import com.pelberio.drsconfigurator.application.device.DeviceState;
import com.pelberio.drsconfigurator.application.root.ApplicationStarted;
import com.pelberio.drsconfigurator.domain.configuration.DeviceConfiguration;
import com.pelberio.drsconfigurator.domain.configuration.DeviceInfo;
import com.pelberio.drsconfigurator.domain.configuration.DeviceType;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** For tests through the app as Robolectric starts it (DrsApplication from the manifest). */
public final class StartedApp {

    private StartedApp() {
    }

    /**
     * All helpers share the controller belonging to the Robolectric application of the current
     * test.
     */
    public static ApplicationController controller() {
        return ApplicationController.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Saves the demo scope as the current device and lets the started app read it. */
    public static ApplicationController startWithDemoScope() throws InterruptedException {
        DeviceConfiguration configuration = DeviceConfiguration.Companion.createNew(
                DeviceInfo.Companion.create(true, "00:00:00:00:00:00", "DRS Demo", DeviceType.DEMO));
        // Only the configuration's state is given; the three empty Optionals leave the device
        // state's other parts unset.
        return startWithCurrent(new DeviceState(configuration.getState(), Optional.empty(), Optional.empty(), Optional.empty()));
    }

    /** Saves the device as the current one and lets the started app read it. */
    public static ApplicationController startWithCurrent(DeviceState device) throws InterruptedException {
        ApplicationController app = controller();
        // Saving comes before the start event on the next line, so the start handling can already
        // find this device as the current one.
        app.getPersistenceModule().getDeviceRepository().save(device, true);
        app.getEventDispatcher().dispatch(ApplicationStarted.INSTANCE);
        // The current device is set asynchronously, so this polls until the provider returns a
        // non-null device and fails the test if it never does.
        waitFor(() -> app.getCurrentDeviceProvider().getCurrentDevice() != null);
        return app;
    }

    /** DrsApplication keeps one ApplicationController per process; each test starts a new application. */
    public static void stop() throws Exception {
        // The controller is stopped first and its static instance field is then cleared by
        // reflection; left set, the field would still hold this stopped controller when the next
        // test runs.
        controller().stop();
        Field instance = ApplicationController.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** The host's part for a service: Robolectric records bindService/startService but runs no service; this creates it,
     *  hands its binder to bindService and, with {@link #deliverStartedIntents}, gives it the intents the app started it with. */
    public static <T extends Service> ServiceController<T> hostService(Class<T> type) {
        // create() runs onCreate, so the binder handed out below comes from a created service.
        ServiceController<T> service = Robolectric.buildService(type).create();
        // From here on, a bindService for this component receives the binder that onBind(null)
        // returned once, here.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), type), service.get().onBind(null));
        return service;
    }

    public static void deliverStartedIntents(ServiceController<?> service) {
        Intent intent;
        // Takes every start recorded so far, oldest first, and delivers each through
        // onStartCommand with flags 0 and start id 1. With nothing pending the loop ends at once.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            service.withIntent(intent).startCommand(0, 1);
        }
    }

    /** The intent of the given screen among those the app started (tutorial, Bluetooth enable requests are passed by). */
    public static Intent startedScreen(Activity activity, Class<? extends Activity> screen) throws Exception {
        // Starts of other screens at the head of the queue, and intents with no component, are
        // removed one by one. The loop stops at the first intent whose class name equals the
        // screen's, or at an empty queue, in which case waitFor retries after more looper time.
        waitFor(() -> {
            Intent next = shadowOf(activity).peekNextStartedActivity();
            while (next != null && (next.getComponent() == null || !next.getComponent().getClassName().equals(screen.getName()))) {
                shadowOf(activity).getNextStartedActivity();
                next = shadowOf(activity).peekNextStartedActivity();
            }
            return next != null;
        });
        // peek left the matching intent queued, so this removes and returns it; a later call
        // starts from the intent after it.
        return shadowOf(activity).getNextStartedActivity();
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of a 10 ms sleep plus 20 ms of looper time, so roughly 5 s of wall
        // time and 10 s of looper time. The condition is checked before the first sleep, so one
        // that already holds returns at once.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        // A final check after the last round throws an AssertionError if the condition still
        // fails.
        assertTrue(condition.getAsBoolean());
    }

    /** The configured home screen's reticle preview animates forever, and a running choreographer moves the clock on with each
     *  frame, so idle() never ends: paused, frames run only as {@link #idle} moves the clock on. */
    public static void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    /** Runs the main looper's tasks, and frames, for the next 20 ms. */
    public static void idle() {
        // idleFor moves the main looper's clock 20 ms forward and runs what falls due in that
        // time; with frames paused, this is what advances them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }
}
