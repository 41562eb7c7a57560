/*
 * Contract for the ammunition data shared by the ammunition models. Its default methods pick the
 * coefficient field that matches a calculation model.
 */
package com.pelberio.shared.models;

import java.math.BigDecimal;

public interface BaseAmmunition {
    BigDecimal getBallisticCoefficient();

    /**
     * G7 returns getBallisticCoefficientG7(); G1, and also a null model, return
     * getBallisticCoefficient().
     */
    default BigDecimal getBallisticCoefficientForCalculationModel(CalculationModel calculationModel) {
        return calculationModel == CalculationModel.G7 ? getBallisticCoefficientG7() : getBallisticCoefficient();
    }

    void updateBallisticCoefficient(BigDecimal ballisticCoefficient);

    /**
     * Makes the same choice as the getter, so a value written for a model is the one later read
     * back for that model.
     */
    default void updateBallisticCoefficientForCalculationModel(CalculationModel calculationModel, BigDecimal ballisticCoefficient) {
        if (calculationModel == CalculationModel.G7) {
            updateBallisticCoefficientG7(ballisticCoefficient);
        } else {
            updateBallisticCoefficient(ballisticCoefficient);
        }
    }

    BigDecimal getBallisticCoefficientG7();

    void updateBallisticCoefficientG7(BigDecimal ballisticCoefficientG7);

    BigDecimal getBulletWeightGrains();

    void updateBulletWeightGrains(BigDecimal bulletWeightGrains);

    BigDecimal getBulletWeightGrams();

    void updateBulletWeightGrams(BigDecimal bulletWeightGrams);

    String getCaliber();

    void setCaliber(String caliber);

    BigDecimal getMuzzleVelocityFeetPerSecond();

    void updateMuzzleVelocityFeetPerSecond(BigDecimal muzzleVelocityFeetPerSecond);

    BigDecimal getMuzzleVelocityMetersPerSecond();

    void updateMuzzleVelocityMetersPerSecond(BigDecimal muzzleVelocityMetersPerSecond);

    String getName();

    void setName(String name);

    /**
     * Each implementation must supply this itself; Ammunition returns an empty string when it has
     * no manufacturer.
     */
    String getManufacturerName();
}
