/*
 * Mutable holder of a click count, a click count relative to the previous entry, and a distance.
 */
package com.pelberio.shared.models;

import java.math.BigDecimal;

public class ClickItem {

    private int clicks;

    /**
     * A plain stored value; nothing in this class computes it from clicks.
     */
    private int clicksToPrevious;

    private BigDecimal distance;

    /**
     * Starts as true, unlike the other fields, which stay at zero or null until set.
     */
    private boolean clicksFound = true;

    public BigDecimal getDistance() {
        return distance;
    }

    public void setDistance(BigDecimal distance) {
        this.distance = distance;
    }

    public int getClicks() {
        return clicks;
    }

    public void setClicks(int clicks) {
        this.clicks = clicks;
    }

    public int getClicksToPrevious() {
        return clicksToPrevious;
    }

    public void setClicksToPrevious(int clicksToPrevious) {
        this.clicksToPrevious = clicksToPrevious;
    }

    public boolean isClicksFound() {
        return clicksFound;
    }

    public void setClicksFound(boolean clicksFound) {
        this.clicksFound = clicksFound;
    }
}
