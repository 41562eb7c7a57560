/*
 * Holds the form state for editing a handload ammunition entry: text inputs for manufacturer,
 * caliber and bullet name, plus measurement inputs for bullet weight, muzzle velocity and two
 * ballistic coefficients. initial() builds a state with no configuration and no ammunition.
 * updateSource() fills every input from a configuration, getting the ammunition proxy through the
 * measurement system factory. Every change returns a new instance, and inputs that did not change
 * are shared with the old one. The validity and mode queries read the stored proxies, so they
 * report false until updateSource() has supplied them.
 */
package com.pelberio.shared.ui.configuration.ammunition.handload;

import at.solvonex.mobile.csslib.utils.Optional;

import com.pelberio.shared.business.measurementsystem.proxies.BaseMeasurementSystemProxyFactory;
import com.pelberio.shared.business.measurementsystem.proxies.ammunition.AmmunitionProxy;
import com.pelberio.shared.business.measurementsystem.proxies.configuration.ConfigurationProxy;
import com.pelberio.shared.models.CalculationModel;
import com.pelberio.shared.models.HandloadAmmunition;
import com.pelberio.shared.models.configuration.BaseConfiguration;
import com.pelberio.shared.ui.input.MeasurementInputState;
import com.pelberio.shared.ui.input.TextInputViewState;
import com.pelberio.shared.ui.input.TwoValueMeasurementInputState;
import com.pelberio.shared.ui.resource.ResourceProvider;

import java.math.BigDecimal;

@Deprecated
@kotlin.Deprecated(message = "Use configuration components from ui module")
public class HandloadAmmunitionState {

    /**
     * Both proxies are empty after initial() and are set together by updateSource(), so any state
     * built by this class has either both or neither.
     */
    public final Optional<ConfigurationProxy<BaseConfiguration>> configurationProxy;
    public final Optional<AmmunitionProxy<HandloadAmmunition>> ammunition;
    public final TextInputViewState manufacturer;
    public final TextInputViewState caliber;
    public final TextInputViewState bulletName;
    public final TwoValueMeasurementInputState<BigDecimal> bulletWeight;
    public final MeasurementInputState<BigDecimal> muzzleVelocity;
    public final MeasurementInputState<BigDecimal> ballisticCoefficient;
    public final MeasurementInputState<BigDecimal> ballisticCoefficientG7;

    /**
     * The queries never read these two; they are passed into each derived state, and the factory
     * is what updateSource() uses to wrap the configuration's handload ammunition.
     */
    private final ResourceProvider resourceProvider;
    private final BaseMeasurementSystemProxyFactory measurementSystemProxyFactory;

    /**
     * Every input starts from its own initial state and both proxies are empty, so isValid(),
     * isExpertModeEnabled() and isG7CalculationModelSelected() return false until updateSource()
     * is called. Bullet weight is the only two-value input.
     */
    public static HandloadAmmunitionState initial(final BaseMeasurementSystemProxyFactory measurementSystemProxyFactory,
                                                  final ResourceProvider resourceProvider) {
        final TextInputViewState manufacturer = TextInputViewState.initial();
        final TextInputViewState caliber = TextInputViewState.initial();
        final TextInputViewState bulletName = TextInputViewState.initial();
        final TwoValueMeasurementInputState<BigDecimal> bulletWeight = TwoValueMeasurementInputState.initial(true, resourceProvider);
        final MeasurementInputState<BigDecimal> muzzleVelocity = MeasurementInputState.initial(resourceProvider);
        final MeasurementInputState<BigDecimal> ballisticCoefficient = MeasurementInputState.initial(resourceProvider);
        final MeasurementInputState<BigDecimal> ballisticCoefficientG7 = MeasurementInputState.initial(resourceProvider);

        return new HandloadAmmunitionState(Optional.empty(),
                Optional.empty(),
                manufacturer,
                caliber,
                bulletName,
                bulletWeight,
                muzzleVelocity,
                ballisticCoefficient,
                ballisticCoefficientG7,
                resourceProvider,
                measurementSystemProxyFactory);
    }

    private HandloadAmmunitionState(final Optional<ConfigurationProxy<BaseConfiguration>> configurationProxy,
                                    final Optional<AmmunitionProxy<HandloadAmmunition>> ammunition,
                                    final TextInputViewState manufacturer,
                                    final TextInputViewState caliber,
                                    final TextInputViewState bulletName,
                                    final TwoValueMeasurementInputState<BigDecimal> bulletWeight,
                                    final MeasurementInputState<BigDecimal> muzzleVelocity,
                                    final MeasurementInputState<BigDecimal> ballisticCoefficient,
                                    final MeasurementInputState<BigDecimal> ballisticCoefficientG7,
                                    final ResourceProvider resourceProvider,
                                    final BaseMeasurementSystemProxyFactory measurementSystemProxyFactory) {
        this.configurationProxy = configurationProxy;
        this.ammunition = ammunition;
        this.manufacturer = manufacturer;
        this.caliber = caliber;
        this.bulletName = bulletName;
        this.bulletWeight = bulletWeight;
        this.muzzleVelocity = muzzleVelocity;
        this.ballisticCoefficient = ballisticCoefficient;
        this.ballisticCoefficientG7 = ballisticCoefficientG7;
        this.resourceProvider = resourceProvider;
        this.measurementSystemProxyFactory = measurementSystemProxyFactory;
    }

    /**
     * Confirmation is gated by exactly the same check as isValid().
     */
    public boolean isConfirmationEnabled() {
        return isValid();
    }

    public boolean isValid() {
        // The && short-circuit means get() runs only after hasValue() has confirmed both proxies.
        // The ammunition is judged against the calculation model chosen in the configuration.
        return hasValue() && ammunition.get().isValid(configurationProxy.get().getConfiguration().getCalculationModel());
    }

    public boolean isValidForBallisticCoefficientCalculation() {
        // Unlike isValid(), this check does not pass the configuration's calculation model to the
        // ammunition.
        return hasValue() && ammunition.get().isValidForBallisticCoefficientCalculation();
    }

    public boolean isExpertModeEnabled() {
        // Checked first so the configuration is read only when the proxy is present.
        if (!configurationProxy.hasValue()) {
            return false;
        }
        final BaseConfiguration configuration = configurationProxy.get().getConfiguration();
        // Expert mode needs ammunition complete enough for a coefficient calculation and a
        // configuration with a scope mount, selected ammunition, external conditions and zero
        // range settings; any one of those being null disables it.
        return isValidForBallisticCoefficientCalculation()
                && configuration.getRifleScopeMount() != null
                && configuration.getSelectedAmmunition() != null
                && configuration.getExternalConditions() != null
                && configuration.getZeroRangeSettings() != null;
    }

    public boolean isG7CalculationModelSelected() {
        // Each map step runs only when a configuration is present, so with no configuration the
        // result falls back to false.
        return configurationProxy
                .map(ConfigurationProxy::getConfiguration)
                .map(BaseConfiguration::getCalculationModel)
                .map(calculationModel -> calculationModel == CalculationModel.G7)
                .getOrDefault(false);
    }

    /**
     * Returns a copy in which only the bullet weight input has its first value validated; the
     * other inputs and both proxies are shared with this state.
     */
    public HandloadAmmunitionState validateBulletWeightValueOne() {
        return new HandloadAmmunitionState(
                configurationProxy,
                ammunition,
                manufacturer,
                caliber,
                bulletName,
                bulletWeight.validateValueOne(),
                muzzleVelocity,
                ballisticCoefficient,
                ballisticCoefficientG7,
                resourceProvider,
                measurementSystemProxyFactory);
    }

    /**
     * Same as validateBulletWeightValueOne(), but validates the second value of the bullet weight
     * pair.
     */
    public HandloadAmmunitionState validateBulletWeightValueTwo() {
        return new HandloadAmmunitionState(
                configurationProxy,
                ammunition,
                manufacturer,
                caliber,
                bulletName,
                bulletWeight.validateValueTwo(),
                muzzleVelocity,
                ballisticCoefficient,
                ballisticCoefficientG7,
                resourceProvider,
                measurementSystemProxyFactory);
    }

    /**
     * Each input's updateSource() is called on that input's current state, and the new values are
     * read from the given configuration.
     */
    public HandloadAmmunitionState updateSource(final ConfigurationProxy<BaseConfiguration> configurationProxy) {
        final HandloadAmmunitionState newState;

        final BaseConfiguration configuration = configurationProxy.getConfiguration();
        final CalculationModel calculationModel = configuration.getCalculationModel();
        // The proxy supplies the measurement values (bullet weight in metric and imperial,
        // velocity, both coefficients), and the plain ammunition it wraps supplies the three text
        // fields.
        final AmmunitionProxy<HandloadAmmunition> ammunitionProxy = measurementSystemProxyFactory.createProxy(configuration.getHandloadAmmunition());
        final HandloadAmmunition ammunition = ammunitionProxy.getAmmunition();

        // Only the coefficient matching the selected model is enabled. Under G1 the first
        // coefficient is enabled and the G7 one disabled, under G7 the reverse, and under any
        // other model both are disabled.
        newState = new HandloadAmmunitionState(
                Optional.from(configurationProxy),
                Optional.from(ammunitionProxy),
                manufacturer.updateSource(ammunition.getManufacturer()),
                caliber.updateSource(ammunition.getCaliber()),
                bulletName.updateSource(ammunition.getName()),
                bulletWeight.updateSource(ammunitionProxy.getBulletWeightMetric(), ammunitionProxy.getBulletWeightImperial()),
                muzzleVelocity.updateSource(ammunitionProxy.getMuzzleVelocity()),
                ballisticCoefficient.updateSource(ammunitionProxy.getBallisticCoefficient()).enable(calculationModel == CalculationModel.G1),
                ballisticCoefficientG7.updateSource(ammunitionProxy.getBallisticCoefficientG7()).enable(calculationModel == CalculationModel.G7),
                resourceProvider,
                measurementSystemProxyFactory);

        return newState;
    }

    /**
     * True only when both proxies are present; every query that calls get() on them passes through
     * this check first.
     */
    private boolean hasValue() {
        return ammunition.hasValue() && configurationProxy.hasValue();
    }
}
