/*
 * Builds expert-mode arguments for a handload ammunition, which is identified by manufacturer,
 * caliber, bullet name and bullet weight in grams instead of an external id. The static from
 * factory reads these, plus muzzle velocity and both coefficients, from the ammunition proxy, and
 * reads the calculation model from the configuration proxy. Callers can also pass the values
 * directly to the public constructor.
 */
package com.pelberio.shared.ui.configuration.expertmode;

import com.pelberio.shared.business.measurementsystem.proxies.ammunition.AmmunitionProxy;
import com.pelberio.shared.business.measurementsystem.proxies.configuration.ConfigurationProxy;
import com.pelberio.shared.models.CalculationModel;
import com.pelberio.shared.models.HandloadAmmunition;
import com.pelberio.shared.models.configuration.BaseConfiguration;

import java.math.BigDecimal;

@Deprecated
@kotlin.Deprecated(message = "Use configuration components in ui module")
public class ConfigExpertModeHandloadAmmunitionArgs extends ConfigExpertModeArgs {

    public final String manufacturer;
    public final String caliber;
    public final String bulletName;
    public final BigDecimal bulletWeightInGrams;

    /**
     * The manufacturer is read from the wrapped ammunition, while caliber and name come from the
     * proxy itself. The weight uses the metric getter, matching the grams unit of the field.
     */
    public static ConfigExpertModeHandloadAmmunitionArgs from(AmmunitionProxy<HandloadAmmunition> ammunitionProxy,
                                                              ConfigurationProxy<BaseConfiguration> configurationProxy) {
        return new ConfigExpertModeHandloadAmmunitionArgs(
                ammunitionProxy.getAmmunition().getManufacturer(),
                ammunitionProxy.getCaliber(),
                ammunitionProxy.getName(),
                ammunitionProxy.getBulletWeightMetric().getValue(),
                ammunitionProxy.getMuzzleVelocity().getValue(),
                ammunitionProxy.getBallisticCoefficient().getValue(),
                ammunitionProxy.getBallisticCoefficientG7().getValue(),
                configurationProxy.getConfiguration().getCalculationModel());
    }

    public ConfigExpertModeHandloadAmmunitionArgs(String manufacturer, String caliber, String bulletName,
                                                  BigDecimal bulletWeightInGrams, BigDecimal muzzleVelocity, BigDecimal ballisticCoefficient,
                                                  BigDecimal ballisticCoefficientG7, CalculationModel calculationModel) {
        // Uses the same super argument order as the database args: model first, velocity last.
        super(calculationModel, ballisticCoefficient, ballisticCoefficientG7, muzzleVelocity);
        this.manufacturer = manufacturer;
        this.caliber = caliber;
        this.bulletName = bulletName;
        this.bulletWeightInGrams = bulletWeightInGrams;
    }
}
