/*
 * Turns a configuration of the bounded type into a single display string.
 */
package com.pelberio.shared.ui.configuration;

import com.pelberio.shared.models.configuration.BaseConfiguration;

public interface ConfigurationDisplayTextBuilder<ConfigurationType extends BaseConfiguration> {
    String build(ConfigurationType configuration);
}
