/*
 * Keeps a list of configuration observers and forwards each change notification to them in
 * registration order.
 */
package com.pelberio.shared.business.observers.configuration;

import com.pelberio.shared.models.configuration.BaseConfiguration;

import java.util.ArrayList;
import java.util.List;

@Deprecated
@kotlin.Deprecated(message = "Implement UDF in applications (see DSv2).")
public class ConfigurationObserverRegistryImpl<ConfigType extends BaseConfiguration, KeyType extends BaseConfigurationObserverKey> implements ConfigurationObserverRegistry<ConfigType, KeyType> {

    private List<ConfigurationObserver> configurationObserverList = new ArrayList<>();

    public void register (final ConfigurationObserver configurationObserver) {
        // Duplicates are kept, so an observer registered twice is called twice for each change.
        configurationObserverList.add(configurationObserver);
    }

    public void unregister (final ConfigurationObserver configurationObserver) {
        // List.remove drops only the first matching entry, so one unregister undoes one register.
        configurationObserverList.remove(configurationObserver);
    }

    public void onConfigurationChanged(final KeyType configurationKey, final ConfigType ballisticConfiguration) {

        // Each observer receives the same key and configuration, and an exception thrown by one
        // observer stops the later ones from being called.
        for (ConfigurationObserver configurationObserver: configurationObserverList) {
            configurationObserver.onConfigurationChanged(configurationKey, ballisticConfiguration);
        }
    }
}
