/*
 * A factory contract for unit-aware proxies. It extends the shared base factory with wind force,
 * knock-down power and distance proxies. The createProxy overloads are chosen by argument type, so
 * the int overload is the knock-down power one.
 */
package com.pelberio.drsconfigurator.business.measurementsystem;

import com.pelberio.drsconfigurator.business.measurementsystem.proxies.distance.DistanceProxy;
import com.pelberio.drsconfigurator.business.measurementsystem.proxies.knockdownpower.KnockDownPowerValueProxy;
import com.pelberio.drsconfigurator.business.measurementsystem.proxies.windforce.WindForceProxy;
import com.pelberio.drsconfigurator.domain.configuration.settings.v1.WindForce;
import com.pelberio.shared.business.measurementsystem.proxies.BaseMeasurementSystemProxyFactory;
import com.pelberio.shared.models.configuration.BaseConfiguration;

/** @deprecated Use new domain models */
@Deprecated
@kotlin.Deprecated(message = "Use new domain models")
public interface MeasurementSystemProxyFactory extends BaseMeasurementSystemProxyFactory<BaseConfiguration, MeasurementSystemProxyFactory> {

    /**
     * The implementation chooses imperial or metric from the current measurement system.
     */
    WindForceProxy createProxy(WindForce windForce);

    /**
     * Takes a plain int value, unlike the object-based overloads.
     */
    KnockDownPowerValueProxy createProxy(int knockDownPowerValue);

    /**
     * A separate name avoids clashing with the int createProxy overload, which takes the same
     * parameter type.
     */
    DistanceProxy createDistanceProxy(int range);

}
