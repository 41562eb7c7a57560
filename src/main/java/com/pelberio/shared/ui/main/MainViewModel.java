/*
 * Keeps the main header and navigation state and reacts to the update service. onCreate fills the
 * header from resource ids. Every onResume queries the configuration state, may show the tutorial
 * once, follows the bound UpdateService's state to start installation or toggle a progress dialog,
 * and starts the service with the prepare-update action. Navigation requests leave through
 * PublishSubjects that the getters expose as Observables.
 */
package com.pelberio.shared.ui.main;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import at.solvonex.mobile.csslib.log.Log;
import at.solvonex.mobile.csslib.mvvm.viewmodel.BaseViewModel;
import at.solvonex.mobile.csslib.mvvm.viewmodel.components.lifecycle.SubscriptionType;

import com.pelberio.shared.business.update.UpdateService;
import com.pelberio.shared.business.usersettings.UserSettingsManager;
import com.pelberio.shared.business.usersettings.base.BaseUserSettings;
import com.pelberio.shared.helper.databinding.ObservableString;
import com.pelberio.shared.helper.rx.RxEmptyObject;
import com.pelberio.shared.scheduling.SchedulerProvider;
import com.pelberio.shared.ui.dialog.indeterminate.ProgressViewModelComponent;
import com.pelberio.shared.ui.resource.ResourceProvider;
import com.pelberio.shared.ui.service.AndroidServiceViewModelComponent;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

/**
 * ViewModel for the main layout, contains the always visible header.
 * Communicates with the application services.
 */
public class MainViewModel extends BaseViewModel {

    private final ResourceProvider resourceProvider;
    private final UserSettingsManager userSettingsManager;
    private final ConfigurationStateProvider configurationStateProvider;
    private final SchedulerProvider schedulerProvider;
    private final boolean shouldShowTutorial;
    /**
     * Resource ids are kept and only resolved to strings in onCreate or when the installing dialog
     * is shown.
     */
    private final int headerTitleTextResId;
    private final int headerImageResId;
    private final int updateDialogTextResId;

    public final ObservableString headerTitle = new ObservableString();
    public final ObservableInt headerImageResource = new ObservableInt();
    public final ObservableBoolean isSettingsIconVisible = new ObservableBoolean();
    private final ProgressViewModelComponent progressComponent;
    private final AndroidServiceViewModelComponent androidServiceComponent;
    /**
     * PublishSubjects hold no value, so an event emitted while nothing is subscribed is lost.
     */
    private final PublishSubject<Object> showSettingsScreenStream = PublishSubject.create();
    private final PublishSubject<Object> showAboutScreenStream = PublishSubject.create();
    private final PublishSubject<Object> showWelcomeScreenStream = PublishSubject.create();
    private final PublishSubject<Object> showConfigurationScreenStream = PublishSubject.create();
    private final PublishSubject<Object> showTutorialScreenStream = PublishSubject.create();

    public MainViewModel(int headerTitleTextResId,
                         int headerImageResId,
                         int updateDialogTextResId,
                         boolean shouldShowTutorial,
                         ResourceProvider resourceProvider,
                         UserSettingsManager userSettingsManager,
                         ConfigurationStateProvider configurationStateProvider,
                         SchedulerProvider schedulerProvider) {
        this.headerTitleTextResId = headerTitleTextResId;
        this.headerImageResId = headerImageResId;
        this.updateDialogTextResId = updateDialogTextResId;
        this.resourceProvider = resourceProvider;
        this.userSettingsManager = userSettingsManager;
        this.shouldShowTutorial = shouldShowTutorial;
        this.configurationStateProvider = configurationStateProvider;
        this.schedulerProvider = schedulerProvider;

        // addViewModelComponent returns the component it registers, so these fields hold the same
        // instances that were registered.
        this.progressComponent = addViewModelComponent(new ProgressViewModelComponent(resourceProvider));
        this.androidServiceComponent = addViewModelComponent(new AndroidServiceViewModelComponent());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        headerImageResource.set(headerImageResId);
        headerTitle.set(resourceProvider.getString(headerTitleTextResId));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered with SubscriptionType.RESUME, like the two subscriptions below; because this
        // runs on every resume, the configuration query and screen choice repeat each time.
        addLifecycleSubscription(subscribeForConfigurationChanges(), SubscriptionType.RESUME);

        checkIfTutorialShouldBeShown();

        // subscribeOn moves the subscription to the IO scheduler, while observeOn before
        // flatMapCompletable makes the state handling, including progress dialog calls and install
        // starts, run on the main thread.
        addLifecycleSubscription(
            getServiceStateStream()
                .observeOn(schedulerProvider.getMainThreadScheduler())
                .flatMapCompletable(this::handleUpdateServiceStateChange)
                .subscribeOn(schedulerProvider.getIOScheduler())
                .subscribe(
                        () -> Log.d(this, "Update stream completed."),
                        e -> Log.e(this, "Update stream stopped.", e)
                ),
                SubscriptionType.RESUME);
        // The service is started with the prepare action on every resume, on the IO scheduler.
        addLifecycleSubscription(
                startServiceWithAction("ACTION_PREPARE_UPDATE")
                    .subscribeOn(schedulerProvider.getIOScheduler())
                    .subscribe(
                            () -> Log.d(this, "Prepare update stream completed."),
                            e -> Log.e(this, "Prepare update stream stopped.", e)
                    ), SubscriptionType.RESUME);
    }

    public void onShowSettingsScreenClick() {
        showSettingsScreenStream.onNext(RxEmptyObject.OBJECT);
    }

    public void onShowAboutScreenClick() {
        showAboutScreenStream.onNext(RxEmptyObject.OBJECT);
    }

    public void showWelcomeScreen() {
        // The settings icon is hidden before the event goes out and is shown again in
        // showConfigurationScreen.
        isSettingsIconVisible.set(false);

        showWelcomeScreenStream.onNext(RxEmptyObject.OBJECT);
    }

    public void showConfigurationScreen() {
        isSettingsIconVisible.set(true);

        showConfigurationScreenStream.onNext(RxEmptyObject.OBJECT);
    }

    public void showTutorialScreen() {
        showTutorialScreenStream.onNext(RxEmptyObject.OBJECT);
    }

    private Observable<UpdateService.State> getServiceStateStream() {
        // Only bound services that are an UpdateService pass. switchMap drops the previous
        // service's state stream when another one is bound, so only the latest service's states
        // are handled.
        return androidServiceComponent.getServiceBoundStream()
            .filter(service -> service instanceof UpdateService)
            .switchMap(service -> ((UpdateService) service).getStateStream());
    }

    private Completable handleUpdateServiceStateChange(UpdateService.State state) {
        // Both ready states start installation, INSTALLING shows the progress dialog with the
        // update text, and every other state hides it.
        switch (state) {
            case READY_TO_INSTALL_INITIAL:
            case READY_TO_INSTALL:
                return startServiceWithAction("ACTION_INSTALL_UPDATE");
            case INSTALLING:
                return Completable.fromAction(() -> progressComponent.show("", false, resourceProvider.getString(updateDialogTextResId), null));
            default:
                return Completable.fromAction(progressComponent::hide);
        }
    }

    private Completable startServiceWithAction(String action) {
        // fromAction defers the call until subscription, so it runs on whichever scheduler
        // subscribes: IO for the prepare action, main for install.
        return Completable.fromAction(() -> androidServiceComponent.startServiceWithAction(action));
    }

    private Disposable subscribeForConfigurationChanges() {
        // A Single gives one answer per subscription: true shows the configuration screen and
        // false the welcome screen. An error is only logged, and no screen is chosen.
        return configurationStateProvider.isConfigured()
            .subscribeOn(schedulerProvider.getIOScheduler())
            .observeOn(schedulerProvider.getMainThreadScheduler())
            .subscribe(isConfigured -> {
                    if (isConfigured) {
                        showConfigurationScreen();
                    } else {
                        showWelcomeScreen();
                    }
            },
            e -> Log.e(this, "Stopped listening for isConfigured stream", e));
    }

    private void checkIfTutorialShouldBeShown() {
        // The tutorial shows only when the constructor flag allows it and saved settings exist
        // with showTutorial set; null settings are skipped.
        if (shouldShowTutorial) {
            BaseUserSettings settings = userSettingsManager.load();
            if (settings != null && settings.getShowTutorial()) {
                showTutorialScreen();

                // disable launching tutorial on startup
                settings.setShowTutorial(false);
                // Saving the cleared flag is what keeps later resumes from showing the tutorial
                // again.
                userSettingsManager.save(settings);
            }
        }
    }

    /**
     * Getters return the subjects typed as Observable, so callers can subscribe but cannot emit
     * through them.
     */
    public Observable<Object> getShowWelcomeScreenStream() {
        return showWelcomeScreenStream;
    }

    public Observable<Object> getShowConfigurationScreenStream() {
        return showConfigurationScreenStream;
    }

    public Observable<Object> getShowAboutScreenStream() {
        return showAboutScreenStream;
    }

    public Observable<Object> getShowSettingsScreenStream() {
        return showSettingsScreenStream;
    }

    public Observable<Object> getShowTutorialScreenStream() {
        return showTutorialScreenStream;
    }

    public ProgressViewModelComponent getProgressComponent() {
        return progressComponent;
    }

    public AndroidServiceViewModelComponent getAndroidServiceComponent() {
        return androidServiceComponent;
    }
}
