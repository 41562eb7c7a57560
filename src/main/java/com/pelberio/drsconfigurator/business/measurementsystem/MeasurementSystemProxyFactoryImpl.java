/*
 * Chooses between imperial and metric proxy classes for zero range, wind force, knock-down power
 * and distance. Each method reads the inherited provider's current measurement system at the
 * moment of the call. Only IMPERIAL gives the imperial class, and any other value, null included,
 * gives the metric one. The proxy type is therefore fixed when it is created, and a later system
 * change affects only proxies made afterwards. resourceProvider and provider come from
 * BaseMeasurementSystemProxyFactoryImpl, and the constructor also hands it
 * Preferences.EXTERNAL_CONDITION_TYPES.
 */
package com.pelberio.drsconfigurator.business.measurementsystem;

import com.pelberio.drsconfigurator.Preferences;
import com.pelberio.drsconfigurator.business.measurementsystem.proxies.distance.DistanceProxy;
import com.pelberio.drsconfigurator.business.measurementsystem.proxies.distance.ImperialDistanceProxy;
import com.pelberio.drsconfigurator.business.measurementsystem.proxies.distance.MetricDistanceProxy;
import com.pelberio.drsconfigurator.business.measurementsystem.proxies.knockdownpower.ImperialKnockDownPowerValueProxy;
import com.pelberio.drsconfigurator.business.measurementsystem.proxies.knockdownpower.KnockDownPowerValueProxy;
import com.pelberio.drsconfigurator.business.measurementsystem.proxies.knockdownpower.MetricKnockDownPowerValueProxy;
import com.pelberio.drsconfigurator.business.measurementsystem.proxies.windforce.ImperialWindForceProxy;
import com.pelberio.drsconfigurator.business.measurementsystem.proxies.windforce.MetricWindForceProxy;
import com.pelberio.drsconfigurator.business.measurementsystem.proxies.windforce.WindForceProxy;
import com.pelberio.drsconfigurator.business.measurementsystem.proxies.zerorange.DRSImperialZeroRangeProxy;
import com.pelberio.drsconfigurator.business.measurementsystem.proxies.zerorange.DRSMetricZeroRangeProxy;
import com.pelberio.drsconfigurator.domain.configuration.settings.v1.WindForce;
import com.pelberio.shared.business.measurementsystem.proxies.BaseMeasurementSystemProxyFactoryImpl;
import com.pelberio.shared.business.measurementsystem.proxies.MeasurementSystemProvider;
import com.pelberio.shared.business.measurementsystem.proxies.configuration.BaseConfigurationProxy;
import com.pelberio.shared.business.measurementsystem.proxies.zerorange.ZeroRangeProxy;
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem;
import com.pelberio.shared.models.configuration.BaseConfiguration;
import com.pelberio.shared.models.configuration.ZeroRangeSettings;
import com.pelberio.shared.ui.resource.ResourceProvider;

/** @deprecated Use new domain models */
@Deprecated
@kotlin.Deprecated(message = "Use new domain models")
public class MeasurementSystemProxyFactoryImpl extends BaseMeasurementSystemProxyFactoryImpl<BaseConfiguration, MeasurementSystemProxyFactory>  implements MeasurementSystemProxyFactory {

    public MeasurementSystemProxyFactoryImpl(MeasurementSystemProvider measurementSystemProvider, ResourceProvider resourceProvider) {
        // The base class stores the provider and the resource provider as the fields that the
        // create methods below read.
        super(measurementSystemProvider, resourceProvider, Preferences.EXTERNAL_CONDITION_TYPES);
    }

    @Deprecated
    @kotlin.Deprecated(message = "Use new domain models")
    @Override
    public ZeroRangeProxy createProxy(ZeroRangeSettings zeroRangeSettings) {
        // Overrides the shared zero-range proxy with the DRS-specific imperial and metric classes.
        // Both receive the settings and resourceProvider.
        return provider.getCurrentMeasurementSystem() == MeasurementSystem.IMPERIAL ?
                new DRSImperialZeroRangeProxy(zeroRangeSettings, resourceProvider) :
                new DRSMetricZeroRangeProxy(zeroRangeSettings, resourceProvider);
    }

    @Deprecated
    @kotlin.Deprecated(message = "Use new domain models")
    @Override
    public WindForceProxy createProxy(WindForce windForce) {
        // Unlike the other factories here, the wind force proxies get no resourceProvider.
        return provider.getCurrentMeasurementSystem() == MeasurementSystem.IMPERIAL ?

                new ImperialWindForceProxy(windForce) :

                new MetricWindForceProxy(windForce);
    }

    @Deprecated
    @kotlin.Deprecated(message = "Use new domain models")
    @Override
    public KnockDownPowerValueProxy createProxy(int knockDownPowerValue) {

        // The raw int value is passed unchanged, and any unit handling is left to the chosen
        // proxy.
        return
                provider.getCurrentMeasurementSystem() == MeasurementSystem.IMPERIAL ?

                        new ImperialKnockDownPowerValueProxy(knockDownPowerValue, resourceProvider) :

                        new MetricKnockDownPowerValueProxy(knockDownPowerValue, resourceProvider);
    }

    @Deprecated
    @kotlin.Deprecated(message = "Use new domain models")
    @Override
    public DistanceProxy createDistanceProxy(int range) {
        // The range goes to whichever distance proxy matches the current system, along with
        // resourceProvider.
        return
                provider.getCurrentMeasurementSystem() == MeasurementSystem.IMPERIAL ?

                        new ImperialDistanceProxy(range, resourceProvider) :

                        new MetricDistanceProxy(range, resourceProvider);

    }

    @Deprecated
    @kotlin.Deprecated(message = "Use new domain models")
    @Override
    public BaseConfigurationProxy<BaseConfiguration, MeasurementSystemProxyFactory> createProxy(BaseConfiguration baseConfiguration) {
        return null;
    }
}
