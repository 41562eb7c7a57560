/*
 * Drives a two-option choice between metric and imperial units. In onViewCreated it resolves three
 * label strings, preselects imperial when that is the stored system, and wires the selection and
 * toolbar streams. Toggle clicks only change isImperialSystemChecked. The stored setting changes
 * only when the toolbar confirm item is pressed, which persists the current toggle state and then
 * emits on the saved stream. The screen is tracked for analytics on every resume.
 */
package com.pelberio.shared.ui.settings;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import at.solvonex.mobile.csslib.log.Log;
import at.solvonex.mobile.csslib.mvvm.viewmodel.BaseViewModel;

import com.pelberio.shared.R;
import com.pelberio.shared.business.analytics.dataobjects.BaseScreenName;
import com.pelberio.shared.business.usersettings.UserSettingsManager;
import com.pelberio.shared.business.usersettings.base.BaseUserSettings;
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem;
import com.pelberio.shared.helper.databinding.ObservableString;
import com.pelberio.shared.helper.rx.RxEmptyObject;
import com.pelberio.shared.ui.analytics.AnalyticsViewModelComponent;
import com.pelberio.shared.ui.resource.ResourceProvider;
import com.pelberio.shared.ui.toolbar.ToolbarViewModelComponent;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Lets the user choose between the metric and the imperial measurement system and saves the choice.
 *
 * @deprecated use the new ui components from the ui module instead
 */
@Deprecated()
@kotlin.Deprecated(message = "Use new ui components from ui module")
public class RegionalSettingsViewModel<ScreenName extends BaseScreenName> extends BaseViewModel {

    /**
     * True means imperial and false means metric; it starts as false, so metric is the default
     * selection.
     */
    @NonNull
    public final ObservableBoolean isImperialSystemChecked = new ObservableBoolean();
    @NonNull
    public final ObservableString systemOfUnitsSectionTitle = new ObservableString();
    @NonNull
    public final ObservableString toggleMetricText = new ObservableString();
    @NonNull
    public final ObservableString toggleImperialText = new ObservableString();

    /**
     * Click values pass through this subject and reach isImperialSystemChecked only after
     * onViewCreated has subscribed, so earlier clicks are dropped.
     */
    @NonNull private final PublishSubject<Boolean> measurementSelectionChangedStream = PublishSubject.create();
    /**
     * Emits once per confirmed save, after the settings have been written.
     */
    @NonNull private final PublishSubject<Object> measurementsSavedStream = PublishSubject.create();
    @NonNull private final ToolbarViewModelComponent toolbarComponent;
    @NonNull private final AnalyticsViewModelComponent<ScreenName> analyticsComponent;
    @NonNull private final UserSettingsManager userSettingsManager;
    @NonNull private final ResourceProvider resourceProvider;
    @NonNull private final ScreenName analyticsScreenName;

    /**
     * Resolved to strings in onViewCreated, not in the constructor.
     */
    private final int systemOfUnitsSectionTitleResourceId;
    private final int toggleMetricTextResourceId;
    private final int toggleImperialTextResourceId;

    public RegionalSettingsViewModel(int systemOfUnitsSectionTitleResourceId,
                                     int toggleMetricTextResourceId,
                                     int toggleImperialTextResourceId,
                                     @NonNull UserSettingsManager userSettingsManager,
                                     @NonNull ResourceProvider resourceProvider,
                                     @NonNull ScreenName analyticsScreenName) {
        this.systemOfUnitsSectionTitleResourceId = systemOfUnitsSectionTitleResourceId;
        this.toggleMetricTextResourceId = toggleMetricTextResourceId;
        this.toggleImperialTextResourceId = toggleImperialTextResourceId;
        this.userSettingsManager = userSettingsManager;
        this.resourceProvider = resourceProvider;
        this.analyticsScreenName = analyticsScreenName;

        // The components are registered with the base view model and the returned instances are
        // kept for subscribing and for the getters.
        toolbarComponent = addViewModelComponent(new ToolbarViewModelComponent());
        analyticsComponent = addViewModelComponent(new AnalyticsViewModelComponent<>());
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();

        systemOfUnitsSectionTitle.set(resourceProvider.getString(systemOfUnitsSectionTitleResourceId));
        toggleMetricText.set(resourceProvider.getString(toggleMetricTextResourceId));
        toggleImperialText.set(resourceProvider.getString(toggleImperialTextResourceId));

        // Only the imperial case sets the flag; any other stored system leaves it at its current
        // value, which is false, meaning metric, on first creation.
        if (userSettingsManager.getCurrentMeasurementSystem() == MeasurementSystem.IMPERIAL) {
            isImperialSystemChecked.set(true);
        }

        addLifecycleSubscription(measurementSelectionChangedStream.
                subscribe(isImperialSystemChecked::set,
                        e -> Log.e(this, "Measurements changed stream stopped.", e)));
        // Menu presses are routed to handleMenuItemClick, which ignores every id except the
        // confirm item.
        addLifecycleSubscription(toolbarComponent.getMenuItemPressedStream()
                .subscribe(this::handleMenuItemClick,
                        e -> Log.e(this, "Menu item pressed stream stopped.", e)));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, not only the first, so returning to the screen is tracked again.
        analyticsComponent.trackScreenByName(analyticsScreenName);
    }

    public void onMetricButtonClick() {
        measurementSelectionChangedStream.onNext(false);
    }

    public void onImperialButtonClick() {
        measurementSelectionChangedStream.onNext(true);
    }

    private void handleMenuItemClick(int itemId) {
        if (itemId == R.id.menuConfirmWhite) {
            // Saves what the toggle currently shows: after onImperialButtonClick the flag is true,
            // so IMPERIAL is saved.
            saveMeasurementSystem(isImperialSystemChecked.get() ?
                    MeasurementSystem.IMPERIAL : MeasurementSystem.METRIC);
            measurementsSavedStream.onNext(RxEmptyObject.OBJECT);
        }
    }

    private void saveMeasurementSystem(MeasurementSystem measurementSystem) {
        // Loads the whole settings object, changes only the measurement system and saves it back,
        // so other stored settings are kept.
        BaseUserSettings userSettings = userSettingsManager.load();
        userSettings.setMeasurementSystem(measurementSystem);
        userSettingsManager.save(userSettings);
    }

    @NonNull
    public Observable<Object> getMeasurementsSavedStream() {
        return measurementsSavedStream;
    }

    @NonNull
    public ToolbarViewModelComponent getToolbarComponent() {
        return toolbarComponent;
    }

    @NonNull
    public AnalyticsViewModelComponent<ScreenName> getAnalyticsComponent() {
        return analyticsComponent;
    }
}
