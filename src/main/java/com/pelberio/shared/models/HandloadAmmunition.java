/*
 * Ammunition entered by the user, holding every ballistic value in both unit systems through
 * AbstractAmmunition plus a free-text manufacturer that is reported as its manufacturer name.
 * Callers can give both units explicitly, give only metric values and let the imperial ones be
 * converted, or start from an empty instance and fill fields later.
 */
package com.pelberio.shared.models;

import com.pelberio.shared.business.measurementsystem.converter.MeasurementValueConverters;

import java.math.BigDecimal;

/**
 * Custom handload ammunition with its own manufacturer name.
 */
public class HandloadAmmunition extends AbstractAmmunition {

    /**
     * Not final, so setManufacturer can change what getManufacturerName reports after
     * construction.
     */
    private String manufacturer;

    public HandloadAmmunition(long id,
                              BigDecimal ballisticCoefficient,
                              BigDecimal ballisticCoefficientG7,
                              BigDecimal bulletWeightGrains,
                              BigDecimal bulletWeightGrams,
                              String caliber,
                              BigDecimal muzzleVelocityFeetPerSecond,
                              BigDecimal muzzleVelocityMetersPerSecond,
                              String name,
                              String manufacturer) {
        super(id,
                ballisticCoefficient,
                ballisticCoefficientG7,
                bulletWeightGrains,
                bulletWeightGrams,
                caliber,
                muzzleVelocityFeetPerSecond,
                muzzleVelocityMetersPerSecond,
                name);
        this.manufacturer = manufacturer;
    }

    /**
     * Derives the grains and feet per second values from the given metric values.
     */
    public HandloadAmmunition(long id,
                              BigDecimal setBallisticCoefficient,
                              BigDecimal ballisticCoefficientG7,
                              BigDecimal setBulletWeightGrams,
                              String setCaliber,
                              BigDecimal setMuzzleVelocityMetersPerSecond,
                              String setName,
                              String setManufacturer) {
        // Argument order matters: the converted grains value goes right after the G7 coefficient
        // and the converted feet per second right after caliber, matching the positional order of
        // the first constructor.
        super(
                id,
                setBallisticCoefficient,
                ballisticCoefficientG7, MeasurementValueConverters.GRAMS_TO_GRAINS.convert(setBulletWeightGrams),
                setBulletWeightGrams,
                setCaliber,
                MeasurementValueConverters.METER_PER_SECOND_TO_FEET_PER_SECOND.convert(setMuzzleVelocityMetersPerSecond),
                setMuzzleVelocityMetersPerSecond, setName);
        manufacturer = setManufacturer;
    }

    public HandloadAmmunition() {
        // Passes id 0 and null for every ballistic value and the name; manufacturer also stays
        // null.
        super(0, null, null, null, null, null, null, null, null);
    }

    public HandloadAmmunition(long id) {
        super(id, null, null, null, null, null, null, null, null);
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String setManufacturer) {
        this.manufacturer = setManufacturer;
    }

    @Override
    public String getManufacturerName() {
        // Returns the same field as getManufacturer, so the two accessors never differ.
        return manufacturer;
    }
}
