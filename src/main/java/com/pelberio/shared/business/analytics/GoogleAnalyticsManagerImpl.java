/*
 * Sends screen-view hits to Google Analytics. The constructor calls updateAppOptOut, which sets
 * the app-wide opt-out from the saved user settings and builds a new tracker. Both trackScreenName
 * overloads end in the String version, which sends nothing while no tracker exists.
 */
package com.pelberio.shared.business.analytics;

import android.app.Activity;

import at.solvonex.mobile.csslib.log.Log;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.pelberio.shared.business.analytics.dataobjects.BaseScreenName;
import com.pelberio.shared.business.usersettings.base.BaseUserSettings;
import com.pelberio.shared.business.usersettings.base.BaseUserSettingsManager;

public class GoogleAnalyticsManagerImpl <T extends BaseScreenName> implements AnalyticsManager<T> {

    /**
     * Stays null when analytics is null, so screen tracking silently does nothing.
     */
    private Tracker tracker;
    private GoogleAnalytics analytics;
    private BaseUserSettingsManager userSettingsManager;
    private int analyticsConfigResourceKey;

    public GoogleAnalyticsManagerImpl(GoogleAnalytics analytics, BaseUserSettingsManager userSettingsManager, int analyticsConfigResourceKey) {
        this.analytics = analytics;
        this.userSettingsManager = userSettingsManager;
        this.analyticsConfigResourceKey = analyticsConfigResourceKey;

        updateAppOptOut();
    }

    @Override
    public void trackScreenName(Activity activity, String screenName) {
        if (tracker == null) {
            return;
        }
        // The name is set on the tracker before sending, since the built hit carries no screen
        // name of its own.
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public void trackScreenName(Activity activity, T screenName) {
        trackScreenName(activity, screenName.getValue());
    }

    @Override
    public void updateAppOptOut() {
        if (analytics != null) {
            BaseUserSettings userSettings = userSettingsManager.load();
            // Opt-out is the negation of the setting: analytics enabled gives setAppOptOut(false).
            analytics.setAppOptOut(!userSettings.isAnalyticsEnabled());
            // Each call replaces any previous tracker with a new one built from the config
            // resource.
            tracker = analytics.newTracker(analyticsConfigResourceKey);
            tracker.enableAdvertisingIdCollection(true);
        } else {
            Log.d(this, "Can't get Instance for GoogleAnalytics");
        }
    }
}
