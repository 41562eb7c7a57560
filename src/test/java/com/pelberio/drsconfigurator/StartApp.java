/*
 * Drives the whole app for a fixed stretch of time. It starts a stub ammunition data server on the
 * port of the configured endpoint, creates a controller for every service the manifest lists, and
 * builds the launcher activity. It then repeatedly hands each queued started-service intent to the
 * matching controller while idling the app. Afterwards it walks the visible view tree for texts,
 * draws the decor view into a PNG, and stops the server.
 */
package com.pelberio.drsconfigurator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.pelberio.stubs.dataserver.AmmunitionDataServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;

/**
 * The host's part of the start command (README): Robolectric creates DrsApplication as the manifest says, this starts the
 * launcher activity (running the services the manifest declares when the app binds or starts them), prints the texts its
 * screen shows and writes a screenshot to target/start/screen.png. The local ammunition data server (stubs/) answers on the endpoint the app's settings name, with the test data set.
 * Run with: mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(NativeBallisticTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Only the port of the configured endpoint URI is used. The server answers with the test
        // resource file and is given the configured user name and password.
        AmmunitionDataServer dataServer = new AmmunitionDataServer(URI.create(context.getString(R.string.webservice_endpoint)).getPort(),
                new File(StartApp.class.getResource("/dataserver/ammunition_update.json").toURI()),
                context.getString(R.string.webservice_username), context.getString(R.string.webservice_password));
        dataServer.start();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher intent's component names the activity class; asSubclass throws at once if
        // that class is not an Activity.
        Class<? extends Activity> activityClass = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Map<String, ServiceController<?>> services = new HashMap<>();
        // Controllers are keyed by the service class name from the manifest, which is also the
        // class name a started intent's component carries, so the lookup in the loop finds them.
        for (ServiceInfo service : context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES).services) {
            services.put(service.name, StartedApp.hostService(Class.forName(service.name).asSubclass(Service.class)));
        }
        // setup takes the activity through creation up to resumed and visible, with the launcher
        // intent as its starting intent.
        Activity activity = Robolectric.buildActivity(activityClass, launcher).setup().get();
        // 200 rounds of at least 10 ms each give the app about two seconds or more to settle. A
        // service the app starts only runs when this loop picks up its intent.
        for (int i = 0; i < 200; i++) {
            Intent started;
            // Drains every intent queued since the last round before sleeping, so services started
            // in reaction to other services are also run within the same round.
            while ((started = shadowOf(activity.getApplication()).getNextStartedService()) != null) {
                // Delivers the intent to the hosted service's onStartCommand with flags 0 and
                // start id 1.
                services.get(started.getComponent().getClassName()).withIntent(started).startCommand(0, 1);
            }
            Thread.sleep(10);
            StartedApp.idle();
        }

        View root = activity.getWindow().getDecorView();
        System.out.println("Screen of " + activityClass.getSimpleName() + ":");
        printTexts(root);

        // The bitmap takes the decor view's laid-out size; the NATIVE graphics mode on the class
        // lets draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/start/screen.png");
        // mkdirs creates target/start on the first run; its result is ignored, since a folder that
        // already exists is fine.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
        dataServer.stop();
    }

    /**
     * Prints non-empty TextView texts depth first, in child order, and skips every subtree whose
     * root is not shown.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
