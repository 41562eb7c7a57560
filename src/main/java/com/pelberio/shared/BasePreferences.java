package com.pelberio.shared;

import java.util.Arrays;
import java.util.List;

public class BasePreferences {

    /**
     * Style sheet (in the assets) of the HTML content pages shown in web views.
     */
    public static final String CSS_FILE = "css/content.css";

    /**
     * Countries served by Swarovski Optik North America; their users get the SONA data records.
     */
    public static final List<String> SONA_COUNTRY_CODES = Arrays.asList("US", "CA");

    /**
     * Alpha of a grid item that is shown but can't be edited.
     */
    public static final float GRID_ITEM_DISABLED_OPACITY = 0.5f;
}
