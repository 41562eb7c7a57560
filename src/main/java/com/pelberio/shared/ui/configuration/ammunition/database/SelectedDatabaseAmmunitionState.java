/*
 * Holds the editing state for one chosen database ammunition: the configuration and ammunition
 * proxies it was last updated from, plus inputs for bullet weight, muzzle velocity and the G1 and
 * G7 ballistic coefficients. initial creates blank inputs with both proxies empty. updateSource
 * returns a new instance: it wraps the ammunition in a proxy, pushes its values into each input,
 * and enables only the coefficient that matches the configured calculation model. The validity and
 * expert-mode checks return false until both proxies are present.
 */
package com.pelberio.shared.ui.configuration.ammunition.database;

import at.solvonex.mobile.csslib.utils.Optional;

import com.pelberio.shared.business.measurementsystem.proxies.BaseMeasurementSystemProxyFactory;
import com.pelberio.shared.business.measurementsystem.proxies.ammunition.AmmunitionProxy;
import com.pelberio.shared.business.measurementsystem.proxies.configuration.ConfigurationProxy;
import com.pelberio.shared.models.CalculationModel;
import com.pelberio.shared.models.ConfigurableDatabaseAmmunition;
import com.pelberio.shared.models.configuration.BaseConfiguration;
import com.pelberio.shared.ui.input.MeasurementInputState;
import com.pelberio.shared.ui.input.TwoValueMeasurementInputState;
import com.pelberio.shared.ui.resource.ResourceProvider;

import java.math.BigDecimal;

@Deprecated
@kotlin.Deprecated(message = "Use configuration components from ui module")
public class SelectedDatabaseAmmunitionState {

    /**
     * Empty until updateSource; it is always supplied together with selectedAmmunition in the same
     * constructor call.
     */
    public final Optional<ConfigurationProxy<BaseConfiguration>> configurationProxy;
    public final Optional<AmmunitionProxy<ConfigurableDatabaseAmmunition>> selectedAmmunition;
    public final TwoValueMeasurementInputState<BigDecimal> bulletWeight;
    public final MeasurementInputState<BigDecimal> muzzleVelocity;
    public final MeasurementInputState<BigDecimal> ballisticCoefficient;
    public final MeasurementInputState<BigDecimal> ballisticCoefficientG7;

    /**
     * Kept so that each updateSource call can wrap the raw ConfigurableDatabaseAmmunition in an
     * AmmunitionProxy.
     */
    private final BaseMeasurementSystemProxyFactory measurementSystemProxyFactory;

    public static SelectedDatabaseAmmunitionState initial(
            BaseMeasurementSystemProxyFactory measurementSystemProxyFactory,
            ResourceProvider resourceProvider
    ) {
        TwoValueMeasurementInputState<BigDecimal> bulletWeight =
                TwoValueMeasurementInputState.initial(false, resourceProvider);

        MeasurementInputState<BigDecimal> muzzleVelocity =
                MeasurementInputState.initial(resourceProvider);

        MeasurementInputState<BigDecimal> ballisticCoefficient =
                MeasurementInputState.initial(resourceProvider);

        MeasurementInputState<BigDecimal> ballisticCoefficientG7 =
                MeasurementInputState.initial(resourceProvider);

        return new SelectedDatabaseAmmunitionState(
                Optional.empty(),
                Optional.empty(),
                bulletWeight,
                muzzleVelocity,
                ballisticCoefficient,
                ballisticCoefficientG7,
                measurementSystemProxyFactory
        );
    }

    private SelectedDatabaseAmmunitionState(
            Optional<ConfigurationProxy<BaseConfiguration>> configurationProxy,
            Optional<AmmunitionProxy<ConfigurableDatabaseAmmunition>> selectedAmmunition,
            TwoValueMeasurementInputState<BigDecimal> bulletWeight,
            MeasurementInputState<BigDecimal> muzzleVelocity,
            MeasurementInputState<BigDecimal> ballisticCoefficient,
            MeasurementInputState<BigDecimal> ballisticCoefficientG7,
            BaseMeasurementSystemProxyFactory measurementSystemProxyFactory
    ) {
        this.configurationProxy = configurationProxy;
        this.selectedAmmunition = selectedAmmunition;
        this.bulletWeight = bulletWeight;
        this.muzzleVelocity = muzzleVelocity;
        this.ballisticCoefficient = ballisticCoefficient;
        this.ballisticCoefficientG7 = ballisticCoefficientG7;
        this.measurementSystemProxyFactory = measurementSystemProxyFactory;
    }

    /**
     * Validity depends on the calculation model: the ammunition proxy is asked whether it is valid
     * for the model stored in the configuration, so a G7 configuration checks the ammunition
     * against G7.
     */
    public boolean isValid() {
        if (!hasValue()) return false;
        return selectedAmmunition.get().isValid(
                configurationProxy.get().getConfiguration().getCalculationModel()
        );
    }

    /**
     * Unlike isValid, this ignores the calculation model, but it still requires a configuration
     * before the proxy is consulted.
     */
    public boolean isValidForBallisticCoefficientCalculation() {
        if (!hasValue()) return false;
        return selectedAmmunition.get().isValidForBallisticCoefficientCalculation();
    }

    /**
     * Short-circuits. The configuration must be present and the ammunition valid for coefficient
     * calculation. The rifle scope mount, selected ammunition, external conditions and zero range
     * settings must all be non-null. Any missing part disables expert mode.
     */
    public boolean isExpertModeEnabled() {
        if (!configurationProxy.hasValue()) return false;
        BaseConfiguration configuration = configurationProxy.get().getConfiguration();

        return isValidForBallisticCoefficientCalculation()
                && configuration.getRifleScopeMount() != null
                && configuration.getSelectedAmmunition() != null
                && configuration.getExternalConditions() != null
                && configuration.getZeroRangeSettings() != null;
    }

    /**
     * Returns false when no configuration is present; true only for G7, so G1 or any other model
     * gives false.
     */
    public boolean isG7CalculationModelSelected() {
        return configurationProxy
                .map(ConfigurationProxy::getConfiguration)
                .map(BaseConfiguration::getCalculationModel)
                .map(calculationModel -> calculationModel == CalculationModel.G7)
                .getOrDefault(false);
    }

    public SelectedDatabaseAmmunitionState updateSource(
            ConfigurationProxy<BaseConfiguration> configurationProxy,
            ConfigurableDatabaseAmmunition selectedAmmunition
    ) {
        // Read from the new configuration, not the stored one, so the enabled coefficient follows
        // the latest model.
        CalculationModel calculationModel = configurationProxy.getConfiguration().getCalculationModel();
        AmmunitionProxy<ConfigurableDatabaseAmmunition> selectedAmmunitionProxy =
                measurementSystemProxyFactory.createProxy(selectedAmmunition);

        // Only the ballistic coefficient matching the configured calculation model is editable
        return new SelectedDatabaseAmmunitionState(
                Optional.from(configurationProxy),
                Optional.from(selectedAmmunitionProxy),
                this.bulletWeight.updateSource(
                        selectedAmmunitionProxy.getBulletWeightMetric(),
                        selectedAmmunitionProxy.getBulletWeightImperial()
                ),
                this.muzzleVelocity.updateSource(selectedAmmunitionProxy.getMuzzleVelocity()),
                this.ballisticCoefficient.updateSource(selectedAmmunitionProxy.getBallisticCoefficient())
                        .enable(calculationModel == CalculationModel.G1),
                this.ballisticCoefficientG7.updateSource(selectedAmmunitionProxy.getBallisticCoefficientG7())
                        .enable(calculationModel == CalculationModel.G7),
                measurementSystemProxyFactory
        );
    }

    /**
     * Requires both proxies to be present; it guards every get() call in isValid and
     * isValidForBallisticCoefficientCalculation.
     */
    private boolean hasValue() {
        return selectedAmmunition.hasValue() && configurationProxy.hasValue();
    }
}
