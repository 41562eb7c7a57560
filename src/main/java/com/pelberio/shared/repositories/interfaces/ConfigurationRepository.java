/*
 * Generic repository for configuration types that adds access to the current configuration and
 * lookup by id.
 */
package com.pelberio.shared.repositories.interfaces;

import com.pelberio.shared.models.configuration.BaseConfiguration;

public interface ConfigurationRepository<T extends BaseConfiguration> extends Repository<T> {

    T getCurrentConfiguration();

    T read(long configurationId);
}
