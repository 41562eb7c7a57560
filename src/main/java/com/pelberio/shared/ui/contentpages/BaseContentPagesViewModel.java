/*
 * Holds the about screen's events and state: click handlers push Empty onto three PublishSubjects
 * that the fragment turns into page launches, and onStart publishes a formatted app version
 * string. An analytics component registered in the constructor tracks the ABOUT screen whenever
 * onResume runs. The subjects are protected, so subclasses can emit on them too.
 */
package com.pelberio.shared.ui.contentpages;

import at.solvonex.mobile.csslib.log.Log;
import at.solvonex.mobile.csslib.mvvm.viewmodel.BaseViewModel;
import at.solvonex.mobile.csslib.mvvm.viewmodel.components.lifecycle.SubscriptionType;
import at.solvonex.mobile.csslib.rx.Empty;

import com.pelberio.shared.R;
import com.pelberio.shared.business.analytics.dataobjects.BaseScreenName;
import com.pelberio.shared.helper.AppInfoProvider;
import com.pelberio.shared.ui.analytics.AnalyticsViewModelComponent;
import com.pelberio.shared.ui.resource.ResourceProvider;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class BaseContentPagesViewModel extends BaseViewModel {

    /**
     * PublishSubjects keep no value, so an emission made while nothing is subscribed is dropped.
     */
    protected final PublishSubject<Empty> showImprintStream = PublishSubject.create();
    protected final PublishSubject<Empty> showPrivacyStream = PublishSubject.create();
    protected final PublishSubject<Empty> showLicenseStream = PublishSubject.create();
    protected final PublishSubject<String> appVersionStream = PublishSubject.create();

    private final AppInfoProvider appInfoProvider;
    private final ResourceProvider resourceProvider;

    protected final AnalyticsViewModelComponent<BaseScreenName> analyticsComponent;

    public BaseContentPagesViewModel(AppInfoProvider appInfoProvider, ResourceProvider resourceProvider) {
        this.appInfoProvider = appInfoProvider;
        this.resourceProvider = resourceProvider;

        // Registered with the base view model and also exposed through getAnalyticsComponent,
        // which the fragment's analytics component reads.
        analyticsComponent = addViewModelComponent(new AnalyticsViewModelComponent<>());
    }

    @Override
    public void onStart() {
        super.onStart();

        // Registered under SubscriptionType.START, and since this runs in onStart, a new version
        // subscription is made on each start.
        addLifecycleSubscription(appInfoProvider
                .getAppVersion()
                .subscribe(
                        version -> {
                            // For example, if the resource resolves to "Version" and the provider
                            // emits "2.3.1", the fragment receives "Version 2.3.1".
                            String appVersion = resourceProvider.getString(R.string.ABOUT_ITEM_APP_VERSION) + " " + version;
                            appVersionStream.onNext(appVersion);
                        },
                        throwable -> Log.e(this, "Get app version stream stopped.", throwable)
                ), SubscriptionType.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so the ABOUT screen is tracked again when the user comes back from
        // a web content page.
        analyticsComponent.trackScreenByName(BaseScreenName.ABOUT);
    }

    public void onImprintClick() {
        showImprintStream.onNext(Empty.INSTANCE);
    }

    public void onPrivacyClick() {
        showPrivacyStream.onNext(Empty.INSTANCE);
    }

    public void onLicensesClick() {
        showLicenseStream.onNext(Empty.INSTANCE);
    }

    public Observable<Empty> getShowImprintStream() { return showImprintStream; }

    public Observable<Empty> getShowPrivacyStream() { return showPrivacyStream; }

    public Observable<Empty> getShowLicenseStream() { return showLicenseStream; }

    public Observable<String> getAppVersionStream() { return appVersionStream; }

    public AnalyticsViewModelComponent<BaseScreenName> getAnalyticsComponent() {
        return analyticsComponent;
    }
}
