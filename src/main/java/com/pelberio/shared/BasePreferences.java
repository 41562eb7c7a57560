package com.pelberio.shared;

import java.util.Arrays;
import java.util.List;

public class BasePreferences {

    /**
     * Countries served by Swarovski Optik North America; their users get the SONA data records.
     */
    public static final List<String> SONA_COUNTRY_CODES = Arrays.asList("US", "CA");
}
