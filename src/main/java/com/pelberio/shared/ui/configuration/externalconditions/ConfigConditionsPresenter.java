/*
 * Holds a working copy of the external conditions for one configuration and keeps it in step with
 * the four input fields. Each field's validator is bound to a value wrapper looked up by key. When
 * the user changes a value, the wrapper is updated and sea level and air pressure are recalculated
 * from each other. The conditions are then written back into the configuration and reported to the
 * change listener. initializeValues rebuilds the conditions proxy from the configuration, and
 * setUnits reads whichever proxy was built last. Confirming is passed to
 * ConfigurationConfirmPresenter under the external-conditions key.
 */
package com.pelberio.shared.ui.configuration.externalconditions;

import com.pelberio.ballisticcore.UnitSystem;
import com.pelberio.ballisticcore.unitconversion.UnitConverter;
import com.pelberio.shared.business.measurementsystem.MeasurementValueWrapper;
import com.pelberio.shared.business.measurementsystem.proxies.BaseMeasurementSystemProxyFactory;
import com.pelberio.shared.business.measurementsystem.proxies.configuration.BaseConfigurationProxy;
import com.pelberio.shared.business.measurementsystem.proxies.configuration.ConfigurationProxy;
import com.pelberio.shared.business.measurementsystem.proxies.externalconditions.ExternalConditionsProxy;
import com.pelberio.shared.business.observers.configuration.BaseConfigurationObserverKey;
import com.pelberio.shared.business.observers.configuration.ConfigurationObserverRegistry;
import com.pelberio.shared.business.usersettings.base.BaseUserSettingsManager;
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem;
import com.pelberio.shared.helper.DataHelper;
import com.pelberio.shared.repositories.interfaces.ConfigurationRepository;
import com.pelberio.shared.ui.base.menu.ConfigurationConfirmPresenter;
import com.pelberio.shared.ui.configuration.navigation.OnBallisticConfigurationChangedListener;
import com.pelberio.shared.ui.input.MeasurementInputValidator;
import com.pelberio.shared.ui.resource.ResourceProvider;

import java.math.BigDecimal;
import java.util.HashMap;

@Deprecated
@kotlin.Deprecated(message = "Use configuration components in ui module")
public class ConfigConditionsPresenter extends ConfigurationConfirmPresenter implements ConfigConditionsContract.Presenter {

    /**
     * Keys into proxyValues. The view also uses them to say which value a validator edits.
     */
    public static final String SEA_LEVEL = "SEA_LEVEL";
    public static final String AIR_PRESSURE = "AIR_PRESSURE";
    public static final String AIR_HUMIDITY = "AIR_HUMIDITY";
    public static final String TEMPERATURE = "TEMPERATURE";

    private final ConfigConditionsContract.View view;
    /**
     * The same object is passed to the superclass, so this class and the superclass work on one
     * configuration wrapper.
     */
    private final ConfigurationProxy ballisticConfigurationProxy;
    private final BaseMeasurementSystemProxyFactory proxyFactory;
    private final OnBallisticConfigurationChangedListener onBallisticConfigurationChangedListener;
    private final ExternalConditionDataProvider externalConditionDataProvider;
    private final ResourceProvider resourceProvider;
    private final UnitConverter unitConverter;
    private final BaseUserSettingsManager userSettingsManager;

    /**
     * Value wrappers keyed by the constants above. The map is filled once, in the constructor,
     * from the proxy built there.
     */
    private final HashMap<String, MeasurementValueWrapper> proxyValues = new HashMap<>();

    /**
     * Rebuilt by initializeValues. The input listener reads and writes sea level and air pressure
     * through this field when it recalculates.
     */
    private ExternalConditionsProxy proxy;

    /**
     * Kept so that a recalculation can switch off the other field's validator while it writes.
     * While the matching validator is null, that recalculation is skipped.
     */
    private MeasurementInputValidator seaLevelValidator;
    private MeasurementInputValidator airPressureValidator;

    public ConfigConditionsPresenter(ConfigConditionsContract.View view,
                                     BaseConfigurationProxy ballisticConfigurationProxy,
                                     ConfigurationRepository ballisticConfigurationRepository,
                                     ConfigurationObserverRegistry configurationObserverRegistry,
                                     BaseMeasurementSystemProxyFactory measurementSystemProxyFactory,
                                     OnBallisticConfigurationChangedListener onBallisticConfigurationChangedListener,
                                     ExternalConditionDataProvider externalConditionDataProvider,
                                     ResourceProvider resourceProvider,
                                     UnitConverter unitConverter,
                                     BaseUserSettingsManager userSettingsManager) {
        super(ballisticConfigurationProxy, ballisticConfigurationRepository, configurationObserverRegistry);
        this.view = view;
        this.onBallisticConfigurationChangedListener = onBallisticConfigurationChangedListener;
        this.proxyFactory = measurementSystemProxyFactory;
        this.ballisticConfigurationProxy = ballisticConfigurationProxy;
        this.externalConditionDataProvider = externalConditionDataProvider;
        // Must exist before initializeProxyValuesHashmap runs, because that method reads its four
        // values.
        this.proxy = measurementSystemProxyFactory.createProxy(ballisticConfigurationProxy.getConfiguration().getExternalConditions());
        this.resourceProvider = resourceProvider;
        this.unitConverter = unitConverter;
        this.userSettingsManager = userSettingsManager;

        initializeProxyValuesHashmap();
    }

    private void initializeProxyValuesHashmap() {
        proxyValues.put(SEA_LEVEL, proxy.getSeaLevel());
        proxyValues.put(AIR_PRESSURE, proxy.getAirPressure());
        proxyValues.put(AIR_HUMIDITY, proxy.getHumidityPercentage());
        proxyValues.put(TEMPERATURE, proxy.getTemperature());
    }

    @Override
    public void initializeValues() {
        // Each call makes a fresh proxy from the configuration's current external conditions, so
        // it reflects edits the listener has already written back.
        proxy = proxyFactory.createProxy(ballisticConfigurationProxy.getConfiguration().getExternalConditions());
        view.initializeValues(
                proxy.getSeaLevel().getStringValue(),
                proxy.getAirPressure().getStringValue(),
                proxy.getHumidityPercentage().getStringValue(),
                proxy.getTemperature().getStringValue()
        );
        // The view hides any item whose type is missing from the provider's list.
        view.showExternalConditionTypes(externalConditionDataProvider.getSupportedExternalConditionTypes());
    }

    @Override
    public void setUnits() {
        view.showUnits(
                proxy.getSeaLevel().getUnit(),
                proxy.getAirPressure().getUnit(),
                proxy.getHumidityPercentage().getUnit(),
                proxy.getTemperature().getUnit()
        );
    }

    @Override
    public void setInputValidator(MeasurementInputValidator measurementInputValidator, final String proxyValueKey) {
        // A key other than the four constants yields null here, and that null is what gets bound.
        final MeasurementValueWrapper proxyValue = proxyValues.get(proxyValueKey);
        measurementInputValidator.bind(
                proxyValue,
                resourceProvider,
                new MeasurementInputValidator.InputListener() {
                    @Override
                    public void onValueUpdated(String value) {
                        // The typed text goes into this field's wrapper before any recalculation
                        // reads the proxy.
                        proxyValue.setStringValue(value);
                        // Any measurement system other than IMPERIAL is treated as metric.
                        UnitSystem unitSystem = userSettingsManager.getCurrentMeasurementSystem() == MeasurementSystem.IMPERIAL ? UnitSystem.IMPERIAL : UnitSystem.METRIC;
                        if (proxyValueKey.equals(SEA_LEVEL)) {
                            // Pressure derived from sea level is rounded to two decimals, while
                            // sea level derived from pressure (below) is rounded to zero.
                            // compareTo ignores scale, so 1013.2 and 1013.20 count as equal and
                            // nothing is rewritten.
                            BigDecimal convertedAirPressure = new BigDecimal(
                                    DataHelper.round(
                                            unitConverter.seaLevelToAirPressure(
                                                    ((BigDecimal) proxy.getSeaLevel().getValue()).doubleValue(),
                                                    unitSystem
                                            ),
                                            2
                                    ));

                            // only convert if air pressure and converted air pressure are not equal
                            if (((BigDecimal) proxy.getAirPressure().getValue()).compareTo(convertedAirPressure) != 0) {
                                // The pressure field is updated only once its validator has been
                                // handed over. That validator is off only while the derived value
                                // is stored and written into the view, and is switched back on
                                // right after.
                                if (airPressureValidator != null) {
                                    airPressureValidator.setEnabled(false);
                                    proxy.getAirPressure().setValue(convertedAirPressure);
                                    view.setCalculatedAirPressure(proxy.getAirPressure().getStringValue());
                                    airPressureValidator.setEnabled(true);
                                }
                            }

                        }

                        // This is not an else branch: both checks run, but a key can match at most
                        // one of them.
                        if (proxyValueKey.equals(AIR_PRESSURE)) {
                            BigDecimal convertedSeaLevel = new BigDecimal(
                                    DataHelper.round(
                                            unitConverter.airPressureToSeaLevel(
                                                    ((BigDecimal) proxy.getAirPressure().getValue()).doubleValue(),
                                                    unitSystem
                                            ),
                                            0
                                    )
                            );

                            // only convert if sea level and converted sea level are not equal
                            if (((BigDecimal) proxy.getSeaLevel().getValue()).compareTo(convertedSeaLevel) != 0) {
                                // Mirrors the sea-level branch: the sea level validator is
                                // disabled while the derived value is stored and shown, then
                                // enabled again.
                                if (seaLevelValidator != null) {
                                    seaLevelValidator.setEnabled(false);
                                    proxy.getSeaLevel().setValue(convertedSeaLevel);
                                    view.setCalculatedSeaLevel(proxy.getSeaLevel().getStringValue());
                                    seaLevelValidator.setEnabled(true);
                                }
                            }
                        }
                        // Runs after every edit to any of the four fields, after any
                        // recalculation. The configuration and the listener therefore receive both
                        // the typed value and any derived value.
                        ballisticConfigurationProxy.getConfiguration().setExternalConditions(proxy.getExternalConditions());
                        // The listener is told which part changed through the EXTERNAL_CONDITIONS
                        // key.
                        onBallisticConfigurationChangedListener.ballisticConfigurationChanged(
                                ballisticConfigurationProxy.getConfiguration(),
                                BaseConfigurationObserverKey.EXTERNAL_CONDITIONS
                        );
                    }
                }
        );
    }

    @Override
    public void setSeaLevelInputValidator(MeasurementInputValidator validator) {
        // Only the reference is stored and it is read when a listener fires, so it may be set
        // before or after setInputValidator.
        seaLevelValidator = validator;
    }

    @Override
    public void setAirPressureInputValidator(MeasurementInputValidator validator) {
        this.airPressureValidator = validator;
    }

    @Override
    public void onMenuConfirmClicked() {
        // Confirmation is handled by the superclass under the external-conditions key.
        super.onMenuConfirmClicked(BaseConfigurationObserverKey.EXTERNAL_CONDITIONS);
    }
}
