/*
 * Serializable base for the values the expert-mode fragment receives through its arguments bundle:
 * the calculation model, both ballistic coefficients and the muzzle velocity. Subclasses add what
 * identifies a database or a handload ammunition.
 */
package com.pelberio.shared.ui.configuration.expertmode;

import com.pelberio.shared.models.CalculationModel;

import java.io.Serializable;
import java.math.BigDecimal;

@Deprecated
@kotlin.Deprecated(message = "Use configuration components in ui module")
public abstract class ConfigExpertModeArgs implements Serializable {

    public final CalculationModel calculationModel;
    public final BigDecimal ballisticCoefficient;
    public final BigDecimal ballisticCoefficientG7;
    public final BigDecimal muzzleVelocity;

    public ConfigExpertModeArgs(CalculationModel calculationModel, BigDecimal ballisticCoefficient,
                                BigDecimal ballisticCoefficientG7, BigDecimal muzzleVelocity) {
        this.calculationModel = calculationModel;
        this.ballisticCoefficient = ballisticCoefficient;
        this.ballisticCoefficientG7 = ballisticCoefficientG7;
        this.muzzleVelocity = muzzleVelocity;
    }
}
