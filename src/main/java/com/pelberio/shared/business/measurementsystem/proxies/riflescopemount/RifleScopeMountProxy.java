/*
 * Base for rifle scope mount proxies. It refuses a null mount and derives display text and
 * validity only from the sight height wrapper that a subclass supplies.
 */
package com.pelberio.shared.business.measurementsystem.proxies.riflescopemount;

import com.pelberio.shared.business.measurementsystem.MeasurementValueWrapper;
import com.pelberio.shared.models.configuration.RifleScopeMount;

import java.math.BigDecimal;

@Deprecated
@kotlin.Deprecated(message = "Use new domain models from domain module.")
public abstract class RifleScopeMountProxy {

    private RifleScopeMount rifleScopeMount;

    public RifleScopeMountProxy(RifleScopeMount rifleScopeMount) throws IllegalArgumentException {
        // Failing here guarantees that getRifleScopeMount is non-null for the accessors that
        // subclasses build.
        if (rifleScopeMount == null) {
            throw new IllegalArgumentException("Cannot create RifleScopeMountProxy on null object");
        }

        this.rifleScopeMount = rifleScopeMount;
    }

    public abstract MeasurementValueWrapper<BigDecimal> getSightHeight();

    public RifleScopeMount getRifleScopeMount() {
        return rifleScopeMount;
    }

    public String getDisplayText() {
        // The string value and unit are joined by one space; a value string of 4.5 and a unit
        // string U give "4.5 U".
        return getSightHeight().getStringValue() + " " + getSightHeight().getUnit();
    }

    public boolean isValid() {
        return getSightHeight().isValid();
    }
}
