/*
 * Holds the shared data of an ammunition entry: two ballistic coefficients, caliber, name, and
 * bullet weight and muzzle velocity, each stored in two units. The update methods for weight and
 * velocity store the unit they are given and then derive the paired unit through
 * MeasurementValueConverters, so the two fields of a pair agree after any such call. The
 * constructor copies its arguments as given and does not check that the pairs match. Subclasses
 * supply the rest of BaseAmmunition, such as getManufacturerName, and the id is passed to
 * BallisticModel.
 */
package com.pelberio.shared.models;

import com.pelberio.shared.business.measurementsystem.MeasurementValueConfigurations;
import com.pelberio.shared.business.measurementsystem.converter.MeasurementValueConverters;
import com.pelberio.shared.models.base.BallisticModel;

import java.math.BigDecimal;

public abstract class AbstractAmmunition extends BallisticModel implements BaseAmmunition {

    /**
     * The standard coefficient, which BaseAmmunition returns for any calculation model other than
     * G7.
     */
    private BigDecimal ballisticCoefficient;

    private BigDecimal ballisticCoefficientG7;

    private BigDecimal bulletWeightGrains;

    private BigDecimal bulletWeightGrams;

    private String caliber;

    private BigDecimal muzzleVelocityFeetPerSecond;

    private BigDecimal muzzleVelocityMetersPerSecond;

    private String name;

    /**
     * Package-private, so only classes in this package can extend it; every argument, null
     * included, is stored unchanged.
     */
    AbstractAmmunition(
            long id,
            BigDecimal ballisticCoefficient,
            BigDecimal ballisticCoefficientG7,
            BigDecimal bulletWeightGrains,
            BigDecimal bulletWeightGrams,
            String caliber,
            BigDecimal muzzleVelocityFeetPerSecond,
            BigDecimal muzzleVelocityMetersPerSecond,
            String name
    ) {
        super(id);

        this.ballisticCoefficient = ballisticCoefficient;
        this.ballisticCoefficientG7 = ballisticCoefficientG7;
        this.bulletWeightGrains = bulletWeightGrains;
        this.bulletWeightGrams = bulletWeightGrams;
        this.caliber = caliber;
        this.muzzleVelocityFeetPerSecond = muzzleVelocityFeetPerSecond;
        this.muzzleVelocityMetersPerSecond = muzzleVelocityMetersPerSecond;
        this.name = name;
    }

    public BigDecimal getBallisticCoefficient() {
        return ballisticCoefficient;
    }

    /**
     * Only this field changes; ballisticCoefficientG7 is independent, and no conversion links the
     * two.
     */
    public void updateBallisticCoefficient(BigDecimal ballisticCoefficient) {
        this.ballisticCoefficient = ballisticCoefficient;
    }

    public BigDecimal getBallisticCoefficientG7() {
        return ballisticCoefficientG7;
    }

    public void updateBallisticCoefficientG7(BigDecimal ballisticCoefficientG7) {
        this.ballisticCoefficientG7 = ballisticCoefficientG7;
    }

    public BigDecimal getBulletWeightGrains() {
        return bulletWeightGrains;
    }

    /**
     * Updating grains always recomputes grams, so a grams value read earlier is out of date once
     * this runs.
     */
    public void updateBulletWeightGrains(BigDecimal bulletWeightGrains) {
        this.bulletWeightGrains = bulletWeightGrains;
        this.bulletWeightGrams = MeasurementValueConverters.GRAINS_TO_GRAMS.convert(bulletWeightGrains);
    }

    public BigDecimal getBulletWeightGrams() {
        return bulletWeightGrams;
    }

    public void updateBulletWeightGrams(BigDecimal bulletWeightGrams) {
        this.bulletWeightGrams = bulletWeightGrams;
        // When grams equals the metric minimum bullet weight, grains is set straight to the
        // imperial minimum instead of converted, so the lower bound of one system maps exactly
        // onto the lower bound of the other; any other value goes through GRAMS_TO_GRAINS. A null
        // argument throws NullPointerException here, after the grams field has already been set to
        // null.
        if (bulletWeightGrams.compareTo(MeasurementValueConfigurations.Metric.BULLET_WEIGHT.getRange().getMin()) == 0) {
            this.bulletWeightGrains = MeasurementValueConfigurations.Imperial.BULLET_WEIGHT.getRange().getMin();
        } else {
            this.bulletWeightGrains = MeasurementValueConverters.GRAMS_TO_GRAINS.convert(bulletWeightGrams);
        }
    }

    public String getCaliber() {
        return caliber;
    }

    public void setCaliber(String caliber) {
        this.caliber = caliber;
    }

    public BigDecimal getMuzzleVelocityFeetPerSecond() {
        return muzzleVelocityFeetPerSecond;
    }

    /**
     * Feet per second is kept as given and meters per second is derived;
     * updateMuzzleVelocityMetersPerSecond does the reverse, so whichever update ran last decides
     * both fields.
     */
    public void updateMuzzleVelocityFeetPerSecond(BigDecimal muzzleVelocityFeetPerSecond) {
        this.muzzleVelocityFeetPerSecond = muzzleVelocityFeetPerSecond;
        this.muzzleVelocityMetersPerSecond =
                MeasurementValueConverters.FEET_PER_SECOND_TO_METER_PER_SECOND.convert(muzzleVelocityFeetPerSecond);
    }

    public BigDecimal getMuzzleVelocityMetersPerSecond() {
        return muzzleVelocityMetersPerSecond;
    }

    public void updateMuzzleVelocityMetersPerSecond(BigDecimal muzzleVelocityMetersPerSecond) {
        this.muzzleVelocityMetersPerSecond = muzzleVelocityMetersPerSecond;
        this.muzzleVelocityFeetPerSecond =
                MeasurementValueConverters.METER_PER_SECOND_TO_FEET_PER_SECOND.convert(muzzleVelocityMetersPerSecond);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Lists every field at this level and then appends the parent's toString, so a subclass
        // that calls super.toString gets one chained description.
        return "AbstractAmmunition{" +
                "ballisticCoefficient=" + ballisticCoefficient +
                ", ballisticCoefficientG7=" + ballisticCoefficientG7 +
                ", bulletWeightGrains=" + bulletWeightGrains +
                ", bulletWeightGrams=" + bulletWeightGrams +
                ", caliber='" + caliber + '\'' +
                ", muzzleVelocityFeetPerSecond=" + muzzleVelocityFeetPerSecond +
                ", muzzleVelocityMetersPerSecond=" + muzzleVelocityMetersPerSecond +
                ", name='" + name + '\'' +
                "} " + super.toString();
    }
}
