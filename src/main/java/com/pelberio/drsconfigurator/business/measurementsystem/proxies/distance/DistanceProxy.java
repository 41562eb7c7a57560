/*
 * Keeps an integer distance and a ResourceProvider so that subclasses can render the value as text
 * with their own unit string. The value can change through the setter after construction, and each
 * subclass reads the current field whenever display text is asked for.
 */
package com.pelberio.drsconfigurator.business.measurementsystem.proxies.distance;

import com.pelberio.shared.ui.resource.ResourceProvider;

@Deprecated
@kotlin.Deprecated(message = "Use new models and display extensions!")
public abstract class DistanceProxy {

    protected int distance;
    protected ResourceProvider resourceProvider;

    public DistanceProxy(int distance, ResourceProvider resourceProvider) {
        this.distance = distance;
        this.resourceProvider = resourceProvider;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    /**
     * Each subclass formats the current distance field, so a setDistance call shows up in the next
     * result.
     */
    public abstract String getDisplayText();
}
