/*
 * Connects the settings screen to the current device configuration. Each change callback writes
 * one value through DeviceSettingsAccessor, which saves the configuration, and then notifies the
 * settings observer registry. Configuration changes, resume and onSettingsChanged read the
 * settings again and pass them to the view. The presenter listens for configuration changes only
 * between onViewCreated and onDestroyView.
 */
package com.pelberio.drsconfigurator.ui.home.synchronisation.settings;

import android.util.Log;

import com.pelberio.drsconfigurator.business.observer.DeviceConfigurationObserver;
import com.pelberio.drsconfigurator.business.observer.DeviceSettingsObserver;
import com.pelberio.drsconfigurator.business.observer.ObserverRegistry;
import com.pelberio.drsconfigurator.models.configuration.settings.DisplayDuration;
import com.pelberio.drsconfigurator.models.configuration.settings.KnockDownPower;
import com.pelberio.drsconfigurator.models.configuration.settings.PointWidth;
import com.pelberio.drsconfigurator.models.configuration.settings.StrokeWidth;
import com.pelberio.drsconfigurator.models.configuration.settings.WindForce;
import com.pelberio.drsconfigurator.repositories.interfaces.DeviceConfigurationRepository;

public class DeviceSettingsPresenter implements DeviceSettingsContract.Presenter, DeviceConfigurationObserver {

    private static final String TAG = DeviceSettingsPresenter.class.getSimpleName();

    private DeviceSettingsContract.View view;
    private DeviceSettingsAccessor deviceSettingsAccessor;
    private ObserverRegistry<DeviceConfigurationObserver> deviceConfigurationObserverRegistry;
    private ObserverRegistry<DeviceSettingsObserver> deviceSettingsObserverRegistry;

    public DeviceSettingsPresenter(DeviceSettingsContract.View view,
                                   DeviceConfigurationRepository configurationRepository,
                                   ObserverRegistry<DeviceConfigurationObserver> deviceConfigurationObserverRegistry,
                                   ObserverRegistry<DeviceSettingsObserver> deviceSettingsObserverRegistry) {
        this.view = view;
        this.deviceConfigurationObserverRegistry = deviceConfigurationObserverRegistry;
        this.deviceSettingsObserverRegistry = deviceSettingsObserverRegistry;
        // The accessor is created here from the repository and is not shared with other classes,
        // so no listeners are registered on it.
        this.deviceSettingsAccessor = new DeviceSettingsAccessor(configurationRepository);
    }

    @Override
    public void onViewCreated() {
        deviceConfigurationObserverRegistry.register(this);
    }

    @Override
    public void onResume() {
        showDeviceSettings();
    }

    @Override
    public void onDestroyView() {
        deviceConfigurationObserverRegistry.unregister(this);
    }

    @Override
    public void onKnockDownPowerChanged(KnockDownPower knockDownPower) {
        // takes the value from the selected item and writes it in the configuration, then saves it
        deviceSettingsAccessor.save(deviceSettings -> {
            deviceSettings.setKnockDownPower(knockDownPower);
        });
        // The settings observers are notified after save returns, whether or not save found
        // settings to update. The same order holds for each change callback below.
        deviceSettingsObserverRegistry.onNotifyChanged();
    }

    @Override
    public void onWindForceChanged(WindForce windForce) {
        // takes the value from the selected item and writes it in the configuration, then saves it
        deviceSettingsAccessor.save(deviceSettings -> {
            deviceSettings.setWindForce(windForce);
        });
        deviceSettingsObserverRegistry.onNotifyChanged();
    }

    @Override
    public void onDisplayDurationChanged(DisplayDuration displayDuration) {
        // takes the value from the selected item and writes it in the configuration, then saves it
        deviceSettingsAccessor.save(deviceSettings -> {
            deviceSettings.setDisplayDuration(displayDuration);
        });
        deviceSettingsObserverRegistry.onNotifyChanged();
    }

    @Override
    public void onPointWidthChanged(PointWidth pointWidth) {
        // takes the value from the selected item and writes it in the configuration, then saves it
        deviceSettingsAccessor.save(deviceSettings -> {
            deviceSettings.setPointWidth(pointWidth);
        });

        deviceSettingsObserverRegistry.onNotifyChanged();
    }

    @Override
    public void onStrokeWidthChanged(StrokeWidth strokeWidth) {
        //takes the value from the selected item and writes it in the configuration, then saves it
        deviceSettingsAccessor.save(deviceSettings -> {
            deviceSettings.setStrokeWidth(strokeWidth);
        });
        deviceSettingsObserverRegistry.onNotifyChanged();
    }

    @Override
    public void onDeviceConfigurationChanged() {
        Log.d(TAG, "onDeviceConfigurationChanged");
        showDeviceSettings();
    }

    @Override
    public void onSettingsChanged() {
        Log.d(TAG, "onSettingsChanged");
        showDeviceSettings();
    }

    /**
     * When there is no current configuration or it has no settings, the view is not updated and
     * keeps whatever it showed before.
     */
    private void showDeviceSettings() {
        deviceSettingsAccessor.read(deviceSettings -> view.show(deviceSettings));
    }
}
