/*
 * Layers overrides for muzzle velocity and both ballistic coefficients on top of a wrapped
 * Ammunition record, while weight, caliber, name and manufacturer always come from that record.
 * Each overridable getter returns the override when one is held and otherwise the wrapped value,
 * so an instance with no overrides behaves like its Ammunition. The two velocity fields form a
 * pair: the update methods write both units through the measurement converters, whereas the raw
 * Optional setters write only one. The Optional getters expose the override state itself, so
 * callers can tell an override apart from a wrapped value.
 */
package com.pelberio.shared.models;

import at.solvonex.mobile.csslib.utils.Optional;

import com.pelberio.shared.business.measurementsystem.converter.MeasurementValueConverters;

import java.math.BigDecimal;

public class ConfigurableDatabaseAmmunition implements BaseAmmunition {

    /**
     * Final and never replaced; every non-overridable getter and every fallback reads from it.
     */
    private final Ammunition ammunition;

    /**
     * Override fields are empty when nothing is overridden, and they are mutable so the update
     * methods can replace them after construction.
     */
    private Optional<BigDecimal> overwrittenMuzzleVelocityFeetPerSecond;
    private Optional<BigDecimal> overwrittenMuzzleVelocityMeterPerSecond;
    private Optional<BigDecimal> overwrittenBallisticCoefficient;
    private Optional<BigDecimal> overwrittenBallisticCoefficientG7;

    private ConfigurableDatabaseAmmunition(Ammunition ammunition, Optional<BigDecimal> overwrittenMuzzleVelocityFeetPerSecond, Optional<BigDecimal> overwrittenMuzzleVelocityMeterPerSecond, Optional<BigDecimal> overwrittenBallisticCoefficient, Optional<BigDecimal> overwrittenBallisticCoefficientG7) {
        this.ammunition = ammunition;
        this.overwrittenMuzzleVelocityFeetPerSecond = overwrittenMuzzleVelocityFeetPerSecond;
        this.overwrittenMuzzleVelocityMeterPerSecond = overwrittenMuzzleVelocityMeterPerSecond;
        this.overwrittenBallisticCoefficient = overwrittenBallisticCoefficient;
        this.overwrittenBallisticCoefficientG7 = overwrittenBallisticCoefficientG7;
    }

    /**
     * Starts with no overrides, so every getter initially returns the wrapped ammunition's value.
     */
    public static ConfigurableDatabaseAmmunition createEmpty(Ammunition ammunition) {
        return new ConfigurableDatabaseAmmunition(
                ammunition,
                Optional.empty(),
                Optional.empty(),
                Optional.empty(),
                Optional.empty()
        );
    }

    /**
     * Stores the overrides exactly as passed, with no conversion between the velocity units, so a
     * feet override given without its matching meter value makes the two velocity getters report
     * different speeds.
     */
    public static ConfigurableDatabaseAmmunition create(Ammunition ammunition,
                                                        Optional<BigDecimal> overwrittenMuzzleVelocityFeetPerSecond,
                                                        Optional<BigDecimal> overwrittenMuzzleVelocityMeterPerSecond,
                                                        Optional<BigDecimal> overwrittenBallisticCoefficient,
                                                        Optional<BigDecimal> overwrittenBallisticCoefficientG7) {
        return new ConfigurableDatabaseAmmunition(
                ammunition,
                overwrittenMuzzleVelocityFeetPerSecond,
                overwrittenMuzzleVelocityMeterPerSecond,
                overwrittenBallisticCoefficient,
                overwrittenBallisticCoefficientG7
        );
    }

    public Integer getExternalId() {
        return ammunition.getExternalId();
    }

    @Override
    public BigDecimal getBallisticCoefficient() {
        // With no override and a wrapped value of 0.5 this returns 0.5; after
        // updateBallisticCoefficient(0.45) it returns 0.45. The wrapped getter is called on every
        // read, since Java evaluates the default argument before getOrDefault runs.
        return overwrittenBallisticCoefficient.getOrDefault(ammunition.getBallisticCoefficient());
    }

    @Override
    public void updateBallisticCoefficient(BigDecimal ballisticCoefficient) {
        // Replaces any earlier override; the wrapped Ammunition is never modified.
        this.overwrittenBallisticCoefficient = Optional.from(ballisticCoefficient);
    }

    @Override
    public BigDecimal getBallisticCoefficientG7() {
        // Same fallback as the other coefficient, but over the separate G7 override and the
        // wrapped G7 value.
        return overwrittenBallisticCoefficientG7.getOrDefault(ammunition.getBallisticCoefficientG7());
    }

    @Override
    public void updateBallisticCoefficientG7(BigDecimal ballisticCoefficientG7) {
        this.overwrittenBallisticCoefficientG7 = Optional.from(ballisticCoefficientG7);
    }

    @Override
    public void updateBulletWeightGrains(BigDecimal bulletWeightGrains) {
        // Cannot be overwritten
    }

    @Override
    public void updateBulletWeightGrams(BigDecimal bulletWeightGrams) {
        // Cannot be overwritten
    }

    @Override
    public BigDecimal getBulletWeightGrains() {
        // No override field exists for weight, so both unit getters always return the wrapped
        // values and the update methods above leave them unchanged.
        return ammunition.getBulletWeightGrains();
    }

    @Override
    public BigDecimal getBulletWeightGrams() {
        return ammunition.getBulletWeightGrams();
    }

    @Override
    public void setCaliber(String caliber) {
        // Cannot be overwritten
    }

    @Override
    public String getCaliber() {
        return ammunition.getCaliber();
    }

    @Override
    public BigDecimal getMuzzleVelocityFeetPerSecond() {
        return overwrittenMuzzleVelocityFeetPerSecond.getOrDefault(ammunition.getMuzzleVelocityFeetPerSecond());
    }

    @Override
    public void updateMuzzleVelocityFeetPerSecond(BigDecimal muzzleVelocityFeetPerSecond) {
        this.overwrittenMuzzleVelocityFeetPerSecond = Optional.from(muzzleVelocityFeetPerSecond);
        // Also derives the metric override from the same input so both velocity getters agree;
        // without this line getMuzzleVelocityMetersPerSecond would keep returning an older or
        // wrapped value.
        this.overwrittenMuzzleVelocityMeterPerSecond = Optional.from(MeasurementValueConverters.FEET_PER_SECOND_TO_METER_PER_SECOND.convert(muzzleVelocityFeetPerSecond));
    }

    @Override
    public BigDecimal getMuzzleVelocityMetersPerSecond() {
        return overwrittenMuzzleVelocityMeterPerSecond.getOrDefault(ammunition.getMuzzleVelocityMetersPerSecond());
    }

    @Override
    public void setName(String name) {
        // Cannot be overwritten
    }

    @Override
    public void updateMuzzleVelocityMetersPerSecond(BigDecimal muzzleVelocityMetersPerSecond) {
        this.overwrittenMuzzleVelocityMeterPerSecond = Optional.from(muzzleVelocityMetersPerSecond);
        // Mirrors updateMuzzleVelocityFeetPerSecond: the metric input is stored directly and the
        // imperial override is derived by conversion.
        this.overwrittenMuzzleVelocityFeetPerSecond = Optional.from(MeasurementValueConverters.METER_PER_SECOND_TO_FEET_PER_SECOND.convert(muzzleVelocityMetersPerSecond));
    }

    @Override
    public String getName() {
        return ammunition.getName();
    }

    @Override
    public String getManufacturerName() {
        return ammunition.getManufacturerName();
    }

    public Ammunition getAmmunition() {
        return ammunition;
    }

    /**
     * Returns the override state rather than the effective value; empty means the getter above
     * falls back to the wrapped ammunition.
     */
    public Optional<BigDecimal> getOverwrittenMuzzleVelocityFeetPerSecond() {
        return overwrittenMuzzleVelocityFeetPerSecond;
    }

    public Optional<BigDecimal> getOverwrittenMuzzleVelocityMeterPerSecond() {
        return overwrittenMuzzleVelocityMeterPerSecond;
    }

    public Optional<BigDecimal> getOverwrittenBallisticCoefficient() {
        return overwrittenBallisticCoefficient;
    }

    public Optional<BigDecimal> getOverwrittenBallisticCoefficientG7() {
        return overwrittenBallisticCoefficientG7;
    }

    /**
     * Sets only the metric override with no conversion; pair it with
     * setOverwrittenMuzzleVelocityFeetPerSecond to keep both units consistent.
     */
    public void setOverwrittenMuzzleVelocityMeterPerSecond(Optional<BigDecimal> overwrittenMuzzleVelocityMeterPerSecond) {
        this.overwrittenMuzzleVelocityMeterPerSecond = overwrittenMuzzleVelocityMeterPerSecond;
    }

    public void setOverwrittenMuzzleVelocityFeetPerSecond(Optional<BigDecimal> overwrittenMuzzleVelocityFeetPerSecond) {
        this.overwrittenMuzzleVelocityFeetPerSecond = overwrittenMuzzleVelocityFeetPerSecond;
    }

    @Override
    public String toString() {
        return "ConfigurableDatabaseAmmunition{" +
                "ammunition=" + ammunition +
                ", overwrittenMuzzleVelocityFeetPerSecond=" + overwrittenMuzzleVelocityFeetPerSecond +
                ", overwrittenMuzzleVelocityMeterPerSecond=" + overwrittenMuzzleVelocityMeterPerSecond +
                ", overwrittenBallisticCoefficient=" + overwrittenBallisticCoefficient +
                ", overwrittenBallisticCoefficientG7=" + overwrittenBallisticCoefficientG7 +
                '}';
    }
}
