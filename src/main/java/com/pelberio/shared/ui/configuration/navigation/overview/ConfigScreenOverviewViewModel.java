/*
 * Builds the rows of a configuration overview screen from the current configuration and keeps them
 * in step with edits. The constructor maps observer keys to row types 0 to 4. onCreate registers
 * with the observer registry, loads the current configuration from the repository and wraps it in
 * a proxy, so it must run before any row building or validity check.
 * createAndGetNavigationItemConfigurations fills the type-to-configuration map, which
 * createAndGetNavigationItemList then reads to turn each entry into a NavigationItem and append a
 * save row. Edits arrive through ballisticConfigurationChanged, which saves them and notifies the
 * registry, while onConfigurationChanged replaces the held configuration and proxy; navigation
 * requests reach subscribers through two PublishSubjects.
 */
package com.pelberio.shared.ui.configuration.navigation.overview;

import at.solvonex.mobile.csslib.mvvm.viewmodel.BaseViewModel;
import at.solvonex.mobile.csslib.rx.Empty;

import com.pelberio.shared.R;
import com.pelberio.shared.business.analytics.dataobjects.BaseScreenName;
import com.pelberio.shared.business.measurementsystem.proxies.BaseMeasurementSystemProxyFactory;
import com.pelberio.shared.business.measurementsystem.proxies.configuration.BaseConfigurationProxy;
import com.pelberio.shared.business.observers.configuration.BaseConfigurationObserverKey;
import com.pelberio.shared.business.observers.configuration.ConfigurationObserverRegistry;
import com.pelberio.shared.models.configuration.BaseConfiguration;
import com.pelberio.shared.repositories.interfaces.ConfigurationRepository;
import com.pelberio.shared.ui.analytics.AnalyticsViewModelComponent;
import com.pelberio.shared.ui.base.fragments.BaseFragmentType;
import com.pelberio.shared.ui.configuration.navigation.ConfigScreenContract;
import com.pelberio.shared.ui.configuration.navigation.NavigationItemValueProvider;
import com.pelberio.shared.ui.configuration.navigation.viewmodels.NavigationItem;
import com.pelberio.shared.ui.configuration.navigation.viewmodels.NavigationItemConfiguration;
import com.pelberio.shared.ui.resource.ResourceProvider;
import com.pelberio.shared.ui.toolbar.ToolbarViewModelComponent;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;

@SuppressWarnings("rawtypes")
@Deprecated
@kotlin.Deprecated(message = "Use configuration navigation components in ui module")
public class ConfigScreenOverviewViewModel<ConfigurationType extends BaseConfiguration, ScreenName extends BaseScreenName> extends BaseViewModel implements ConfigScreenContract<ConfigurationType> {

    /**
     * Joined in onCreate and left in onDestroy; every change passed to
     * ballisticConfigurationChanged is also forwarded to it after saving.
     */
    private final ConfigurationObserverRegistry<BaseConfiguration, BaseConfigurationObserverKey> configurationObserverRegistry;

    /**
     * Maps each observed configuration key to the row type it affects. Several keys can share one
     * type, and the rifle scope key is present only when that section is shown.
     */
    private final HashMap<BaseConfigurationObserverKey, Integer> navigationItemTypes = new HashMap<>();
    /**
     * Row type to its title, divider flag, target fragment and value provider; cleared and
     * refilled on each createAndGetNavigationItemConfigurations call and read by
     * addNavigationItem.
     */
    private final HashMap<Integer, NavigationItemConfiguration<ConfigurationType>> navigationItemConfigurations = new HashMap<>();
    /**
     * Rows in display order, rebuilt in place by createNavigationItemList; callers receive this
     * same list instance each time.
     */
    private final ArrayList<NavigationItem> navigationItemList = new ArrayList<>();
    private final ResourceProvider resourceProvider;
    private final BaseMeasurementSystemProxyFactory proxyFactory;
    private final ConfigurationRepository<ConfigurationType> configurationRepository;
    /**
     * When false, row type 0 is neither mapped nor built, and every list position shifts down by
     * one.
     */
    private final boolean shouldShowRifleScopeSection;
    private final ScreenName analyticsScreenName;
    private final ToolbarViewModelComponent toolbarViewModelComponent;
    private final AnalyticsViewModelComponent<BaseScreenName> analyticsComponent;

    /**
     * PublishSubject delivers only to subscribers present when navigateToResultScreen runs;
     * nothing is replayed to later subscribers.
     */
    private final PublishSubject<Empty> navigateToResultScreen = PublishSubject.create();
    private final PublishSubject<BaseFragmentType> showDetailScreenStream = PublishSubject
            .create();

    /**
     * Configuration and its proxy are first set in onCreate and replaced together in
     * onConfigurationChanged; they are null before onCreate.
     */
    private BaseConfigurationProxy configurationProxy;
    private ConfigurationType baseConfiguration;
    /**
     * Decides whether later saves may recompute the configuration's completed flag.
     */
    private boolean canConfigurationBeCompletedWithAutomaticSave;

    public ConfigScreenOverviewViewModel(
            ConfigurationObserverRegistry<BaseConfiguration, BaseConfigurationObserverKey> configurationObserverRegistry,
            ResourceProvider resourceProvider,
            BaseMeasurementSystemProxyFactory proxyFactory,
            ConfigurationRepository<ConfigurationType> configurationRepository,
            boolean shouldShowRifleScopeSection,
            ScreenName analyticsScreenName) {
        this.configurationObserverRegistry = configurationObserverRegistry;
        this.resourceProvider = resourceProvider;
        this.proxyFactory = proxyFactory;
        this.configurationRepository = configurationRepository;
        this.shouldShowRifleScopeSection = shouldShowRifleScopeSection;
        this.analyticsScreenName = analyticsScreenName;
        // Each component is added through addViewModelComponent, and the returned instance is kept
        // so the getters at the end can expose it.
        this.toolbarViewModelComponent = addViewModelComponent(new ToolbarViewModelComponent());
        this.analyticsComponent = addViewModelComponent(new AnalyticsViewModelComponent<>());

        // The key map depends only on shouldShowRifleScopeSection, so getMappedObservationKeys is
        // complete before onCreate runs.
        createMappedObservationKeys();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        configurationObserverRegistry.register(this);

        baseConfiguration = configurationRepository.getCurrentConfiguration();
        // Read once here, so for this view model's lifetime only a configuration already complete
        // when the screen opened has its completed flag recomputed on save.
        canConfigurationBeCompletedWithAutomaticSave = baseConfiguration.getCompleted();
        configurationProxy = proxyFactory.createProxy(baseConfiguration);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen records another screen view.
        analyticsComponent.trackScreenByName(analyticsScreenName);
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown, the reverse of the order used in onCreate.
        configurationObserverRegistry.unregister(this);
        super.onDestroy();
    }

    @Override
    public void navigateToResultScreen() {
        navigateToResultScreen.onNext(Empty.INSTANCE);
    }

    @SuppressWarnings("CodeBlock2Expr")
    @Override
    public HashMap<Integer, NavigationItemConfiguration<ConfigurationType>> createAndGetNavigationItemConfigurations() {
        // Titles are resolved from resources on every call, and the same map instance is returned
        // after being rebuilt.
        String riflescopeTitle = resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_TITLE_RIFLE_SCOPE);
        String scopeHeightTitle = resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_TITLE_SIGHT_HEIGHT);
        String ammunitionTitle = resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_TITLE_AMMUNITION);
        String conditionsTitle = resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_TITLE_CONDITIONS);
        String distanceTitle = resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_TITLE_DISTANCE);

        // Clearing first means a repeated call cannot leave an entry from an earlier build, such
        // as type 0 when the section flag differs.
        navigationItemConfigurations.clear();

        // Without the rifle scope section the map holds only keys 1 to 4.
        if (shouldShowRifleScopeSection) {
            NavigationItemConfiguration<ConfigurationType> riflescopeItem = new NavigationItemConfiguration<>(
                    0,
                    riflescopeTitle,
                    true,
                    BaseFragmentType.RIFLE_SCOPE,
                    baseConfiguration,
                    new NavigationItemValueProvider<ConfigurationType>() {
                        @Override
                        public String getValue(ConfigurationType configuration) {
                            // No selected scope yields null rather than a name, and isValueValid
                            // treats that same case as invalid.
                            return configuration.getSelectedRifleScope() != null ? configuration.getSelectedRifleScope().getName() : null;
                        }

                        @Override
                        public boolean isValueValid(ConfigurationType configuration) {
                            return configuration.getSelectedRifleScope() != null;
                        }
                    }
            );
            navigationItemConfigurations.put(0, riflescopeItem);
        }

        NavigationItemConfiguration<ConfigurationType> scopeHeightItem = new NavigationItemConfiguration<>(
                1,
                scopeHeightTitle,
                true,
                BaseFragmentType.SCOPE_HEIGHT,
                baseConfiguration,
                new NavigationItemValueProvider<ConfigurationType>() {
                    @Override
                    public String getValue(BaseConfiguration configuration) {
                        // A fresh proxy is built for the mount on each call; validity below
                        // requires both a mount and a proxy that accepts it.
                        return configuration.getRifleScopeMount() != null ? proxyFactory.createProxy(configuration.getRifleScopeMount()).getDisplayText() : null;
                    }

                    @Override
                    public boolean isValueValid(BaseConfiguration configuration) {
                        return configuration.getRifleScopeMount() != null && proxyFactory.createProxy(configuration.getRifleScopeMount()).isValid();
                    }
                }
        );
        navigationItemConfigurations.put(1, scopeHeightItem);

        NavigationItemConfiguration<ConfigurationType> ammunitionItem = new NavigationItemConfiguration<>(
                2,
                ammunitionTitle,
                true,
                BaseFragmentType.AMMUNITION,
                baseConfiguration,
                new NavigationItemValueProvider<ConfigurationType>() {
                    @Override
                    public String getValue(ConfigurationType configuration) {
                        BaseConfigurationProxy proxy = proxyFactory.createProxy(configuration);
                        // Unlike the other rows, missing ammunition yields an empty string instead
                        // of null.
                        return proxy.getConfiguration().getSelectedAmmunition() != null ?
                                proxyFactory.createProxy(proxy.getConfiguration().getSelectedAmmunition()).getDisplayText() : "";
                    }

                    @Override
                    public boolean isValueValid(ConfigurationType configuration) {
                        BaseConfigurationProxy proxy = proxyFactory.createProxy(configuration);
                        // Ammunition is validated against the configuration's calculation model,
                        // so the same ammunition can pass under one model and fail under another.
                        return proxy.getConfiguration().getSelectedAmmunition() != null &&
                                proxyFactory.createProxy(proxy.getConfiguration().getSelectedAmmunition()).isValid(proxy.getConfiguration().getCalculationModel());
                    }
                }
        );
        navigationItemConfigurations.put(2, ammunitionItem);

        NavigationItemConfiguration<ConfigurationType> conditionsItem = new NavigationItemConfiguration<>(
                3,
                conditionsTitle,
                true,
                BaseFragmentType.CONDITIONS,
                baseConfiguration,
                new NavigationItemValueProvider<ConfigurationType>() {
                    @Override
                    public String getValue(ConfigurationType configuration) {
                        // Null when no conditions are set; otherwise the conditions proxy formats
                        // them.
                        return configuration.getExternalConditions() != null ?
                                proxyFactory.createProxy(configuration.getExternalConditions()).getDisplayText() : null;
                    }

                    @Override
                    public boolean isValueValid(ConfigurationType configuration) {
                        return configuration.getExternalConditions() != null &&
                                proxyFactory.createProxy(configuration.getExternalConditions()).isValid();
                    }
                }
        );
        navigationItemConfigurations.put(3, conditionsItem);

        // The distance row passes false for the divider flag, unlike the four rows before it.
        NavigationItemConfiguration<ConfigurationType> distanceItem = new NavigationItemConfiguration<>(
                4,
                distanceTitle,
                false,
                BaseFragmentType.ZERO_RANGE,
                baseConfiguration,
                new NavigationItemValueProvider<ConfigurationType>() {
                    @Override
                    public String getValue(ConfigurationType configuration) {
                        BaseConfigurationProxy proxy = proxyFactory.createProxy(configuration);
                        // Missing zero range settings, or settings with identifyMRD off, both
                        // select the disabled description.
                        String description = (proxy.getConfiguration().getZeroRangeSettings() != null && proxy.getConfiguration().getZeroRangeSettings().getIdentifyMRD()) ?
                                resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_DISTANCE_DESCRIPTION_GEE_ENABLED)
                                : resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_DISTANCE_DESCRIPTION_GEE_DISABLED);
                        // The zero range comes from the configuration proxy, and the settings
                        // proxy combines it with the chosen description.
                        return proxyFactory.createProxy(configuration.getZeroRangeSettings()).getDisplayText(proxy.getZeroRange(), description);
                    }

                    @Override
                    public boolean isValueValid(ConfigurationType configuration) {
                        // Valid only when settings exist and their proxy accepts them.
                        return configuration.getZeroRangeSettings() != null && proxyFactory.createProxy(configuration.getZeroRangeSettings()).isValid();
                    }
                }
        );
        navigationItemConfigurations.put(4, distanceItem);

        return navigationItemConfigurations;
    }

    @Override
    public HashMap<BaseConfigurationObserverKey, Integer> getMappedObservationKeys() {
        // Returns the live map built in the constructor, not a copy.
        return navigationItemTypes;
    }

    private void createMappedObservationKeys() {
        if (shouldShowRifleScopeSection) {
            navigationItemTypes.put(BaseConfigurationObserverKey.RIFLE_SCOPE, 0);
        }
        navigationItemTypes.put(BaseConfigurationObserverKey.SCOPE_HEIGHT, 1);
        navigationItemTypes.put(BaseConfigurationObserverKey.AMMUNITION, 2);
        // The overwritten ballistic coefficient and muzzle velocity keys both point at type 2, so
        // either change refreshes the ammunition row.
        navigationItemTypes.put(BaseConfigurationObserverKey.OVERWRITTEN_BALLISTIC_COEFFICIENT, 2);
        navigationItemTypes.put(BaseConfigurationObserverKey.OVERWRITTEN_MUZZLE_VELOCITY, 2);
        navigationItemTypes.put(BaseConfigurationObserverKey.EXTERNAL_CONDITIONS, 3);
        navigationItemTypes.put(BaseConfigurationObserverKey.ZERO_RANGE, 4);
    }

    @Override
    public ArrayList<NavigationItem> createAndGetNavigationItemList() {
        // Reads navigationItemConfigurations, so createAndGetNavigationItemConfigurations must
        // have run first.
        createNavigationItemList();
        return navigationItemList;
    }

    private void createNavigationItemList() {
        navigationItemList.clear();
        String saveButtonTitle = resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_SAVE_BUTTON);

        if (shouldShowRifleScopeSection) {
            // Rows are added in ascending type order, so each insert index equals the current list
            // size and the insert acts as an append.
            addNavigationItem(0);
        }
        addNavigationItem(1);
        addNavigationItem(2);
        addNavigationItem(3);
        addNavigationItem(4);

        // The save row uses type 5, and its flag comes from the whole configuration's validity
        // rather than any single row.
        navigationItemList.add(new NavigationItem(5, saveButtonTitle, configurationProxy.isValid()));
    }

    private void addNavigationItem(int navigationItemType) {
        // without the rifle scope section every item moves up by one position
        int index = !shouldShowRifleScopeSection ? (navigationItemType - 1) : navigationItemType;

        // Looked up by type, not by index, so the map must hold every type added in
        // createNavigationItemList.
        NavigationItemConfiguration<ConfigurationType> itemConfiguration = navigationItemConfigurations.get(navigationItemType);
        NavigationItem item = createNavigationItem(baseConfiguration, itemConfiguration);
        // For example, without the rifle scope section type 1 goes to index 0 and type 4 to index
        // 3, leaving index 4 for the save row.
        navigationItemList.add(index, item);
    }

    private NavigationItem createNavigationItem(ConfigurationType configuration, NavigationItemConfiguration<ConfigurationType> itemConfiguration) {
        String value;
        boolean valueValid;
        // With no configuration the row still appears, with a null value and marked invalid, and
        // the providers are not called.
        if (configuration != null) {
            value = itemConfiguration.getValueProvider().getValue(configuration);
            valueValid = itemConfiguration.getValueProvider().isValueValid(configuration);
        } else {
            value = null;
            valueValid = false;
        }

        // Type, title, divider flag and fragment type come straight from the row configuration;
        // only value and validity depend on the configuration.
        return new NavigationItem(
                itemConfiguration.getType(),
                itemConfiguration.getTitle(),
                value,
                valueValid,
                itemConfiguration.getShowDivider(),
                itemConfiguration.getFragmentType()
        );
    }

    @Override
    public void changeDetailScreen(BaseFragmentType fragmentType) {
        // The subject keeps no last value, so a subscriber attaching after this call does not
        // receive the type.
        showDetailScreenStream.onNext(fragmentType);
    }

    @Override
    public void configurationItemSelected() {
    }

    @Override
    public boolean isCurrentConfigValid() {
        // Depends on the proxy assigned in onCreate or onConfigurationChanged.
        return configurationProxy.isValid();
    }

    @Override
    public void onConfigurationChanged(BaseConfigurationObserverKey key, ConfigurationType configuration) {
        // Replaces the configuration and proxy but does not rebuild rows;
        // createAndGetNavigationItemList must be called again for rows to show new values.
        this.baseConfiguration = configuration;
        this.configurationProxy = proxyFactory.createProxy(configuration);
    }

    @Override
    public void ballisticConfigurationChanged(ConfigurationType configuration, BaseConfigurationObserverKey changedElement) {
        // Completion is updated before the save so the stored configuration carries the new flag,
        // and the registry is notified only after saving.
        setConfigurationCompletedIfPossible(configuration);
        configurationRepository.save(configuration);
        configurationObserverRegistry.onConfigurationChanged(changedElement, configuration);
    }

    private void setConfigurationCompletedIfPossible(ConfigurationType configuration) {
        // Example: a configuration complete on open whose proxy turns invalid after an edit gets
        // completed set to false, while one incomplete on open keeps its flag even when it becomes
        // valid.
        if (canConfigurationBeCompletedWithAutomaticSave) {
            // This local shadows the field, so the held proxy is not replaced here.
            BaseConfigurationProxy configurationProxy = proxyFactory.createProxy(configuration);
            configuration.setCompleted(configurationProxy.isValid());
        }
    }

    /**
     * Returned as Observable, so callers can subscribe but cannot push events into the subject.
     */
    public Observable<Empty> getNavigateToResultScreen() {
        return navigateToResultScreen;
    }

    /**
     * Emits each fragment type passed to changeDetailScreen.
     */
    public Observable<BaseFragmentType> getShowDetailScreenStream() {
        return showDetailScreenStream;
    }

    /**
     * Instance created and registered in the constructor.
     */
    public ToolbarViewModelComponent getToolbarViewModelComponent() {
        return toolbarViewModelComponent;
    }

    public AnalyticsViewModelComponent<BaseScreenName> getAnalyticsComponent() {
        return analyticsComponent;
    }
}
