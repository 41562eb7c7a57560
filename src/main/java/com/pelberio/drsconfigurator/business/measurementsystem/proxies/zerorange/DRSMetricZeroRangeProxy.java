/*
 * Formats a zero-range angle value as text, using the distance unit inherited from
 * MetricZeroRangeProxy.
 */
package com.pelberio.drsconfigurator.business.measurementsystem.proxies.zerorange;

import android.text.TextUtils;

import com.pelberio.shared.business.measurementsystem.MeasurementValueWrapper;
import com.pelberio.shared.business.measurementsystem.proxies.zerorange.MetricZeroRangeProxy;
import com.pelberio.shared.models.configuration.ZeroRangeSettings;
import com.pelberio.shared.ui.resource.ResourceProvider;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DRSMetricZeroRangeProxy extends MetricZeroRangeProxy {
    public DRSMetricZeroRangeProxy(ZeroRangeSettings zeroRangeSettings, ResourceProvider resourceProvider) {
        super(zeroRangeSettings, resourceProvider);
    }

    @Override
    public String getDisplayText(MeasurementValueWrapper<BigDecimal> angleValue, String separator) {
        List<String> elements = new ArrayList<>();

        // The text is the angle's string value, a space, and the unit taken from getDistance().
        elements.add(angleValue.getStringValue() + " " + getDistance().getUnit());

        // With only one element in the list, the join adds no " · " separator, so the result is
        // just that single string.
        return TextUtils.join(" \u00b7 ", elements);
    }
}
