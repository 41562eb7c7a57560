/*
 * Mutable holder for one BigDecimal wind speed; the constructor and setter store any value as
 * given, null included, with no range check.
 */
package com.pelberio.drsconfigurator.models;

import java.math.BigDecimal;

public class WindSpeed {
    private BigDecimal windSpeedMetersPerSecond;

    public WindSpeed(BigDecimal windSpeedMetersPerSecond){
        this.windSpeedMetersPerSecond = windSpeedMetersPerSecond;
    }

    public BigDecimal getWindSpeedMetersPerSecond() {
        return windSpeedMetersPerSecond;
    }

    public void setWindSpeedMetersPerSecond(BigDecimal windSpeedMetersPerSecond) {
        this.windSpeedMetersPerSecond = windSpeedMetersPerSecond;
    }
}
