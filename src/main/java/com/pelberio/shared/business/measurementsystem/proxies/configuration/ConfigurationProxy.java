/*
 * Contract for measurement-system proxies over a configuration: a zero range exposed as a
 * measurement value wrapper, a validity check and access to the underlying configuration model.
 */
package com.pelberio.shared.business.measurementsystem.proxies.configuration;

import com.pelberio.shared.business.measurementsystem.MeasurementValueWrapper;
import com.pelberio.shared.models.configuration.BaseConfiguration;

import java.math.BigDecimal;

/**
 * @deprecated Use new domain models from domain module.
 */
@Deprecated
@kotlin.Deprecated(message = "Use new domain models from domain module.")
public interface ConfigurationProxy<ConfigType extends BaseConfiguration> {
    MeasurementValueWrapper<BigDecimal> getZeroRange();

    boolean isValid();

    ConfigType getConfiguration();
}
