/*
 * Backs the settings footer of the welcome screen. onCreate sets the header title, icon visibility
 * and optional info label once from SettingsOptions; each onResume reloads the user settings and
 * rebuilds the key/value rows (optional country, language, unit system), so changes made elsewhere
 * show up on return. A tap on the settings icon is emitted as an event for the view to handle.
 */
package com.pelberio.shared.ui.welcome;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;

import at.solvonex.mobile.csslib.mvvm.viewmodel.components.BaseViewModelComponent;

import com.pelberio.shared.business.usersettings.UserSettingsManager;
import com.pelberio.shared.business.usersettings.base.BaseUserSettings;
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem;
import com.pelberio.shared.helper.databinding.ObservableString;
import com.pelberio.shared.helper.rx.RxEmptyObject;
import com.pelberio.shared.ui.base.adapter.SimpleKeyValueItem;
import com.pelberio.shared.ui.resource.ResourceProvider;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class SettingsViewModelComponent extends BaseViewModelComponent {
    private final UserSettingsManager userSettingsManager;
    private final ResourceProvider resourceProvider;
    private final SettingsOptions settingsOptions;

    /**
     * These public observables are read by the bound layout and update it when set.
     */
    public final ObservableString headerTitle = new ObservableString();
    public final ObservableBoolean settingsIconVisible = new ObservableBoolean();
    public final ObservableString infoLabelText = new ObservableString();
    public final ObservableList<SimpleKeyValueItem> settingsList = new ObservableArrayList<>();

    /**
     * A PublishSubject only reaches current subscribers, so a click emitted before the view
     * subscribes is lost.
     */
    private final PublishSubject<Object> showUnitSettingsScreenStream = PublishSubject.create();

    public SettingsViewModelComponent(UserSettingsManager userSettingsManager, ResourceProvider resourceProvider, SettingsOptions settingsOptions) {
        this.userSettingsManager = userSettingsManager;
        this.resourceProvider = resourceProvider;
        this.settingsOptions = settingsOptions;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        headerTitle.set(resourceProvider.getString(settingsOptions.getLocalisationFooterTitle()));
        settingsIconVisible.set(settingsOptions.shouldShowSettingsIcon());
        if (settingsOptions.shouldShowLocalisationFooterInfoLabelText()) {
            infoLabelText.set(resourceProvider.getString(settingsOptions.getLocalisationFooterInfoLabelText()));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding on every resume picks up settings changed on another screen while this one
        // was paused.
        refreshSettings();
    }

    private void refreshSettings() {
        // Rows are collected in a local list first so the observable list sees a single clear and
        // addAll rather than one change per item.
        List<SimpleKeyValueItem> settings = new ArrayList<>();

        BaseUserSettings userSettings = userSettingsManager.load();
        if (settingsOptions.shouldShowCountry()) {
            settings.add(new SimpleKeyValueItem(resourceProvider.getString(settingsOptions.getLocalisationFooterCountryText()), userSettings.getRegion()));
        }
        settings.add(new SimpleKeyValueItem(
                resourceProvider.getString(settingsOptions.getLocalisationFooterLanguageText()),
                resourceProvider.getString(settingsOptions.getLocalisationFooterCurrentLanguageText())));
        // Any value other than IMPERIAL, including null, shows the metric text.
        if (userSettings.getMeasurementSystem() == MeasurementSystem.IMPERIAL) {
            settings.add(new SimpleKeyValueItem(resourceProvider.getString(settingsOptions.getLocalisationFooterUnitText()),
                    resourceProvider.getString(settingsOptions.getLocalisationFooterImperialSystemText())));
        } else {
            settings.add(new SimpleKeyValueItem(resourceProvider.getString(settingsOptions.getLocalisationFooterUnitText()),
                    resourceProvider.getString(settingsOptions.getLocalisationFooterMetricSystemText())));
        }
        settingsList.clear();
        settingsList.addAll(settings);
    }

    public void onShowSettingsScreenClick() {
        // The emitted object carries no data; subscribers only react to the event itself.
        showUnitSettingsScreenStream.onNext(RxEmptyObject.OBJECT);
    }

    public Observable<Object> getShowUnitSettingsScreenStream() {
        return showUnitSettingsScreenStream;
    }
}
