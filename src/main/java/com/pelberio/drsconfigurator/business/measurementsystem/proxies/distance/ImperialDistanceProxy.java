/*
 * Renders a DistanceProxy value as display text using the UNIT_YD resource string, with the number
 * itself left unconverted.
 */
package com.pelberio.drsconfigurator.business.measurementsystem.proxies.distance;

import com.pelberio.drsconfigurator.R;
import com.pelberio.shared.ui.resource.ResourceProvider;

@Deprecated
@kotlin.Deprecated(message = "Use new models and display extensions!")
public class ImperialDistanceProxy extends DistanceProxy {

    public ImperialDistanceProxy(int distance, ResourceProvider resourceProvider) {
        super(distance, resourceProvider);
    }

    @Override
    public String getDisplayText() {
        // The integer is printed as stored: a distance of 100 gives "100 " followed by the UNIT_YD
        // string, looked up on every call.
        return String.format("%s %s", distance, resourceProvider.getString(R.string.UNIT_YD));
    }
}
