/*
 * Renders a KnockDownPowerValueProxy value as display text followed by the UNIT_FOOT_POUND
 * resource string.
 */
package com.pelberio.drsconfigurator.business.measurementsystem.proxies.knockdownpower;

import com.pelberio.drsconfigurator.R;
import com.pelberio.shared.ui.resource.ResourceProvider;

@Deprecated
@kotlin.Deprecated(message = "Use new models and display extensions!")
public class ImperialKnockDownPowerValueProxy extends KnockDownPowerValueProxy {

    public ImperialKnockDownPowerValueProxy(int knockDownPowerValue, ResourceProvider resourceProvider) {
        super(knockDownPowerValue, resourceProvider);
    }

    @Override
    public String getDisplayText() {
        // No conversion happens here: a stored value of 40 becomes "40 " plus the UNIT_FOOT_POUND
        // string, fetched from the provider on each call.
        return String.format("%s %s", knockDownPowerValue, resourceProvider.getString(R.string.UNIT_FOOT_POUND));
    }
}
