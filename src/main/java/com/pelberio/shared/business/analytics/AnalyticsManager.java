/*
 * Contract for analytics screen tracking, by raw string or by a BaseScreenName subtype, plus
 * refreshing the app's opt-out state.
 */
package com.pelberio.shared.business.analytics;

import android.app.Activity;

import com.pelberio.shared.business.analytics.dataobjects.BaseScreenName;

public interface AnalyticsManager<T extends BaseScreenName> {
    void trackScreenName(Activity activity, String screenName);
    void trackScreenName(Activity activity, T screenName);
    void updateAppOptOut();
}
