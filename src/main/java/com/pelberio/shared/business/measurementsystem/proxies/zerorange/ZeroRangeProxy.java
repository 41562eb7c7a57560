/*
 * Holds a ZeroRangeSettings object for subclasses that expose its distance in one unit system
 * through getDistance, while the identify-MRD flag passes straight through to the settings.
 */
package com.pelberio.shared.business.measurementsystem.proxies.zerorange;

import android.text.TextUtils;

import com.pelberio.shared.business.measurementsystem.MeasurementValueWrapper;
import com.pelberio.shared.models.configuration.ZeroRangeSettings;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@Deprecated
@kotlin.Deprecated(message = "Use new domain models from domain module.")
public abstract class ZeroRangeProxy {

    private final ZeroRangeSettings zeroRangeSettings;

    /**
     * Refusing null here lets every getter and subclass accessor use the field without checks.
     */
    public ZeroRangeProxy(final ZeroRangeSettings zeroRangeSettings) throws IllegalArgumentException {
        if (zeroRangeSettings == null)
            throw new IllegalArgumentException("Cannot create ZeroRangeProxy on null object");
        else
            this.zeroRangeSettings = zeroRangeSettings;
    }

    public Boolean getIdentifyMRD() {
        return zeroRangeSettings.getIdentifyMRD();
    }

    public void setIdentifyMRD(final Boolean identifyMRD) {
        zeroRangeSettings.setIdentifyMRD(identifyMRD);
    }

    public abstract MeasurementValueWrapper<BigDecimal> getDistance();

    public ZeroRangeSettings getZeroRangeSettings() {
        return zeroRangeSettings;
    }

    /**
     * The number comes from the zeroRange argument, but the unit comes from this proxy's own
     * getDistance. For example, value 100, unit U and text X give "100 U · X", joined by a spaced
     * middle dot.
     */
    public String getDisplayText(final MeasurementValueWrapper<BigDecimal> zeroRange, final String identifyMRD) {
        final List<String> list = new ArrayList<>();
        list.add(zeroRange.getStringValue() + " " + getDistance().getUnit());
        list.add(identifyMRD);

        return TextUtils.join(" \u00b7 ", list);
    }

    /**
     * Delegates to the validity of the subclass's distance wrapper.
     */
    public boolean isValid() {
        return getDistance().isValid();
    }

}
