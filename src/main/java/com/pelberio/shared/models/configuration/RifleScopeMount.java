/*
 * Holds a scope mount's sight height in both inches and centimeters. The update methods write one
 * unit and, unless setCounterpart is false, convert it into the other so both stay in step. The
 * id-only and no-argument constructors leave both values null.
 */
package com.pelberio.shared.models.configuration;

import com.pelberio.shared.business.measurementsystem.converter.MeasurementValueConverters;
import com.pelberio.shared.models.base.BallisticModel;

import java.math.BigDecimal;

public class RifleScopeMount extends BallisticModel {

    // center of the barrel relative to the center of the scope
    private BigDecimal sightHeightInch;
    /**
     * The centimeter counterpart of sightHeightInch, kept in step by the update methods.
     */
    private BigDecimal sightHeightCentimeters;

    public RifleScopeMount(long id) {
        super(id);
    }

    public RifleScopeMount() {
        super(0);
    }

    /**
     * Stores centimeters and derives inches from them, so both fields start filled.
     */
    public RifleScopeMount(long id, BigDecimal sightHeightCentimeters) {
        super(id);
        this.sightHeightCentimeters = sightHeightCentimeters;
        this.sightHeightInch = MeasurementValueConverters.CENTIMETERS_TO_INCH.convert(sightHeightCentimeters);
    }

    public BigDecimal getSightHeightInch() {
        return sightHeightInch;
    }

    public void updateSightHeightInch(BigDecimal sightHeightInch) {
        this.updateSightHeightInch(sightHeightInch, true);
    }

    /**
     * With setCounterpart false, centimeters keep their old value and may disagree with the new
     * inch value.
     */
    public void updateSightHeightInch(BigDecimal sightHeightInch, boolean setCounterpart) {
        this.sightHeightInch = sightHeightInch;
        if (setCounterpart)
            this.sightHeightCentimeters = MeasurementValueConverters.INCH_TO_CENTIMETERS.convert(sightHeightInch);
    }

    public BigDecimal getSightHeightCentimeters() {
        return sightHeightCentimeters;
    }

    public void updateSightHeightCentimeters(BigDecimal sightHeightCentimeters) {
        this.updateSightHeightCentimeters(sightHeightCentimeters, true);
    }

    /**
     * Converts centimeters into inches unless setCounterpart is false.
     */
    public void updateSightHeightCentimeters(BigDecimal sightHeightCentimeters, boolean setCounterpart) {
        this.sightHeightCentimeters = sightHeightCentimeters;
        if (setCounterpart)
            this.sightHeightInch = MeasurementValueConverters.CENTIMETERS_TO_INCH.convert(sightHeightCentimeters);
    }
}
