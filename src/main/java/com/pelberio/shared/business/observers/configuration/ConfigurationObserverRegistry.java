/*
 * Declares a registry where configuration observers are added and removed, and which receives
 * configuration changes keyed by an observer key type.
 */
package com.pelberio.shared.business.observers.configuration;

import com.pelberio.shared.models.configuration.BaseConfiguration;

@Deprecated
@kotlin.Deprecated(message = "Implement UDF in applications (see DSv2).")
public interface ConfigurationObserverRegistry<ConfigType extends BaseConfiguration, KeyType extends BaseConfigurationObserverKey> {

    void register (ConfigurationObserver configurationObserver);

    void unregister (ConfigurationObserver configurationObserver);

    /**
     * Both arguments are typed by the implementing class's BaseConfiguration and key subtypes.
     */
    void onConfigurationChanged(final KeyType configurationKey, final ConfigType ballisticConfiguration);
}
