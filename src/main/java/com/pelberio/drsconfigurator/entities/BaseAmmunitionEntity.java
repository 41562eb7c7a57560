/*
 * Holds eight ammunition attributes as nullable Strings on a DBFlow BaseModel, each exposed
 * through a plain getter and setter pair. Paired values in different units, such as grains and
 * grams or feet and meters per second, are stored independently, so setting one never updates its
 * partner and callers must keep both in step themselves.
 */
package com.pelberio.drsconfigurator.entities;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Declared abstract, so only subclasses can be instantiated; they inherit the fields and accessors
 * below along with the persistence methods of BaseModel.
 */
public abstract class BaseAmmunitionEntity extends BaseModel { // never create one of it, this class should only be extended
    /**
     * Every field starts as null and no accessor parses or validates the text, so readers must
     * handle null and non-numeric strings.
     */
    private String ballisticCoefficient = null;
    /**
     * Kept separate from ballisticCoefficient; nothing here relates or converts the two values.
     */
    private String ballisticCoefficientG7 = null;
    private String bulletWeightGrains = null;
    private String bulletWeightGrams =  null;
    private String caliber = null;
    private String muzzleVelocityFeetPerSecond = null;
    private String muzzleVelocityMetersPerSecond = null;
    private String name = null;

    public String getBallisticCoefficient() {
        return ballisticCoefficient;
    }

    public void setBallisticCoefficient(String ballisticCoefficient) {
        this.ballisticCoefficient = ballisticCoefficient;
    }

    public String getBallisticCoefficientG7() {
        return ballisticCoefficientG7;
    }

    public void setBallisticCoefficientG7(String ballisticCoefficientG7) {
        this.ballisticCoefficientG7 = ballisticCoefficientG7;
    }

    public String getBulletWeightGrains() {
        return bulletWeightGrains;
    }

    public void setBulletWeightGrains(String bulletWeightGrains) {
        this.bulletWeightGrains = bulletWeightGrains;
    }

    public String getBulletWeightGrams() {
        return bulletWeightGrams;
    }

    public void setBulletWeightGrams(String bulletWeightGrams) {
        this.bulletWeightGrams = bulletWeightGrams;
    }

    public String getMuzzleVelocityFeetPerSecond() {
        return muzzleVelocityFeetPerSecond;
    }

    public void setMuzzleVelocityFeetPerSecond(String muzzleVelocityFeetPerSecond) {
        this.muzzleVelocityFeetPerSecond = muzzleVelocityFeetPerSecond;
    }

    public String getMuzzleVelocityMetersPerSecond() {
        return muzzleVelocityMetersPerSecond;
    }

    public void setMuzzleVelocityMetersPerSecond(String muzzleVelocityMetersPerSecond) {
        this.muzzleVelocityMetersPerSecond = muzzleVelocityMetersPerSecond;
    }

    public String getCaliber() {
        return caliber;
    }

    public void setCaliber(String caliber) {
        this.caliber = caliber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
