/*
 * Holds an integer knock-down power value and a ResourceProvider for subclasses that turn the
 * value into display text with a unit. The value stays mutable through its setter, and subclasses
 * read the field at render time.
 */
package com.pelberio.drsconfigurator.business.measurementsystem.proxies.knockdownpower;

import com.pelberio.shared.ui.resource.ResourceProvider;

@Deprecated
@kotlin.Deprecated(message = "Use new models and display extensions!")
public abstract class KnockDownPowerValueProxy {

    protected int knockDownPowerValue;
    protected ResourceProvider resourceProvider;

    public KnockDownPowerValueProxy(int knockDownPowerValue, ResourceProvider resourceProvider) {
        this.knockDownPowerValue = knockDownPowerValue;
        this.resourceProvider = resourceProvider;
    }

    public int getKnockDownPowerValue() {
        return knockDownPowerValue;
    }

    public void setKnockDownPowerValue(int knockDownPowerValue) {
        this.knockDownPowerValue = knockDownPowerValue;
    }

    /**
     * Implementations format the current knockDownPowerValue field, so a setter call changes the
     * next returned text.
     */
    public abstract String getDisplayText();
}
