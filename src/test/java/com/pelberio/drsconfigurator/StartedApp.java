package com.pelberio.drsconfigurator;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** For tests through the app as Robolectric starts it (DrsApplication from the manifest). */
public final class StartedApp {

    private StartedApp() {
    }

    public static ApplicationController controller() {
        return ApplicationController.getInstance(RuntimeEnvironment.getApplication());
    }

    /** DrsApplication keeps one ApplicationController per process; each test starts a new application. */
    public static void stop() throws Exception {
        controller().stop();
        Field instance = ApplicationController.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
