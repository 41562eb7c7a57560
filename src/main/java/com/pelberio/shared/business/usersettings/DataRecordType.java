/*
 * Two data record kinds, chosen by a locale's country code: SONA when BasePreferences lists that
 * country, SOA otherwise.
 */
package com.pelberio.shared.business.usersettings;

import com.pelberio.shared.BasePreferences;

import java.util.Locale;

public enum DataRecordType {

    SONA,
    SOA;

    public static DataRecordType getFromLocale(Locale locale) {
        return (BasePreferences.SONA_COUNTRY_CODES.contains(locale.getCountry()) ? DataRecordType.SONA : DataRecordType.SOA);
    }
}
