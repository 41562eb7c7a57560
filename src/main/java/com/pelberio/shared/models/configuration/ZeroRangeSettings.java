/*
 * Stores a zero distance in meters and yards, together with the identifyMRD flag that
 * BaseConfiguration uses to decide whether this distance or its own overwritten pair applies. The
 * meter and yard update methods convert into each other unless setCounterpart is false. The
 * decimeter value is not stored but is derived from meters on each read and write.
 */
package com.pelberio.shared.models.configuration;

import com.pelberio.shared.business.measurementsystem.converter.MeasurementValueConverters;
import com.pelberio.shared.models.base.BallisticModel;

import java.io.Serializable;
import java.math.BigDecimal;

public class ZeroRangeSettings extends BallisticModel implements Serializable {
    /**
     * Boxed and settable to null, but BaseConfiguration unboxes it in its conditions, which throws
     * on null.
     */
    private Boolean identifyMRD = false;
    private BigDecimal distanceMeters;
    private BigDecimal distanceYards;

    public ZeroRangeSettings() {
        super(0);
    }

    public ZeroRangeSettings(long id) {
        super(id);
    }

    /**
     * Goes through updateDistanceMeters so the yard value is derived at construction.
     */
    public ZeroRangeSettings(long id,
                             BigDecimal distanceMeters) {
        super(id);

        this.updateDistanceMeters(distanceMeters);
    }

    public Boolean getIdentifyMRD() {
        return identifyMRD;
    }

    public void setIdentifyMRD(Boolean identifyMRD) {
        this.identifyMRD = identifyMRD;
    }

    public BigDecimal getDistanceMeters() {
        return distanceMeters;
    }

    public void updateDistanceMeters(BigDecimal distanceMeters) {
        this.updateDistanceMeters(distanceMeters, true);
    }

    /**
     * Computed from distanceMeters on every call, so it is based on a null input while meters are
     * unset.
     */
    public BigDecimal getDistanceDecimeter() {
        return MeasurementValueConverters.METER_TO_DECIMETER.convert(distanceMeters);
    }

    /**
     * Converts to meters and passes true, so yards are also updated.
     */
    public void updateDistanceDecimeter(final BigDecimal distanceDecimeter) {
        this.updateDistanceMeters(MeasurementValueConverters.DECIMETER_TO_METER.convert(distanceDecimeter), true);
    }


    /**
     * With setCounterpart false, the yard value keeps its old value and may no longer match the
     * new meter value.
     */
    public void updateDistanceMeters(BigDecimal distanceMeters, boolean setCounterpart) {
        this.distanceMeters = distanceMeters;
        if (setCounterpart)
            this.distanceYards = MeasurementValueConverters.METER_TO_YARDS.convert(distanceMeters);
    }

    public BigDecimal getDistanceYards() {
        return distanceYards;
    }

    public void updateDistanceYards(BigDecimal distanceYards) {
        this.updateDistanceYards(distanceYards, true);
    }

    /**
     * Converts yards into meters unless setCounterpart is false.
     */
    public void updateDistanceYards(BigDecimal distanceYards, boolean setCounterpart) {
        this.distanceYards = distanceYards;

        if (setCounterpart)
            this.distanceMeters = MeasurementValueConverters.YARDS_TO_METER.convert(distanceYards);
    }

}
