/*
 * Renders a DistanceProxy value as display text using the UNIT_M resource string, with the number
 * itself left unconverted.
 */
package com.pelberio.drsconfigurator.business.measurementsystem.proxies.distance;

import com.pelberio.drsconfigurator.R;
import com.pelberio.shared.ui.resource.ResourceProvider;

@Deprecated
@kotlin.Deprecated(message = "Use new models and display extensions!")
public class MetricDistanceProxy extends DistanceProxy {

    public MetricDistanceProxy(int distance, ResourceProvider resourceProvider) {
        super(distance, resourceProvider);
    }

    @Override
    public String getDisplayText() {
        // The integer is printed as stored: a distance of 25 gives "25 " followed by the UNIT_M
        // string, looked up on every call.
        return String.format("%s %s", distance, resourceProvider.getString(R.string.UNIT_M));
    }
}
