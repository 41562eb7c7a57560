// Plain stand-in for Google Analytics (com.google.android.gms:play-services-analytics), an outside tracking service:
// the served 8.4.0 needs play-services-basement 8.4.0 internals that the basement 17.0.0 of play-services-location lacks,
// and no newer analytics implementation is served. Only the members the app calls; nothing is sent anywhere.
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private boolean appOptOut;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public void setAppOptOut(boolean optOut) {
        appOptOut = optOut;
    }

    public boolean getAppOptOut() {
        return appOptOut;
    }

    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
