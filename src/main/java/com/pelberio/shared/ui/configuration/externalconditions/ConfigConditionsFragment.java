/*
 * Shows four external conditions (sea level, air pressure, air humidity and temperature) as
 * decimal list items and leaves all value handling to a ConfigConditionsPresenter. In onAttach the
 * parent fragment supplies the application controller, and onCreate uses it to build the presenter
 * from the current configuration. onViewCreated then finds the four items and hands their
 * validators to the presenter. It also loads values, units and titles, and links the confirm
 * symbol to the items' validators. Field text is kept across recreation in the saved-instance
 * bundle. The presenter calls back to fill values and units, hide unsupported items and write
 * recalculated sea level or air pressure.
 */
package com.pelberio.shared.ui.configuration.externalconditions;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelberio.shared.BaseApplicationController;
import com.pelberio.shared.BasePersistenceModule;
import com.pelberio.shared.R;
import com.pelberio.shared.business.analytics.dataobjects.BaseScreenName;
import com.pelberio.shared.business.measurementsystem.proxies.configuration.BaseConfigurationProxy;
import com.pelberio.shared.ui.base.ApplicationControllerProvider;
import com.pelberio.shared.ui.base.custom.listitem.AllInputValidatorChecker;
import com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout;
import com.pelberio.shared.ui.base.menu.MenuConfirmFragment;
import com.pelberio.shared.ui.configuration.navigation.OnBallisticConfigurationChangedListener;
import com.pelberio.shared.ui.resource.ResourceProvider;

import java.util.List;

@Deprecated
@kotlin.Deprecated(message = "Use configuration components in ui module")
public class ConfigConditionsFragment extends MenuConfirmFragment implements ConfigConditionsContract.View {

    /**
     * Bundle keys for each item's text. They are written in onSaveInstanceState and read back in
     * onViewCreated.
     */
    private static final String SEA_LEVEL_TEXT = "SEA_LEVEL_TEXT";
    private static final String AIR_PRESSURE_TEXT = "AIR_PRESSURE_TEXT";
    private static final String AIR_HUMIDITY_TEXT = "AIR_HUMIDITY_TEXT";
    private static final String TEMPERATURE_TEXT = "TEMPERATURE_TEXT";

    /**
     * Set in onCreate and used by onViewCreated, onMenuConfirmClicked and the helpers, so none of
     * these may run before onCreate.
     */
    private ConfigConditionsContract.Presenter presenter;
    private BaseApplicationController applicationController;

    /**
     * Found in onViewCreated. Most helpers below skip a null item, which covers a layout that
     * lacks one of these ids.
     */
    private DecimalListItemLayout vwSeaLevel;
    private DecimalListItemLayout vwAirPressure;
    private DecimalListItemLayout vwAirHumidity;
    private DecimalListItemLayout vwTemperature;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The controller comes from the parent fragment, not from the activity. Without such a
        // parent, attaching fails with a RuntimeException.
        if (getParentFragment() instanceof ApplicationControllerProvider) {
            applicationController = ((ApplicationControllerProvider) getParentFragment()).getApplicationController();
        } else {
            throw new RuntimeException(context.toString() + " must implement ApplicationControllerProvider");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // applicationController is set in onAttach, which runs before onCreate, so the persistence
        // module and factories are available here.
        BasePersistenceModule persistenceModule = applicationController.getPersistenceModule();

        // Wraps the configuration that is current when the fragment is created. The presenter
        // keeps this wrapper for its whole life.
        BaseConfigurationProxy configurationProxy = applicationController
                .getMeasurementSystemProxyFactory()
                .createProxy(persistenceModule.getConfigurationRepository().getCurrentConfiguration());

        // The parent fragment is cast to both the change listener and the data provider. It must
        // implement OnBallisticConfigurationChangedListener and ExternalConditionDataProvider as
        // well, or creation fails with a ClassCastException.
        presenter = new ConfigConditionsPresenter(
                this,
                configurationProxy,
                persistenceModule.getConfigurationRepository(),
                applicationController.getConfigurationObserverRegistry(),
                applicationController.getMeasurementSystemProxyFactory(),
                (OnBallisticConfigurationChangedListener) getParentFragment(),
                (ExternalConditionDataProvider)getParentFragment(),
                applicationController.getResourceProvider(),
                applicationController.getUnitConverter(),
                applicationController.getUserSettingsManager()
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_config_external_conditions, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        vwAirPressure = view.findViewById(R.id.vwAirPressure);
        vwAirHumidity = view.findViewById(R.id.vwAirHumidity);
        vwSeaLevel = view.findViewById(R.id.vwSeaLevel);
        vwTemperature = view.findViewById(R.id.vwTemperature);

        // The sea level and air pressure validators are handed over on their own because an edit
        // to one recalculates the other. The presenter reads them only when a listener fires.
        presenter.setAirPressureInputValidator(vwAirPressure.getInputValidator());
        presenter.setSeaLevelInputValidator(vwSeaLevel.getInputValidator());

        // The checker takes enableConfirmSymbol as its callback, so the confirm symbol is driven
        // by the four items added below.
        AllInputValidatorChecker validatorChecker = new AllInputValidatorChecker(this::enableConfirmSymbol);

        // Both branches load values from the configuration and bind the validators. After
        // recreation, the saved field texts are then written over the loaded values, so text the
        // user was editing is kept.
        if (savedInstanceState != null) {
            presenter.initializeValues();
            setInputValidators();
            setValueIfViewNotNull(vwSeaLevel, savedInstanceState.getString(SEA_LEVEL_TEXT));
            setValueIfViewNotNull(vwAirPressure, savedInstanceState.getString(AIR_PRESSURE_TEXT));
            setValueIfViewNotNull(vwAirHumidity, savedInstanceState.getString(AIR_HUMIDITY_TEXT));
            setValueIfViewNotNull(vwTemperature, savedInstanceState.getString(TEMPERATURE_TEXT));
        } else {
            presenter.initializeValues();
            setInputValidators();
        }

        validatorChecker.add(vwSeaLevel);
        validatorChecker.add(vwAirPressure);
        validatorChecker.add(vwAirHumidity);
        validatorChecker.add(vwTemperature);

        // Units are read from the presenter's proxy, which initializeValues has just rebuilt.
        presenter.setUnits();

        ResourceProvider resources = applicationController.getResourceProvider();
        // Titles come from string resources through the controller's ResourceProvider, and any
        // missing item is skipped.
        setTitleIfViewNotNull(vwSeaLevel, resources.getString(R.string.PRODUCT_CONFIGURATION_CONDITIONS_SEA_LEVEL_LABEL));
        setTitleIfViewNotNull(vwAirPressure, resources.getString(R.string.PRODUCT_CONFIGURATION_CONDITIONS_AIR_PRESSURE_LABEL));
        setTitleIfViewNotNull(vwAirHumidity, resources.getString(R.string.PRODUCT_CONFIGURATION_CONDITIONS_AIR_HUMIDITY_LABEL));
        setTitleIfViewNotNull(vwTemperature, resources.getString(R.string.PRODUCT_CONFIGURATION_CONDITIONS_TEMPERATURE_LABEL));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the conditions screen each time the fragment resumes, not only when it is first
        // shown.
        applicationController.getAnalyticsManager().trackScreenName(getActivity(), BaseScreenName.CONDITIONS);
    }

    private void setTitleIfViewNotNull(DecimalListItemLayout view, String title) {
        if (view != null) {
            view.setTitle(title);
        }
    }

    /**
     * Binds each present item to the presenter value with the matching key constant. That key
     * decides which stored value the item's edits flow into.
     */
    private void setInputValidators() {
        setInputValidatorIfViewNotNull(vwSeaLevel, ConfigConditionsPresenter.SEA_LEVEL);
        setInputValidatorIfViewNotNull(vwAirPressure, ConfigConditionsPresenter.AIR_PRESSURE);
        setInputValidatorIfViewNotNull(vwAirHumidity, ConfigConditionsPresenter.AIR_HUMIDITY);
        setInputValidatorIfViewNotNull(vwTemperature, ConfigConditionsPresenter.TEMPERATURE);
    }

    private void setInputValidatorIfViewNotNull(DecimalListItemLayout view, String proxyValueKey) {
        if (view != null) {
            presenter.setInputValidator(view.getInputValidator(), proxyValueKey);
        }
    }

    @Override
    public void onMenuConfirmClicked() {
        presenter.onMenuConfirmClicked();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores each item's current text. A missing item leaves its key out of the bundle, so on
        // restore getString returns null for it.
        super.onSaveInstanceState(outState);

        putStringToOutStateIfViewNotNull(outState, SEA_LEVEL_TEXT, vwSeaLevel);
        putStringToOutStateIfViewNotNull(outState, AIR_PRESSURE_TEXT, vwAirPressure);
        putStringToOutStateIfViewNotNull(outState, AIR_HUMIDITY_TEXT, vwAirHumidity);
        putStringToOutStateIfViewNotNull(outState, TEMPERATURE_TEXT, vwTemperature);

    }

    private void putStringToOutStateIfViewNotNull(Bundle outState, String key, DecimalListItemLayout view) {
        if (view != null) {
            outState.putString(key, view.getValue());
        }
    }

    /**
     * Fills the items in the contract's fixed order and skips any item that is absent.
     */
    @Override
    public void initializeValues(String seaLevel, String airPressure, String airHumidity, String temperature) {
        setValueIfViewNotNull(vwSeaLevel, seaLevel);
        setValueIfViewNotNull(vwAirPressure, airPressure);
        setValueIfViewNotNull(vwAirHumidity, airHumidity);
        setValueIfViewNotNull(vwTemperature, temperature);
    }

    @Override
    public void showExternalConditionTypes(List<ExternalConditionType> supportedExternalConditionTypes) {

        // Items are only ever hidden here. Nothing in this class makes them visible again. An
        // empty list hides all four.
        hideViewForType(supportedExternalConditionTypes, ExternalConditionType.AIR_PRESSURE, vwAirPressure);
        hideViewForType(supportedExternalConditionTypes, ExternalConditionType.HUMIDITY, vwAirHumidity);
        hideViewForType(supportedExternalConditionTypes, ExternalConditionType.SEA_LEVEL, vwSeaLevel);
        hideViewForType(supportedExternalConditionTypes, ExternalConditionType.TEMPERATURE, vwTemperature);
    }

    private void hideViewForType(List<ExternalConditionType> supportedExternalConditionTypes, ExternalConditionType type, View view) {
        if (!supportedExternalConditionTypes.contains(type)) {
            view.setVisibility(View.GONE);
        }
    }

    private void setValueIfViewNotNull(DecimalListItemLayout view, String value) {
        if (view != null) {
            view.setValue(value);
        }
    }

    /**
     * Same order as initializeValues, with each string being the unit label for the matching item.
     */
    @Override
    public void showUnits(String seaLevel, String airPressure, String airHumidity, String temperature) {
        setUnitIfViewNotNull(vwSeaLevel, seaLevel);
        setUnitIfViewNotNull(vwAirPressure, airPressure);
        setUnitIfViewNotNull(vwAirHumidity, airHumidity);
        setUnitIfViewNotNull(vwTemperature, temperature);
    }

    private void setUnitIfViewNotNull(DecimalListItemLayout view, String unit) {
        if (view != null) {
            view.setUnit(unit);
        }
    }

    /**
     * Receives the sea level the presenter derived from an edited air pressure and writes it
     * straight into the sea level item.
     */
    @Override
    public void setCalculatedSeaLevel(String seaLevel) {
        vwSeaLevel.setValue(seaLevel);
    }

    /**
     * Receives the air pressure the presenter derived from an edited sea level and writes it
     * straight into the air pressure item.
     */
    @Override
    public void setCalculatedAirPressure(String airPressure) {
        vwAirPressure.setValue(airPressure);
    }
}
