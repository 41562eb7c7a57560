/*
 * Serializable value the expert-mode fragment hands to its host through
 * onBallisticCoefficientCalculated: the calculated ballistic coefficient together with the
 * calculation model it belongs to, so it can travel in a Bundle or Intent.
 */
package com.pelberio.shared.ui.configuration.expertmode;

import com.pelberio.shared.models.CalculationModel;

import java.io.Serializable;
import java.math.BigDecimal;

@Deprecated
@kotlin.Deprecated(message = "Use configuration components in ui module")
public class ConfigExpertModeResult implements Serializable {

    public final BigDecimal ballisticCoefficient;
    public final CalculationModel calculationModel;

    public ConfigExpertModeResult(BigDecimal ballisticCoefficient, CalculationModel calculationModel) {
        this.ballisticCoefficient = ballisticCoefficient;
        this.calculationModel = calculationModel;
    }
}
