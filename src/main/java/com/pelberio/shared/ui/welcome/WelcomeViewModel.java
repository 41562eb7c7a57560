/*
 * Drives a welcome screen whose title, text and start-button label come from resource ids given to
 * the constructor. The constructor also registers a settings footer component and an analytics
 * component with the base view model and keeps both so the view can reach them. onCreate resolves
 * the strings once, onResume reports the analytics screen name on every resume, and the start
 * button emits on a stream the view subscribes to. The type parameter lets each app supply its own
 * screen-name type.
 */
package com.pelberio.shared.ui.welcome;

import at.solvonex.mobile.csslib.mvvm.viewmodel.BaseViewModel;

import com.pelberio.shared.business.analytics.dataobjects.BaseScreenName;
import com.pelberio.shared.business.usersettings.UserSettingsManager;
import com.pelberio.shared.helper.databinding.ObservableString;
import com.pelberio.shared.helper.rx.RxEmptyObject;
import com.pelberio.shared.ui.analytics.AnalyticsViewModelComponent;
import com.pelberio.shared.ui.resource.ResourceProvider;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class WelcomeViewModel<ScreenName extends BaseScreenName> extends BaseViewModel {
    private final ResourceProvider resourceProvider;

    /**
     * String resource ids, resolved only in onCreate.
     */
    private final int titleResourceId;
    private final int textResourceId;
    private final int primaryButtonTextResourceId;

    private final ScreenName analyticsScreenName;

    public final ObservableString showSetupScreenButtonText = new ObservableString();
    public final ObservableString title = new ObservableString();
    public final ObservableString text = new ObservableString();

    private final SettingsViewModelComponent settingsComponent;
    private final AnalyticsViewModelComponent<ScreenName> analyticsComponent;

    private final PublishSubject<Object> showSetupScreenStream = PublishSubject.create();

    public WelcomeViewModel(ResourceProvider resourceProvider,
                            int titleResourceId,
                            int textResourceId,
                            int primaryButtonTextResourceId,
                            UserSettingsManager userSettingsManager,
                            SettingsOptions settingsOptions,
                            ScreenName analyticsScreenName) {
        this.resourceProvider = resourceProvider;
        this.titleResourceId = titleResourceId;
        this.textResourceId = textResourceId;
        this.primaryButtonTextResourceId = primaryButtonTextResourceId;
        this.analyticsScreenName = analyticsScreenName;

        // The returned component is stored so getSettingsComponent can hand the same object to the
        // view.
        this.settingsComponent = addViewModelComponent(new SettingsViewModelComponent(userSettingsManager, resourceProvider, settingsOptions));
        this.analyticsComponent = addViewModelComponent(new AnalyticsViewModelComponent<>());
    }

    @Override
    public void onCreate() {
        super.onCreate();

        showSetupScreenButtonText.set(resourceProvider.getString(primaryButtonTextResourceId));
        title.set(resourceProvider.getString(titleResourceId));
        text.set(resourceProvider.getString(textResourceId));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracking here rather than in onCreate counts every return to the screen as a view, not
        // only its first creation.
        analyticsComponent.trackScreenByName(analyticsScreenName);
    }

    public void onStartSetupScreenButtonClick() {
        // The emitted object carries no data; a subscriber added after a click does not receive
        // it.
        showSetupScreenStream.onNext(RxEmptyObject.OBJECT);
    }

    public Observable<Object> getShowSetupScreenStream() {
        return showSetupScreenStream;
    }

    public SettingsViewModelComponent getSettingsComponent() {
        return settingsComponent;
    }

    public AnalyticsViewModelComponent<ScreenName> getAnalyticsComponent() {
        return analyticsComponent;
    }
}
