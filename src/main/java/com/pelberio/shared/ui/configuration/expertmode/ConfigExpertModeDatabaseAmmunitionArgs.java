/*
 * Builds expert-mode arguments for an ammunition from the database. The static from factory reads
 * the external id, muzzle velocity and both coefficients from the ammunition proxy, and the
 * calculation model from the configuration proxy. It then hands them to the private constructor,
 * which is the only way to create an instance.
 */
package com.pelberio.shared.ui.configuration.expertmode;

import com.pelberio.shared.business.measurementsystem.proxies.ammunition.AmmunitionProxy;
import com.pelberio.shared.business.measurementsystem.proxies.configuration.ConfigurationProxy;
import com.pelberio.shared.models.CalculationModel;
import com.pelberio.shared.models.ConfigurableDatabaseAmmunition;
import com.pelberio.shared.models.configuration.BaseConfiguration;

import java.math.BigDecimal;

@Deprecated
@kotlin.Deprecated(message = "Use configuration components in ui module")
public class ConfigExpertModeDatabaseAmmunitionArgs extends ConfigExpertModeArgs {

    public final Integer externalAmmunitionId;

    /**
     * Each proxy value is unwrapped with getValue, so the args hold plain BigDecimal numbers and
     * not the proxy objects.
     */
    public static ConfigExpertModeDatabaseAmmunitionArgs from(AmmunitionProxy<ConfigurableDatabaseAmmunition> ammunitionProxy,
                                                              ConfigurationProxy<BaseConfiguration> configurationProxy) {
        return new ConfigExpertModeDatabaseAmmunitionArgs(
                ammunitionProxy.getAmmunition().getExternalId(),
                ammunitionProxy.getMuzzleVelocity().getValue(),
                ammunitionProxy.getBallisticCoefficient().getValue(),
                ammunitionProxy.getBallisticCoefficientG7().getValue(),
                configurationProxy.getConfiguration().getCalculationModel());
    }

    private ConfigExpertModeDatabaseAmmunitionArgs(Integer externalAmmunitionId, BigDecimal muzzleVelocity, BigDecimal ballisticCoefficient,
                                                   BigDecimal ballisticCoefficientG7, CalculationModel calculationModel) {
        // The super constructor takes the model first and the velocity last, the reverse of this
        // constructor's order. Swapping two BigDecimal arguments here would still compile.
        super(calculationModel, ballisticCoefficient, ballisticCoefficientG7, muzzleVelocity);
        this.externalAmmunitionId = externalAmmunitionId;
    }
}
