/*
 * Maps each WindForce constant to a fixed pair of numbers shown with the UNIT_MS resource string,
 * in a long form and a short form. The pairs 3 and 6 and 5 and 10 are written into both methods,
 * so the two must be kept matching.
 */
package com.pelberio.drsconfigurator.business.measurementsystem.proxies.windforce;

import com.pelberio.drsconfigurator.R;
import com.pelberio.drsconfigurator.domain.configuration.settings.v1.WindForce;
import com.pelberio.shared.ui.resource.ResourceProvider;

@Deprecated
@kotlin.Deprecated(message = "Use new models and display extensions!")
public class MetricWindForceProxy extends WindForceProxy {

    public MetricWindForceProxy(WindForce windForce) throws IllegalArgumentException {
        super(windForce);
    }

    @Override
    public String getDisplayText(WindForce windForce, ResourceProvider resourceProvider) {

        // The unit is looked up before the switch, even when no case matches.
        String ms = resourceProvider.getString(R.string.UNIT_MS);

        String displayText = "";
        // A constant without a case returns the empty string. A null windForce makes the switch
        // throw NullPointerException.
        switch (windForce) {
            case THREE_AND_SIX_METERS:
                int threeMtrs = 3;
                int sixMtrs = 6;
                // For THREE_AND_SIX_METERS this gives "3 U & 6 U", where U is the UNIT_MS string.
                displayText = String.format("%s %s & %s %s", threeMtrs, ms, sixMtrs, ms);
                break;
            case FIVE_AND_TEN_METERS:
                int fiveMtrs = 5;
                int tenMtrs = 10;
                displayText = String.format("%s %s & %s %s", fiveMtrs, ms, tenMtrs, ms);
                break;
        }
        return displayText;
    }

    @Override
    public String getShortDisplayText(WindForce windForce, ResourceProvider resourceProvider) {
        String ms = resourceProvider.getString(R.string.UNIT_MS);

        String displayText = "";
        switch (windForce) {
            case THREE_AND_SIX_METERS:
                int threeMtrs = 3;
                int sixMtrs = 6;
                // The short form states the unit once after a slash-joined pair, for example "3/6
                // U", or "5/10 U" for FIVE_AND_TEN_METERS.
                displayText = String.format("%s/%s %s", threeMtrs, sixMtrs, ms);
                break;
            case FIVE_AND_TEN_METERS:
                int fiveMtrs = 5;
                int tenMtrs = 10;
                displayText = String.format("%s/%s %s", fiveMtrs, tenMtrs, ms);
                break;
        }
        return displayText;
    }
}
