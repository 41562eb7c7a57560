/*
 * Groups five device settings, each held as an enum from this package, on a BallisticModel. The
 * fields have no defaults and stay null until their setters run, so readers must handle null for
 * any setting not yet set.
 */
package com.pelberio.drsconfigurator.models.configuration.settings;

import com.pelberio.shared.models.base.BallisticModel;

public class DeviceSettings extends BallisticModel {
    /**
     * Each of these enums converts to and from an integer code through getValue and valueOf(int).
     */
    private KnockDownPower knockDownPower;
    private WindForce windForce;
    private DisplayDuration displayDuration;
    private StrokeWidth strokeWidth;
    private PointWidth pointWidth;

    /**
     * Passes id 0 to BallisticModel when no id is given.
     */
    public DeviceSettings() {
        super(0L);
    }

    public DeviceSettings(long id) {
        super(id);
    }

    public KnockDownPower getKnockDownPower() {
        return knockDownPower;
    }

    public void setKnockDownPower(KnockDownPower knockDownPower) {
        this.knockDownPower = knockDownPower;
    }

    public WindForce getWindForce() {
        return windForce;
    }

    public void setWindForce(WindForce windForce) {
        this.windForce = windForce;
    }

    public DisplayDuration getDisplayDuration() {
        return displayDuration;
    }

    public void setDisplayDuration(DisplayDuration displayDuration) {
        this.displayDuration = displayDuration;
    }

    public StrokeWidth getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(StrokeWidth strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public PointWidth getPointWidth() {
        return pointWidth;
    }

    public void setPointWidth(PointWidth pointWidth) {
        this.pointWidth = pointWidth;
    }
}
