/*
 * Backs the opt-out page. onStart copies the stored analytics flag and the constructor's
 * visibility choice into two ObservableBooleans for data binding, and onResume tracks the given
 * screen name. onAnalyticsOptOutChanged writes the new flag back to user settings and tells the
 * analytics manager to apply it.
 */
package com.pelberio.shared.ui.contentpages.webcontent;

import androidx.databinding.ObservableBoolean;

import at.solvonex.mobile.csslib.mvvm.viewmodel.BaseViewModel;

import com.pelberio.shared.business.analytics.AnalyticsManager;
import com.pelberio.shared.business.analytics.dataobjects.BaseScreenName;
import com.pelberio.shared.business.usersettings.base.BaseUserSettings;
import com.pelberio.shared.business.usersettings.base.BaseUserSettingsManager;
import com.pelberio.shared.ui.analytics.AnalyticsViewModelComponent;

public class WebContentAnalyticsOptOutViewModel<ScreenNameType extends BaseScreenName> extends BaseViewModel {

    /**
     * Both are set only in onStart, so they hold false until the view model starts.
     */
    public final ObservableBoolean isOptOutVisible = new ObservableBoolean();
    public final ObservableBoolean isOptOutChecked = new ObservableBoolean();

    private final BaseUserSettingsManager<BaseUserSettings> userSettingsManager;
    private final AnalyticsViewModelComponent<ScreenNameType> analyticsComponent;
    private final AnalyticsManager analyticsManager;
    private final boolean showOptOutSwitch;
    private final ScreenNameType analyticsScreenName;

    public WebContentAnalyticsOptOutViewModel(BaseUserSettingsManager<BaseUserSettings> userSettingsManager,
                                              AnalyticsManager analyticsManager,
                                              boolean showOptOutSwitch,
                                              ScreenNameType analyticsScreenName) {
        this.userSettingsManager = userSettingsManager;
        this.analyticsManager = analyticsManager;
        this.showOptOutSwitch = showOptOutSwitch;
        this.analyticsScreenName = analyticsScreenName;
        this.analyticsComponent = addViewModelComponent(new AnalyticsViewModelComponent<>());
    }

    @Override
    public void onStart() {
        super.onStart();

        // Settings are reloaded on each start, so a change made elsewhere shows when the page
        // returns; the checked state mirrors analytics being enabled, so checked means analytics
        // on.
        boolean isAnalyticsOptedIn = userSettingsManager.load().isAnalyticsEnabled();
        isOptOutChecked.set(isAnalyticsOptedIn);
        isOptOutVisible.set(showOptOutSwitch);
    }

    @Override
    public void onResume() {
        super.onResume();
        analyticsComponent.trackScreenByName(analyticsScreenName);
    }

    public void onAnalyticsOptOutChanged(boolean isChecked) {
        // Loads, changes and saves the whole settings object so other stored values are kept;
        // isChecked becomes the enabled flag as is, and updateAppOptOut is called only after save
        // returns.
        BaseUserSettings userSettings = userSettingsManager.load();
        userSettings.setAnalyticsEnabled(isChecked);
        userSettingsManager.save(userSettings);

        analyticsManager.updateAppOptOut();
    }

    public AnalyticsViewModelComponent<ScreenNameType> getAnalyticsComponent() {
        return analyticsComponent;
    }

}
