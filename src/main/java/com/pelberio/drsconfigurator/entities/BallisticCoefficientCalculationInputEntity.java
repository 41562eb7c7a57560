/*
 * Declares the persisted fields of a ballistic coefficient calculation input stored in a
 * DeviceDatabase table. Each @Column field becomes a column that is listed in
 * BallisticCoefficientCalculationInputEntity_Table.
 */
package com.pelberio.drsconfigurator.entities;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.Table;
import com.pelberio.drsconfigurator.database.DeviceDatabase;
import com.pelberio.drsconfigurator.entities.base.BallisticEntity;

import java.util.Date;

@Table(database = DeviceDatabase.class)
public class BallisticCoefficientCalculationInputEntity extends BallisticEntity {
    /**
     * uuid, calibrationUuid and ammunitionUuid are plain strings; no annotation here links them to
     * other tables.
     */
    @Column
    public String uuid;

    @Column
    public String calibrationUuid;

    @Column
    public String ammunitionUuid;

    /**
     * Each measured quantity has a metric field and an imperial field, all kept as strings. This
     * class does no conversion between the two and does not keep the pairs in step.
     */
    @Column
    public String muzzleVelocityPointOneMeterPerSecond;

    @Column
    public String muzzleVelocityPointOneFeetPerSecond;

    @Column
    public String muzzleVelocityPointTwoMeterPerSecond;

    @Column
    public String muzzleVelocityPointTwoFeetPerSecond;

    @Column
    public String distanceBetweenMeasuringPointsMeters;

    @Column
    public String distanceBetweenMeasuringPointsYards;

    @Column
    public String airPressureMBar;

    @Column
    public String airPressureInHg;

    @Column
    public String temperatureFahrenheit;

    @Column
    public String temperatureCelsius;

    @Column
    public String relativeElevationOffsetCentimeters;

    @Column
    public String relativeElevationOffsetInch;

    @Column
    public String measurementPointTwoType;

    @Column
    public String referenceBallisticCoefficient;

    @Column
    public String zeroRangeDistanceMeters;

    @Column
    public String zeroRangeDistanceYards;

    @Column
    public String calculationModel;

    /**
     * modified is the only column declared here that is not a String.
     */
    @Column
    public Date modified;
}
