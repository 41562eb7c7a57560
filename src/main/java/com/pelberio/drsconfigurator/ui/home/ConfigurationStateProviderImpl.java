package com.pelberio.drsconfigurator.ui.home;

import com.pelberio.drsconfigurator.business.rifleScope.RifleScopeProviderProxy;
import com.pelberio.drsconfigurator.business.legacy.CurrentDeviceProvider;
import com.pelberio.shared.business.usersettings.UserSettingsManager;
import com.pelberio.shared.ui.main.ConfigurationStateProvider;

import io.reactivex.Single;

/**
 * A scope is configured once a current device is set (connected and saved, or chosen from the saved devices).
 * Without one, no scope connection is kept open.
 */
public class ConfigurationStateProviderImpl implements ConfigurationStateProvider {

    private final CurrentDeviceProvider currentDeviceProvider;
    private final RifleScopeProviderProxy deviceProviderProxy;

    public ConfigurationStateProviderImpl(CurrentDeviceProvider currentDeviceProvider,
                                          RifleScopeProviderProxy deviceProviderProxy,
                                          UserSettingsManager userSettingsManager) {
        this.currentDeviceProvider = currentDeviceProvider;
        this.deviceProviderProxy = deviceProviderProxy;
    }

    @Override
    public Single<Boolean> isConfigured() {
        return Single.fromCallable(() -> {
            boolean isConfigured = currentDeviceProvider.getCurrentDevice() != null;
            if (!isConfigured) {
                deviceProviderProxy.disconnectDevices();
            }
            return isConfigured;
        });
    }
}
