/*
 * Drives the database-ammunition configuration screen on a shared configuration proxy that this
 * class marks as not handloaded. The user picks ammunition through a separate activity, and the
 * chosen ammunition is wrapped in a measurement-system proxy to fill the view. Muzzle velocity and
 * ballistic coefficient inputs are bound to validators in showData, and their validity switches
 * the confirm symbol and the expert-mode button. Values typed before a state save go into a
 * Bundle, and only the next showData replays them. The view and both validators must be set before
 * showData runs with ammunition selected, because binding dereferences all three.
 */
package com.pelberio.shared.ui.configuration.ammunition.database;

import android.os.Bundle;

import com.pelberio.shared.R;
import com.pelberio.shared.business.measurementsystem.proxies.BaseMeasurementSystemProxyFactory;
import com.pelberio.shared.business.measurementsystem.proxies.ammunition.AmmunitionProxy;
import com.pelberio.shared.business.measurementsystem.proxies.configuration.BaseConfigurationProxy;
import com.pelberio.shared.business.observers.configuration.BaseConfigurationObserverKey;
import com.pelberio.shared.business.observers.configuration.ConfigurationObserverRegistry;
import com.pelberio.shared.business.resourceprovider.ResourceProvider;
import com.pelberio.shared.models.Ammunition;
import com.pelberio.shared.models.BaseAmmunition;
import com.pelberio.shared.models.configuration.BaseConfiguration;
import com.pelberio.shared.repositories.interfaces.AmmunitionRepository;
import com.pelberio.shared.repositories.interfaces.ConfigurationRepository;
import com.pelberio.shared.ui.base.custom.listitem.AllInputValidatorChecker;
import com.pelberio.shared.ui.base.custom.listitem.InputCheckable;
import com.pelberio.shared.ui.base.menu.ConfigurationConfirmPresenter;
import com.pelberio.shared.ui.configuration.ammunition.AmmunitionViewModel;
import com.pelberio.shared.ui.configuration.ammunition.handload.AmmunitionHandloadViewModel;
import com.pelberio.shared.ui.configuration.navigation.OnBallisticConfigurationChangedListener;
import com.pelberio.shared.ui.input.MeasurementInputValidator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ConfigAmmunitionDatabasePresenter extends ConfigurationConfirmPresenter<BaseConfigurationProxy<BaseConfiguration, BaseMeasurementSystemProxyFactory>>  implements ConfigAmmunitionDatabaseContract.Presenter {

    /**
     * Bundle keys for the selection and the two typed values; onSaveInstanceState writes them and
     * onRestoreSaveInstanceState reads them.
     */
    private static final String EXTRA_SELECTED_AMMUNITION_ID = "EXTRA_SELECTED_AMMUNITION_ID";
    private static final String EXTRA_MUZZLE_VELOCITY = "EXTRA_MUZZLE_VELOCITY";
    private static final String EXTRA_BALLISTIC_COEFFICIENT = "EXTRA_BALLISTIC_COEFFICIENT";

    private ConfigAmmunitionDatabaseContract.View view;

    /**
     * Rebuilt by showData and fillModelForHandload; the expert-mode model reads it, so it must
     * already reflect the current selection.
     */
    private AmmunitionProxy selectedAmmunitionProxy;

    private AmmunitionRepository ammunitionRepository;

    private BaseMeasurementSystemProxyFactory measurementSystemProxyFactory;
    /**
     * One-shot values from a restored state: showData prefers them over the configuration values
     * and then resets them to null.
     */
    private String viewStateRestoredBallisticCoefficient;
    private String viewStateRestoredMuzzleVelocity;

    private InputCheckable ballisticCoefficientInputValidator;
    private InputCheckable muzzleVelocityInputValidator;
    /**
     * Replaced on each binding and null before the first one, so isAllInputValid returns false
     * until showData has bound inputs.
     */
    private AllInputValidatorChecker allInputValidatorChecker;
    private ResourceProvider resourceProvider;
    private OnBallisticConfigurationChangedListener onBallisticConfigurationChangedListener;
    private Class<?> activityClass;

    public ConfigAmmunitionDatabasePresenter(
            BaseConfigurationProxy<BaseConfiguration, BaseMeasurementSystemProxyFactory> ballisticConfigurationProxy,
            ConfigurationRepository configurationRepository,
            ConfigurationObserverRegistry configurationObserverRegistry,
            AmmunitionRepository ammunitionRepository,
            BaseMeasurementSystemProxyFactory measurementSystemProxyFactory,
            ResourceProvider resourceProvider,
            OnBallisticConfigurationChangedListener onBallisticConfigurationChangedListener,
            Class<?> activityClass) {
        super(ballisticConfigurationProxy, configurationRepository, configurationObserverRegistry);
        // Opening this screen clears the handload flag on the shared configuration.
        this.ballisticConfigurationProxy.getConfiguration().setIsHandloadAmmunition(false);

        this.ammunitionRepository = ammunitionRepository;
        this.measurementSystemProxyFactory = measurementSystemProxyFactory;
        this.resourceProvider = resourceProvider;
        this.onBallisticConfigurationChangedListener = onBallisticConfigurationChangedListener;
        this.activityClass = activityClass;
    }

    @Override
    public void selectDatabaseAmmunition() {
        // request code of the database ammunition selection
        view.startActivityForResult(activityClass, 10000);
    }

    @Override
    public void showData() {
        // With a selection, every field is filled and validation is bound; without one, only the
        // chooser row is shown.
        BaseAmmunition ammunition = ballisticConfigurationProxy.getSelectedAmmunition();
        if (ammunition != null) {

            selectedAmmunitionProxy = measurementSystemProxyFactory.createProxy(ammunition);

            setUnitsForView();
            String name = selectedAmmunitionProxy.getDisplayText();
            String bulletWeight = selectedAmmunitionProxy.getBulletWeightMetric().getStringValue();
            String bulletWeightImperial = selectedAmmunitionProxy.getBulletWeightImperial().getStringValue();

            // A restored value wins over the stored one: after a rotation, an unsaved typed "850"
            // is shown rather than the configuration's velocity. Clearing the field afterwards
            // makes a later showData read the configuration again.
            String muzzleVelocity = viewStateRestoredMuzzleVelocity != null ? viewStateRestoredMuzzleVelocity : ballisticConfigurationProxy.getMuzzleVelocity().getStringValue();
            viewStateRestoredMuzzleVelocity = null;
            String ballisticCoefficient = viewStateRestoredBallisticCoefficient != null ? viewStateRestoredBallisticCoefficient : ballisticConfigurationProxy.getBallisticCoefficient().getStringValue();
            viewStateRestoredBallisticCoefficient = null;

            // Binds to the freshly created proxy and replaces the checker, so each showData with
            // ammunition starts a new validation setup.
            bindInputValidation();

            view.setAmmunitionText(name);
            view.setBulletWeightText(bulletWeight, bulletWeightImperial);
            view.setMuzzleVelocity(muzzleVelocity);
            view.setBallisticCoefficient(ballisticCoefficient);
            view.showAllFields();
        } else {
            // With nothing selected there is nothing to confirm, so the confirm symbol is
            // disabled.
            view.setAmmunitionText("");
            view.showOnlyAmmunitionWithChooseLabel();
            view.enableConfirmSymbol(false);
        }
    }

    @Override
    public AmmunitionHandloadViewModel fillModelForHandload() {
        // Identity fields come from the model, while weight, velocity and coefficient come from
        // what the view shows, so unsaved edits carry into the handload form. With no selection,
        // an empty model is returned.
        AmmunitionHandloadViewModel ammunitionHandloadViewModel = new AmmunitionHandloadViewModel();

        BaseAmmunition model = ballisticConfigurationProxy.getSelectedAmmunition();
        if (model != null) {
            ammunitionHandloadViewModel.setManufacturer(model.getManufacturerName());
            ammunitionHandloadViewModel.setCaliber(model.getCaliber());
            ammunitionHandloadViewModel.setBulletName(model.getName());

            selectedAmmunitionProxy = measurementSystemProxyFactory.createProxy(model);

            ammunitionHandloadViewModel.setBulletWeightInGrams(view.getBulletWeightInGrams());
            ammunitionHandloadViewModel.setMuzzleVelocity(view.getMuzzleVelocity());
            ammunitionHandloadViewModel.setBallisticCoefficient(view.getBallisticCoefficient());
        }

        return ammunitionHandloadViewModel;
    }

    @Override
    public boolean isAllInputValid() {
        return allInputValidatorChecker != null && allInputValidatorChecker.areAllValid();
    }

    @Override
    public void saveSelectedAmmunition(Integer ammunitionId) {
        Ammunition ammunitionSelected = ammunitionRepository.read(ammunitionId, false);
        ballisticConfigurationProxy.setSelectedAmmunition(null);
        ballisticConfigurationProxy.setSelectedAmmunition(ammunitionSelected);

        // discard overwritten value
        BaseConfiguration configuration = ballisticConfigurationProxy.getConfiguration();
        configuration.setIsBallisticCoefficientOverwritten(false);
        configuration.setIsMuzzleVelocityIsOverwritten(false);

        // Reports the new selection to the listener at once, without going through the confirm
        // path of the base class.
        onBallisticConfigurationChangedListener.ballisticConfigurationChanged(configuration, BaseConfigurationObserverKey.AMMUNITION);
    }

    @Override
    public Bundle onSaveInstanceState() {
        Bundle bundle = new Bundle();

        // Only database ammunition is stored, by external id. A handload selection writes no key,
        // so a later restore clears the selection.
        if (!ballisticConfigurationProxy.getConfiguration().isHandloadAmmunition()) {
            Ammunition selectedAmmunition = (Ammunition) ballisticConfigurationProxy.getSelectedAmmunition();
            if (selectedAmmunition != null) {
                bundle.putInt(EXTRA_SELECTED_AMMUNITION_ID, selectedAmmunition.getExternalId());
            }
        }

        // Both typed values are saved together or not at all. If either getter returns null,
        // neither key is written, restore yields null for both, and showData falls back to the
        // configuration.
        if (view != null && view.getMuzzleVelocity() != null && view.getBallisticCoefficient() != null) {
            bundle.putString(EXTRA_MUZZLE_VELOCITY, view.getMuzzleVelocity());
            bundle.putString(EXTRA_BALLISTIC_COEFFICIENT, view.getBallisticCoefficient());
        }

        return bundle;
    }

    @Override
    public void onRestoreSaveInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {

            // A saved id reloads the ammunition from the repository; a missing key clears the
            // selection.
            if (savedInstanceState.containsKey(EXTRA_SELECTED_AMMUNITION_ID)) {
                Integer ammunitionId = savedInstanceState.getInt(EXTRA_SELECTED_AMMUNITION_ID);
                Ammunition ammunitionSelected = ammunitionRepository.read(ammunitionId, false);
                ballisticConfigurationProxy.setSelectedAmmunition(ammunitionSelected);
            } else {
                ballisticConfigurationProxy.setSelectedAmmunition(null);
            }

            // These are stored only here and consumed by the next showData.
            viewStateRestoredBallisticCoefficient = savedInstanceState.getString(EXTRA_BALLISTIC_COEFFICIENT);
            viewStateRestoredMuzzleVelocity = savedInstanceState.getString(EXTRA_MUZZLE_VELOCITY);
        }
    }

    @Override
    public void onMenuConfirmClicked() {
        // Copies the view's current text into the configuration before the base confirm handler
        // runs, so observers see the values the user confirmed.
        ballisticConfigurationProxy.getMuzzleVelocity().setStringValue(view.getMuzzleVelocity());
        ballisticConfigurationProxy.getBallisticCoefficient().setStringValue(view.getBallisticCoefficient());
        ballisticConfigurationProxy.getConfiguration().setIsHandloadAmmunition(false);

        // Double-brace initialisation builds an anonymous ArrayList subclass holding the two
        // overwritten keys for the base handler.
        List<BaseConfigurationObserverKey> keys = new ArrayList<BaseConfigurationObserverKey>() {{
            add(BaseConfigurationObserverKey.OVERWRITTEN_MUZZLE_VELOCITY);
            add(BaseConfigurationObserverKey.OVERWRITTEN_BALLISTIC_COEFFICIENT);
        }};

        super.onMenuConfirmClicked(keys);

        // After the base handler has run, the listener is also told that the ammunition changed.
        onBallisticConfigurationChangedListener.ballisticConfigurationChanged(ballisticConfigurationProxy.getConfiguration(), BaseConfigurationObserverKey.AMMUNITION);
    }

    @Override
    public void saveExpertBallisticCoefficient(String ballisticCoefficient) {
        // Also serves as the coefficient validator's callback, so both expert mode and valid
        // typing store the value and report OVERWRITTEN_BALLISTIC_COEFFICIENT.
        ballisticConfigurationProxy.getBallisticCoefficient().setStringValue(ballisticCoefficient);
        onBallisticConfigurationChangedListener.ballisticConfigurationChanged(ballisticConfigurationProxy.getConfiguration(), BaseConfigurationObserverKey.OVERWRITTEN_BALLISTIC_COEFFICIENT);
    }

    /**
     * The button is enabled only if input is valid and scope mount, selected ammunition, external
     * conditions and zero-range settings are all present; any one missing disables it.
     */
    private void checkBallisticConfigurationModelForExpertMode(boolean isInputValidationOK) {
        if (!isInputValidationOK) {
            view.enableExpertModeButton(false);
        } else if (ballisticConfigurationProxy.getRifleScopeMount() == null || ballisticConfigurationProxy.getSelectedAmmunition() == null
                || ballisticConfigurationProxy.getExternalConditions() == null || ballisticConfigurationProxy.getZeroRangeSettings() == null) {
            view.enableExpertModeButton(false);
        } else {
            view.enableExpertModeButton(true);
        }
    }

    @Override
    public void onExpertModeButtonClicked() {
        AmmunitionViewModel ammunitionViewModel = fillAmmuntionViewModelWithCurrentData();
        view.openExpertMode(ammunitionViewModel);
    }

    @Override
    public void onMuzzleVelocityChanged(String muzzleVelocity) {
        // Marks the velocity as overwritten and writes the text through a newly created proxy over
        // the selected ammunition, not through the configuration proxy's velocity as the
        // coefficient handler does.
        ballisticConfigurationProxy.getConfiguration().setIsMuzzleVelocityIsOverwritten(true);
        AmmunitionProxy ammunitionProxy = measurementSystemProxyFactory.createProxy((BaseAmmunition) ballisticConfigurationProxy.getSelectedAmmunition());
        ammunitionProxy.getMuzzleVelocity().setStringValue(muzzleVelocity);
    }

    @Override
    public void onBallisticCoefficientChanged(String ballisticCoefficient) {
        ballisticConfigurationProxy.getConfiguration().setIsBallisticCoefficientOverwritten(true);
        ballisticConfigurationProxy.getBallisticCoefficient().setStringValue(ballisticCoefficient);
    }

    private AmmunitionViewModel fillAmmuntionViewModelWithCurrentData() {
        AmmunitionViewModel ammunitionViewModel = new AmmunitionViewModel();
        // The type test uses the cached proxy while the id comes from the configuration's
        // selection, so both must point to the same ammunition, as they do after showData.
        // Otherwise an empty model is returned.
        if (selectedAmmunitionProxy.getAmmunition() instanceof Ammunition) {
            ammunitionViewModel.setExternalAmmunitionId(((Ammunition) ballisticConfigurationProxy.getSelectedAmmunition()).getExternalId());
            ammunitionViewModel.setIsMuzzleVelocityIsOverwritten(ballisticConfigurationProxy.getConfiguration().getIsMuzzleVelocityIsOverwritten());
            ammunitionViewModel.setIsBallisticCoefficientOverwritten(ballisticConfigurationProxy.getConfiguration().getIsBallisticCoefficientOverwritten());
            ammunitionViewModel.setIsHandloadAmmunition(ballisticConfigurationProxy.getConfiguration().getIsHandloadAmmunition());
            // The casts expect both configuration values to hold BigDecimal.
            ammunitionViewModel.setOverwrittenMuzzleVelocity((BigDecimal) ballisticConfigurationProxy.getMuzzleVelocity().getValue());
            ammunitionViewModel.setOverwrittenBallisticCoefficient((BigDecimal) ballisticConfigurationProxy.getBallisticCoefficient().getValue());
        }
        return ammunitionViewModel;
    }

    private void setUnitsForView() {
        // Weight labels are fixed resource strings, while the velocity unit comes from the proxy's
        // measurement system.
        String bulletWeight = resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_AMMUNITION_UNIT_GRAMS);
        String bulletWeightInGrains = resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_AMMUNITION_UNIT_GRAINS);

        view.setUnits(bulletWeight, bulletWeightInGrains, selectedAmmunitionProxy.getMuzzleVelocity().getUnit());
    }

    private void bindInputValidation() {
        // Alias through which the callbacks below reach the presenter.
        ConfigAmmunitionDatabasePresenter that = this;
        ((MeasurementInputValidator) this.muzzleVelocityInputValidator
                .getInputValidator())
                .bind(this.selectedAmmunitionProxy.getMuzzleVelocity(),
                        this.resourceProvider, muzzleVelocity -> {
                            // Valid velocity input is written to the configuration and reported to
                            // the listener as an overwritten muzzle velocity.
                            that.ballisticConfigurationProxy.getMuzzleVelocity().setStringValue(muzzleVelocity);
                            that.onBallisticConfigurationChangedListener.ballisticConfigurationChanged(that.ballisticConfigurationProxy.getConfiguration(), BaseConfigurationObserverKey.OVERWRITTEN_MUZZLE_VELOCITY);
                        });
        ((MeasurementInputValidator) this.ballisticCoefficientInputValidator
                .getInputValidator())
                .bind(this.selectedAmmunitionProxy.getBallisticCoefficient(),
                        this.resourceProvider, this::saveExpertBallisticCoefficient);
        // The checker hands its validity flag to this callback, which drives both the confirm
        // symbol and the expert-mode button.
        this.allInputValidatorChecker = new AllInputValidatorChecker((isInputValidationOK -> {
            that.view.enableConfirmSymbol(isInputValidationOK);
            that.checkBallisticConfigurationModelForExpertMode(isInputValidationOK);
        }));
        // Both validators are registered under string names; isAllInputValid asks the checker
        // whether all of them are valid.
        this.allInputValidatorChecker.add(muzzleVelocityInputValidator, "muzzleVelocity");
        this.allInputValidatorChecker.add(ballisticCoefficientInputValidator, "ballisticCoefficient");
    }

    @Override
    public void setView(ConfigAmmunitionDatabaseContract.View view) {
        // Must be called before any method that touches the view.
        this.view = view;
    }

    @Override
    public void setBallisticCoefficientInputValidator(InputCheckable ballisticCoefficientInputValidator) {
        this.ballisticCoefficientInputValidator = ballisticCoefficientInputValidator;
    }

    @Override
    public void setMuzzleVelocityInputValidator(InputCheckable muzzleVelocityInputValidator) {
        this.muzzleVelocityInputValidator = muzzleVelocityInputValidator;
    }
}
