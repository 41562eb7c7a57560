/*
 * Maps each WindForce constant to a fixed pair of numbers shown with the UNIT_MILES_PER_HOUR
 * string, in a long form and a short form. The number pairs are written into both methods, so a
 * change to one must be made in the other as well.
 */
package com.pelberio.drsconfigurator.business.measurementsystem.proxies.windforce;

import com.pelberio.drsconfigurator.R;
import com.pelberio.drsconfigurator.domain.configuration.settings.v1.WindForce;
import com.pelberio.shared.ui.resource.ResourceProvider;

@Deprecated
@kotlin.Deprecated(message = "Use new models and display extensions!")
public class ImperialWindForceProxy extends WindForceProxy {

    public ImperialWindForceProxy(WindForce windForce) throws IllegalArgumentException {
        super(windForce);
    }

    @Override
    public String getDisplayText(WindForce windForce, ResourceProvider resourceProvider) {

        // The unit text is fetched before the switch, so the lookup happens even for constants
        // that fall through.
        String milesPerHour = resourceProvider.getString(R.string.UNIT_MILES_PER_HOUR);

        String displayText = "";
        // Any constant without a case leaves the empty string. A null windForce throws
        // NullPointerException at the switch.
        switch (windForce) {
            case THREE_AND_SIX_METERS:
                int threeMtrs = 5;
                int sixMtrs = 10;
                // THREE_AND_SIX_METERS gives "5 U & 10 U", where U is the miles-per-hour string.
                displayText = String.format("%s %s & %s %s", threeMtrs, milesPerHour, sixMtrs, milesPerHour);
                break;
            case FIVE_AND_TEN_METERS:
                int fiveMtrs = 10;
                int tenMtrs = 20;
                displayText = String.format("%s %s & %s %s", fiveMtrs, milesPerHour, tenMtrs, milesPerHour);
                break;
        }
        return displayText;
    }

    @Override
    public String getShortDisplayText(WindForce windForce, ResourceProvider resourceProvider) {
        String milesPerHour = resourceProvider.getString(R.string.UNIT_MILES_PER_HOUR);

        String displayText = "";
        switch (windForce) {
            case THREE_AND_SIX_METERS:
                int threeMtrs = 5;
                int sixMtrs = 10;
                // The short form writes the unit only once: THREE_AND_SIX_METERS gives "5/10 U",
                // and FIVE_AND_TEN_METERS gives "10/20 U".
                displayText = String.format("%s/%s %s", threeMtrs, sixMtrs, milesPerHour);
                break;
            case FIVE_AND_TEN_METERS:
                int fiveMtrs = 10;
                int tenMtrs = 20;
                displayText = String.format("%s/%s %s", fiveMtrs, tenMtrs, milesPerHour);
                break;
        }
        return displayText;
    }
}
