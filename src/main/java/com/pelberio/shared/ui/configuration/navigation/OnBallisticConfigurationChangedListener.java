package com.pelberio.shared.ui.configuration.navigation;

import com.pelberio.shared.business.observers.configuration.BaseConfigurationObserverKey;
import com.pelberio.shared.models.configuration.BaseConfiguration;

@Deprecated
@kotlin.Deprecated(message = "Use UDF with an app state stream in the application")
public interface OnBallisticConfigurationChangedListener<ConfigType extends BaseConfiguration> {

    /*
     * Callback for when a configuration is created, edited or deleted
     * @param configuration the configuration that got changed
     * @param configurationChangedKey the key that indicates whether the configuration has been created, edited or deleted.
     */
    void ballisticConfigurationChanged(ConfigType configuration, BaseConfigurationObserverKey configurationChangedKey);

    /*
     * callback for when any configuration item gets clicked when the configuration overview activity is open.
     */
    void configurationItemSelected();
}
