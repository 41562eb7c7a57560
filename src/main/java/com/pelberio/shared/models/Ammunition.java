/*
 * Adds an optional manufacturer and a fixed external id to the shared ammunition fields. Jackson
 * builds instances through createFromJson from an item record in which only meters per second is
 * supplied, and feet per second is derived from it. The full constructor is for callers that
 * already hold both units and an id. The one-argument constructor makes a placeholder that carries
 * only the external id.
 */
package com.pelberio.shared.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.pelberio.shared.business.measurementsystem.converter.MeasurementValueConverters;

import java.math.BigDecimal;

public class Ammunition extends AbstractAmmunition {

    private AmmunitionManufacturer manufacturer;

    /**
     * Final, so a constructor sets it once and it can't change afterwards; in JSON it comes from
     * the "ItemID" field.
     */
    private final int externalId;

    @JsonCreator
    public static Ammunition createFromJson(
            @JsonProperty("ItemID") int externalId,
            @JsonProperty("BallisticCoefficient") BigDecimal ballisticCoefficient,
            @JsonProperty("BallisticCoefficientG7") BigDecimal ballisticCoefficientG7,
            @JsonProperty("GrainWeight") BigDecimal bulletWeightGrains,
            @JsonProperty("GrammWeight") BigDecimal bulletWeightGrams,
            @JsonProperty("Caliber") String caliber,
            @JsonProperty("MuzzleSpeed") BigDecimal muzzleVelocityMetersPerSecond,
            @JsonProperty("BulletShape") String name
    ) {
        // The id is 0 and the manufacturer is null here. The "BulletShape" field becomes the name,
        // and grains and grams are both taken from the input as they are, not derived from each
        // other.
        return new Ammunition(
                0,
                externalId,
                ballisticCoefficient,
                ballisticCoefficientG7,
                bulletWeightGrains,
                bulletWeightGrams,
                caliber,
                MeasurementValueConverters.METER_PER_SECOND_TO_FEET_PER_SECOND
                        .convert(muzzleVelocityMetersPerSecond),
                muzzleVelocityMetersPerSecond,
                name,
                null
        );
    }

    public Ammunition(
            long id,
            int externalId,
            BigDecimal ballisticCoefficient,
            BigDecimal ballisticCoefficientG7,
            BigDecimal bulletWeightGrains,
            BigDecimal bulletWeightGrams,
            String caliber,
            BigDecimal muzzleVelocityFeetPerSecond,
            BigDecimal muzzleVelocityMetersPerSecond,
            String name,
            AmmunitionManufacturer manufacturer
    ) {
        super(
                id,
                ballisticCoefficient,
                ballisticCoefficientG7,
                bulletWeightGrains,
                bulletWeightGrams,
                caliber,
                muzzleVelocityFeetPerSecond,
                muzzleVelocityMetersPerSecond,
                name
        );

        this.manufacturer = manufacturer;
        this.externalId = externalId;

    }

    /**
     * Passing null throws NullPointerException when the value is unboxed into the int field; the
     * id is 0 and every inherited value is null.
     */
    public Ammunition(Integer externalId) {
        super(0, null, null, null,null,
                null,null,null,null);
        this.externalId = externalId;
    }

    public AmmunitionManufacturer getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(AmmunitionManufacturer manufacturer) {
        this.manufacturer = manufacturer;
    }

    /**
     * Returns an empty string rather than null when no manufacturer is set, which satisfies
     * BaseAmmunition's getManufacturerName.
     */
    public String getManufacturerName() {
        if (manufacturer == null) {
            return "";
        }
        return manufacturer.getName();
    }

    public Integer getExternalId() {
        return externalId;
    }

    @Override
    public String toString() {
        return "Ammunition{" +
                "externalId=" + externalId +
                ", manufacturer=" + manufacturer +
                "} " + super.toString();
    }
}
