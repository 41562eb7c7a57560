/*
 * Callback through which an observer is told that the configuration part named by the key has
 * changed, and is given that configuration.
 */
package com.pelberio.shared.business.observers.configuration;

import com.pelberio.shared.models.configuration.BaseConfiguration;

@Deprecated
@kotlin.Deprecated(message = "Implement UDF in applications (see DSv2).")
public interface ConfigurationObserver<ConfigType extends BaseConfiguration> {

    void onConfigurationChanged(final BaseConfigurationObserverKey configurationKey, final ConfigType ballisticConfiguration);
}
