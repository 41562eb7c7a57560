/*
 * Walks the app's screens by touch on a 360 by 740 dp phone, starting at MainActivity and
 * following each screen the app starts. tap sends a down and an up to the root view at a view's
 * middle. open builds the next activity from the intent StartedApp.startedScreen finds and lets it
 * settle. assertUsable then recurses over the window's views. For every leaf that shows something,
 * it scrolls the leaf into view and checks three things: the leaf has a size, it is fully visible
 * inside the window, and touchedAt, which picks children last to first, lands on it. The second
 * half starts the app again with a demo scope saved as the current device.
 */
package com.pelberio.drsconfigurator.ui;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelberio.drsconfigurator.NativeBallisticTestRunner;
import com.pelberio.drsconfigurator.R;
import com.pelberio.drsconfigurator.StartedApp;
import com.pelberio.drsconfigurator.ui.calibration.overview.CalibrationOverviewActivity;
import com.pelberio.drsconfigurator.ui.calibration.overview.detail.CalibrationDetailActivity;
import com.pelberio.drsconfigurator.ui.connect.ConnectActivity;
import com.pelberio.drsconfigurator.ui.contentpages.ContentPagesActivity;
import com.pelberio.drsconfigurator.ui.discovery.DeviceDiscoveryActivity;
import com.pelberio.drsconfigurator.ui.home.MainActivity;
import com.pelberio.drsconfigurator.ui.home.settings.RegionalSettingsActivity;
import com.pelberio.drsconfigurator.ui.home.tutorial.TutorialActivity;
import com.pelberio.drsconfigurator.ui.saveddevices.SavedDevicesActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The screens within a few touches of the start on a phone of 360 by 740 dp, walked by touch: every text, image and control a
 * screen shows must have a size, lie on the screen (scrolled into view where its screen scrolls) and be the view a touch on
 * its middle reaches.
 */
@RunWith(NativeBallisticTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class PhoneScreenWalkTest {

    /**
     * Clears the controller after the test so another test starts with a new application.
     */
    @After
    public void stopApplication() throws Exception {
        StartedApp.stop();
    }

    @Test
    public void everyScreenWithinAFewTouchesOfTheStartIsUsableByTouch() throws Exception {
        // The scan permissions are granted before any screen is built, so every screen sees them
        // held from the start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StartedApp.controller().getPermissionProvider().getScan());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The welcome button appears only after asynchronous start work, so nothing is touched
        // until it exists.
        StartedApp.waitFor(() -> main.findViewById(R.id.btWelcomeScreenNewConfiguration) != null);

        // No tap comes first: the tutorial is among the screens started as the main screen comes
        // up, and startedScreen passes over any others queued before it.
        Activity tutorial = open(main, TutorialActivity.class);
        assertUsable(tutorial);
        tap(tutorial.findViewById(R.id.btnCloseTutorial));
        // Closing must finish the tutorial; main is checked next as the screen left showing.
        assertTrue(tutorial.isFinishing());

        assertUsable(main);
        // The settings icon is looked up inside welcomeSettings, so an ivSettings elsewhere in the
        // layout is not the one tapped.
        tap(main.findViewById(R.id.welcomeSettings).findViewById(R.id.ivSettings));
        // Opened screens are only checked, not closed, so the taps that follow are still sent to
        // main's window.
        assertUsable(open(main, RegionalSettingsActivity.class));
        tap(main.findViewById(R.id.ivInfo));
        assertUsable(open(main, ContentPagesActivity.class));

        tap(main.findViewById(R.id.btWelcomeScreenNewConfiguration));
        Activity discovery = open(main, DeviceDiscoveryActivity.class);
        RecyclerView devices = discovery.findViewById(R.id.rvBluetoothDevices);
        // The rows are filled asynchronously and the demo button is found among them, so the check
        // waits until the list has its two children.
        StartedApp.waitFor(() -> devices.getChildCount() == 2);
        assertUsable(discovery);
        tap(discovery.findViewById(R.id.startDemoModeButton));

        Activity connect = open(discovery, ConnectActivity.class);
        assertUsable(connect);
        tap(connect.findViewById(R.id.btnConnect));

        Activity overview = open(connect, CalibrationOverviewActivity.class);
        RecyclerView sections = overview.findViewById(R.id.rvNavigationItems);
        // Position 1 is the section tapped next; its holder exists only once the list has laid it
        // out.
        StartedApp.waitFor(() -> sections.findViewHolderForAdapterPosition(1) != null);
        assertUsable(overview);
        tap(sections.findViewHolderForAdapterPosition(1).itemView);

        Activity ammunition = open(overview, CalibrationDetailActivity.class);
        assertUsable(ammunition);
        CompoundButton handload = ammunition.findViewById(R.id.secondButton);
        // This is a real touch through the window, so the toggle changes only if no other view
        // takes the touch at the button's middle.
        tap(handload);
        assertTrue(handload.isChecked());
        // The screen is checked again because checking the button can change what it shows.
        assertUsable(ammunition);

        // the first screen of the next start, with a scope saved as the current one
        StartedApp.pauseFrames();
        // Uses the same controller as the first half, now with the demo scope saved as current and
        // the start event sent.
        StartedApp.startWithDemoScope();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartedApp.waitFor(() -> home.findViewById(R.id.changeDeviceButton) != null);
        assertUsable(home);
        tap(home.findViewById(R.id.changeDeviceButton));
        assertUsable(open(home, SavedDevicesActivity.class));
        tap(home.findViewById(R.id.btnImportFromDevice));
        // The dialog's decor view is checked as a window of its own, so bounds and covering are
        // measured against the dialog rather than the activity.
        assertUsable(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** The screen the last touch started, as the app asked for it (the Bluetooth enable requests are passed by). */
    private static Activity open(Activity from, Class<? extends Activity> screen) throws Exception {
        // Building from the recorded intent gives the screen the extras the app put in. The 20
        // idles give it 400 ms of looper time for its asynchronous loading.
        Activity opened = Robolectric.buildActivity(screen, StartedApp.startedScreen(from, screen)).setup().get();
        for (int i = 0; i < 20; i++) {
            StartedApp.idle();
        }
        return opened;
    }

    /** A finger on the middle of the view, given to the window as a device gives it. */
    private static void tap(View view) {
        Rect place = placeOf(view);
        // Down and up share one down time; the up carries an event time 50 ms later but is sent
        // right away.
        long now = SystemClock.uptimeMillis();
        // Sending to the root lets the hierarchy's own dispatch choose the receiver, so a view
        // covering the target would take the tap.
        View window = view.getRootView();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, place.exactCenterX(), place.exactCenterY(), 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, place.exactCenterX(), place.exactCenterY(), 0));
        // One idle runs the click's posted work, such as recording the activity it starts.
        StartedApp.idle();
    }

    private static Rect placeOf(View view) {
        int[] location = new int[2];
        // Window coordinates, so the rect can be compared in assertUsable with the root's bounds
        // and with getGlobalVisibleRect.
        view.getLocationInWindow(location);
        return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }

    private static void assertUsable(Activity screen) {
        assertUsable(screen.getWindow().getDecorView());
    }

    private static void assertUsable(View window) {
        assertUsable(window, window);
    }

    private static void assertUsable(View window, View view) {
        // A view that is not visible is skipped with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A Spinner counts as one control: its children are not checked on their own, and
        // touchedAt stops at it too.
        if (view instanceof ViewGroup && !(view instanceof Spinner)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // a pager lays out the pages beside the one it shows
                if (!(group instanceof ViewPager) || child.getLeft() == group.getScrollX()) {
                    assertUsable(window, child);
                }
            }
            // Groups themselves are never checked, only the leaves below them.
            return;
        }
        if (!shows(view)) {
            return;
        }
        String name = describe(view);
        // With immediate set to true, scrolling ancestors jump rather than animate, so after one
        // idle the view is at its final place.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        StartedApp.idle();
        Rect place = placeOf(view);
        if (place.isEmpty()) {
            fail(name + " is 0 px: " + place.toShortString());
        }
        Rect visible = new Rect();
        // One failure covers three cases: nothing visible, a visible part smaller than the full
        // rect (clipped), or a rect reaching outside the root's bounds.
        if (!view.getGlobalVisibleRect(visible) || !visible.equals(place)
                || !new Rect(0, 0, window.getWidth(), window.getHeight()).contains(place)) {
            fail(name + " is off the screen: " + place.toShortString() + ", seen " + visible.toShortString());
        }
        // The middle is truncated: a rect from 0 to 101 has its centre at 50.5, which becomes 50.
        View touched = touchedAt(window, (int) place.exactCenterX(), (int) place.exactCenterY());
        // The check is by identity, so a later sibling or an overlay drawn over the leaf's middle
        // fails the test.
        if (touched != view) {
            fail(name + " is covered by " + describe(touched) + " at " + place.toShortString());
        }
    }

    /** Texts, images and controls; a view without content of its own, such as an empty text or a web page, shows nothing. */
    private static boolean shows(View view) {
        if (view instanceof TextView) {
            // A TextView counts when it has text or is clickable, and a CompoundButton counts even
            // with an empty label.
            return ((TextView) view).getText().length() > 0 || view.isClickable() || view instanceof CompoundButton;
        }
        if (view instanceof ImageView) {
            Drawable image = ((ImageView) view).getDrawable();
            // An image without a drawable counts only when clickable.
            return image != null || view.isClickable();
        }
        // Any other leaf, such as a plain view, shows nothing.
        return view instanceof Spinner || view instanceof ProgressBar;
    }

    /** The view a touch at this point reaches first: the last drawn child under it, going down while one is. */
    private static View touchedAt(View view, int x, int y) {
        if (view instanceof ViewGroup && !(view instanceof Spinner)) {
            ViewGroup group = (ViewGroup) view;
            // The last child comes first because later children are drawn on top.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                Rect visible = new Rect();
                // The first visible child containing the point is followed, and the search goes on
                // inside it; if none contains the point, the group itself is the one touched.
                if (child.getVisibility() == View.VISIBLE && child.getGlobalVisibleRect(visible) && visible.contains(x, y)) {
                    return touchedAt(child, x, y);
                }
            }
        }
        return view;
    }

    private static String describe(View view) {
        // The result is the class name, then the id's entry name, then the quoted text: a button
        // with id btnConnect and text X gives Button btnConnect "X".
        String id = view.getId() == View.NO_ID ? "" : " " + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        return view.getClass().getSimpleName() + id + text;
    }
}
