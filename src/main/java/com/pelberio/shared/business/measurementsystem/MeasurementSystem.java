/*
 * Picks the measurement system for a locale: a case-insensitive match of the country code against
 * three codes gives IMPERIAL, and anything else, including a locale with no country (an empty
 * code), gives METRIC.
 */
package com.pelberio.shared.business.measurementsystem;

import java.util.Locale;

@Deprecated
@kotlin.Deprecated(message = "Use new domain model from domain module")
public enum MeasurementSystem {
    IMPERIAL,
    METRIC;

    /**
     * A null locale throws on getCountry.
     */
    public static MeasurementSystem getFromLocale(Locale locale) {
        String countryCode = locale.getCountry();
        if (countryCode.equalsIgnoreCase("us")) {
            return IMPERIAL;
        }
        if (countryCode.equalsIgnoreCase("lr")) {
            return IMPERIAL;
        }
        if (countryCode.equalsIgnoreCase("mm")) {
            return IMPERIAL;
        }

        // every other country uses metric as measurement system
        return METRIC;
    }
}
