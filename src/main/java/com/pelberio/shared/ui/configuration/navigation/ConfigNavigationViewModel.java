/*
 * Drives the configuration navigation list from a proxy over the current configuration. onCreate
 * starts a load task, and its listener takes item configurations, the observer key to row type map
 * and the item list from the ConfigScreenContract, then publishes the warning flag and the list.
 * As a registered configuration observer, each change rebuilds the proxy and refreshes the
 * warning, the save button and the affected row. A change can also start a zero range calculation,
 * whose result is written into the configuration, shown and saved. Row changes reach the fragment
 * as positions to redraw.
 */
package com.pelberio.shared.ui.configuration.navigation;

import at.solvonex.mobile.csslib.async.AsyncTaskKey;
import at.solvonex.mobile.csslib.async.AsyncTaskListener;
import at.solvonex.mobile.csslib.async.AsyncTaskManager;
import at.solvonex.mobile.csslib.async.AsyncTaskResult;
import at.solvonex.mobile.csslib.async.ManagedAsyncTask;
import at.solvonex.mobile.csslib.async.SimpleAsyncTaskListener;
import at.solvonex.mobile.csslib.log.Log;
import at.solvonex.mobile.csslib.mvvm.viewmodel.BaseViewModel;

import com.pelberio.shared.business.async.BaseTaskFactory;
import com.pelberio.shared.business.measurementsystem.proxies.BaseMeasurementSystemProxyFactory;
import com.pelberio.shared.business.measurementsystem.proxies.configuration.BaseConfigurationProxy;
import com.pelberio.shared.business.measurementsystem.proxies.externalconditions.ExternalConditionsProxy;
import com.pelberio.shared.business.measurementsystem.proxies.riflescopemount.RifleScopeMountProxy;
import com.pelberio.shared.business.measurementsystem.proxies.zerorange.ZeroRangeProxy;
import com.pelberio.shared.business.observers.configuration.BaseConfigurationObserverKey;
import com.pelberio.shared.business.observers.configuration.ConfigurationObserver;
import com.pelberio.shared.business.observers.configuration.ConfigurationObserverRegistry;
import com.pelberio.shared.business.usersettings.base.BaseUserSettingsManager;
import com.pelberio.shared.helper.rx.RxEmptyObject;
import com.pelberio.shared.models.configuration.BaseConfiguration;
import com.pelberio.shared.repositories.interfaces.ConfigurationRepository;
import com.pelberio.shared.ui.base.fragments.BaseFragmentType;
import com.pelberio.shared.ui.configuration.navigation.viewmodels.NavigationItem;
import com.pelberio.shared.ui.configuration.navigation.viewmodels.NavigationItemConfiguration;
import com.pelberio.shared.ui.resource.ResourceProvider;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

@Deprecated
@kotlin.Deprecated(message = "Use configuration navigation components in ui module")
public class ConfigNavigationViewModel extends BaseViewModel implements
        ConfigurationObserver<BaseConfiguration> {

    // Binding streams
    private final BehaviorSubject<Boolean> showWarningStream = BehaviorSubject.create();
    /**
     * Like showWarningStream, a BehaviorSubject, so a subscriber that joins after the load still
     * receives the latest list.
     */
    private final BehaviorSubject<ArrayList<NavigationItem>> navigationItemsStream = BehaviorSubject.create();
    /**
     * PublishSubjects deliver only to current subscribers, so an event emitted while no fragment
     * is subscribed is lost.
     */
    private final PublishSubject<Object> showConfigurationResultStream = PublishSubject.create();
    private final PublishSubject<Integer> updateNavigationItemOnPositionStream = PublishSubject.create();

    private final ConfigScreenContract configScreenContract;
    private ConfigNavigationAdapter adapter;
    private AsyncTaskManager asyncTaskManager;
    private BaseConfigurationProxy configurationProxy;
    private BaseMeasurementSystemProxyFactory proxyFactory;
    private ConfigurationObserverRegistry configurationObserverRegistry;
    /**
     * Maps each row type to the item configuration that renders it; stays empty until the load
     * listener replaces it.
     */
    private HashMap<Integer, NavigationItemConfiguration<BaseConfiguration>> navigationItemConfigurations = new HashMap<>();
    /**
     * Maps the observer key that changed to the row type to refresh; filled by the load listener.
     */
    private HashMap<BaseConfigurationObserverKey, Integer> navigationItemTypes = new HashMap<>();
    /**
     * Null until the load finishes; onConfigurationChanged skips row updates while it is null.
     */
    private ArrayList<NavigationItem> navigationItemList;
    private BaseTaskFactory taskFactory;
    private ConfigurationRepository configurationRepository;

    private AsyncTaskListener<BaseConfiguration> asyncTaskListener = new
            SimpleAsyncTaskListener<BaseConfiguration>(){
                @Override
                public void onFinished(final AsyncTaskKey taskKey, final AsyncTaskResult<BaseConfiguration> result) {
                    BaseConfiguration configuration = result.getData();
                    if (configuration != null) {
                        configurationProxy = proxyFactory.createProxy(configuration);
                    }

                    // All three collections are requested from the contract only now, after the
                    // load, and each field is replaced as a whole.
                    navigationItemConfigurations = configScreenContract.createAndGetNavigationItemConfigurations();
                    navigationItemTypes = configScreenContract.getMappedObservationKeys();
                    navigationItemList = configScreenContract.createAndGetNavigationItemList();

                    // Show warning because we did not have a valid config when loading it
                    if (configScreenContract.isCurrentConfigValid()) {
                        showWarningStream.onNext(false);
                    } else {
                        showWarningStream.onNext(true);
                    }

                    // Published after the warning flag. From here on navigationItemList is
                    // non-null, which lets onConfigurationChanged update rows.
                    navigationItemsStream.onNext(navigationItemList);
                }
            };

    /**
     * Handles the zero range calculation started in onConfigurationChanged. On error it turns
     * identifyMRD off. On success it stores the computed value only if identifyMRD is still set.
     * In both cases it then refreshes the zero range row and saves.
     */
    private AsyncTaskListener<BigDecimal> asyncTaskListenerZeroRange = new SimpleAsyncTaskListener<BigDecimal>() {
                @Override
                public void onFinished(final AsyncTaskKey taskKey, final AsyncTaskResult<BigDecimal> result) {
                    if (result == null) {
                        return;
                    }

                    if (result.getError() != null) {
                        Log.d(this, result.getError().getErrorMessage());

                        // With identifyMRD cleared, later changes no longer meet the condition
                        // that starts another calculation.
                        configurationProxy.getConfiguration().getZeroRangeSettings().setIdentifyMRD(false);
                    } else {
                        // Checked again when the task finishes, so a result that arrives after
                        // identifyMRD was turned off is not written.
                        if (configurationProxy.getConfiguration().getZeroRangeSettings().getIdentifyMRD()) {
                            configurationProxy.getZeroRange().setValue(result.getData());
                        }
                    }

                    // navigationItemTypes must contain ZERO_RANGE because the Integer is unboxed,
                    // and that row must be in the loaded list.
                    int navigationItemType = navigationItemTypes.get(BaseConfigurationObserverKey.ZERO_RANGE);
                    updateNavigationItem(navigationItemType);

                    /**
                     * Persist calculated zero range back to configuration model ...
                     */
                    configurationRepository.save(configurationProxy.getConfiguration());
                }
            };

    public ConfigNavigationViewModel(final ConfigScreenContract configScreenContract,
                                     final ConfigNavigationAdapter adapter,
                                     final AsyncTaskManager asyncTaskManager,
                                     final BaseTaskFactory taskFactory,
                                     final ConfigurationObserverRegistry configurationObserverRegistry,
                                     final BaseUserSettingsManager baseUserSettingsManager,
                                     final ResourceProvider resourceProvider,
                                     final ConfigurationRepository configurationRepository,
                                     final BaseMeasurementSystemProxyFactory proxyFactory) {
        this.configScreenContract = configScreenContract;
        this.adapter = adapter;
        this.asyncTaskManager = asyncTaskManager;
        this.taskFactory = taskFactory;
        this.configurationRepository = configurationRepository;
        this.proxyFactory = proxyFactory;
        this.configurationObserverRegistry = configurationObserverRegistry;

        // Registered in the constructor, so changes arrive even before the load finishes; during
        // that time they only replace the proxy and may start a zero range task.
        this.configurationObserverRegistry.register(this);

        // Gives the proxy the repository's current configuration from the start, so saving and
        // validity checks have a configuration before the load completes.
        configurationProxy = this.proxyFactory.createProxy(this.configurationRepository.getCurrentConfiguration());
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();

        configurationObserverRegistry.unregister(this);
    }

    public void onSavingBallisticConfiguration() {
        // Nothing is saved and no result event is sent when the current configuration is invalid.
        if (configurationProxy.isValid()) {
            final RifleScopeMountProxy rifleScopeMountProxy = proxyFactory.createProxy(
                    configurationProxy.getConfiguration().getRifleScopeMount());
            // Each sight height, external condition and zero distance value is read and written
            // back through its proxy setter before the configuration is flagged and saved.
            rifleScopeMountProxy.getSightHeight().setValue(rifleScopeMountProxy.getSightHeight().getValue());

            final ExternalConditionsProxy externalConditionsProxy = proxyFactory.createProxy(
                    configurationProxy.getConfiguration().getExternalConditions());
            externalConditionsProxy.getSeaLevel().setValue(externalConditionsProxy.getSeaLevel().getValue());
            externalConditionsProxy.getHumidityPercentage().setValue(externalConditionsProxy.getHumidityPercentage().getValue());
            externalConditionsProxy.getTemperature().setValue(externalConditionsProxy.getTemperature().getValue());
            externalConditionsProxy.getAirPressure().setValue(externalConditionsProxy.getAirPressure().getValue());

            final ZeroRangeProxy zeroRangeProxy = proxyFactory.createProxy(
                    configurationProxy.getConfiguration().getZeroRangeSettings());
            zeroRangeProxy.getDistance().setValue(zeroRangeProxy.getDistance().getValue());

            final BaseConfiguration configToSave = configurationProxy.getConfiguration();

            configToSave.setCompleted(true);
            configToSave.setInitial(false);

            configurationRepository.save(configToSave);

            // Sent only after the save; the fragment responds by asking the contract to open the
            // result screen.
            showConfigurationResultStream.onNext(RxEmptyObject.OBJECT);
        }
    }

    public void onNavigationItemClicked(BaseFragmentType fragmentType) {
        configScreenContract.changeDetailScreen(fragmentType);
    }

    @Override
    public void onCreate() {
        // The listener is registered under the same key string before the task starts, so the
        // finish callback has a receiver.
        asyncTaskManager.registerListener("TASK_KEY_CURRENT_CONFIGURATION_LOAD", asyncTaskListener);
        ManagedAsyncTask currentConfigurationLoadTask = taskFactory.createLoadCurrentConfigurationTask();
        asyncTaskManager.startAsyncTask(
                new AsyncTaskKey("TASK_KEY_CURRENT_CONFIGURATION_LOAD"), false, currentConfigurationLoadTask);
    }

    @Override
    public void onDestroy() {
        // Both listeners are unregistered, including the zero range one, which is registered only
        // once a calculation has started.
        asyncTaskManager.unregisterListener("TASK_KEY_ZERO_RANGE_CALCULATE", asyncTaskListenerZeroRange);

        asyncTaskManager.unregisterListener("TASK_KEY_CURRENT_CONFIGURATION_LOAD", asyncTaskListener);
    }

    @Override
    public void onConfigurationChanged(final BaseConfigurationObserverKey observerKey,
            final BaseConfiguration configuration) {

        // The proxy always follows the latest configuration, even before the list is loaded.
        configurationProxy = proxyFactory.createProxy(configuration);

        // Warning, button and row updates need the loaded list and the adapter's items; before
        // that, only the proxy changes.
        if (navigationItemList != null && adapter != null && adapter.getItems() != null) {
            if (configScreenContract.isCurrentConfigValid()) {
                showWarningStream.onNext(false);

                enableSaveButton(true);
            } else {
                showWarningStream.onNext(true);

                enableSaveButton(false);
            }

            // The changed key selects the row. For example, a ZERO_RANGE change looks up the zero
            // range row type and redraws that row. The key must be mapped, because the Integer is
            // unboxed.
            updateNavigationItem(navigationItemTypes.get(observerKey));
        }

        // A calculation starts only for a valid configuration with identifyMRD on, and never for a
        // change reported under ZERO_RANGE.
        if (observerKey != BaseConfigurationObserverKey.ZERO_RANGE &&
                configurationProxy.isValid() &&
                configuration.getZeroRangeSettings() != null &&
                configuration.getZeroRangeSettings().getIdentifyMRD()) {
            asyncTaskManager.registerListener("TASK_KEY_ZERO_RANGE_CALCULATE", asyncTaskListenerZeroRange);
            ManagedAsyncTask currentCalculateZeroRangeTask =
                    taskFactory.createCalculateZeroRangeTask(configurationProxy);
            asyncTaskManager.startAsyncTask(
                    new AsyncTaskKey("TASK_KEY_ZERO_RANGE_CALCULATE"), false, currentCalculateZeroRangeTask);
        }
    }

    /**
     * Replaces the row of the given type with a new NavigationItem at the same index, then emits
     * that index. For example, if the type 4 row is at index 4, it is removed, rebuilt from the
     * proxy's configuration and reinserted at 4. The type must be present: a miss gives -1, and
     * remove(-1) throws.
     */
    private void updateNavigationItem(final int navigationItemType) {
        int navigationItemPosition = getPositionOfNavigationItemType(navigationItemType);
        navigationItemList.remove(navigationItemPosition);

        NavigationItemConfiguration<BaseConfiguration> itemConfiguration =
                navigationItemConfigurations.get(navigationItemType);

        final NavigationItem navigationItem = createNavigationItem(
                configurationProxy.getConfiguration(), itemConfiguration);
        navigationItemList.add(navigationItemPosition, navigationItem);

        updateNavigationItemOnPositionStream.onNext(navigationItemPosition);
    }

    private int getPositionOfNavigationItemType(final int navigationItemType) {

        for (int i = 0; i < navigationItemList.size(); i++) {
            final NavigationItem navigationItem = navigationItemList.get(i);
            if (navigationItem.getType() == navigationItemType) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The value text and its validity come from the item configuration's value provider. With a
     * null configuration the row gets a null value and is marked invalid. The other fields are
     * copied from the item configuration.
     */
    private NavigationItem createNavigationItem(
            final BaseConfiguration configuration,
            final NavigationItemConfiguration<? extends BaseConfiguration> itemConfiguration) {
        String value = null;
        boolean isValueValid = false;
        if (configuration != null) {
            value = ((NavigationItemConfiguration<BaseConfiguration>) itemConfiguration).getValueProvider()
                    .getValue(configuration);
            isValueValid = ((NavigationItemConfiguration<BaseConfiguration>) itemConfiguration).getValueProvider()
                    .isValueValid(configuration);
        }

        return new NavigationItem(
                itemConfiguration.getType(),
                itemConfiguration.getTitle(),
                value,
                isValueValid,
                itemConfiguration.getShowDivider(),
                itemConfiguration.getFragmentType());
    }

    /**
     * Finds the button row among the adapter's items, changes its enabled flag in place and emits
     * its position for redraw. If there is no button row, getPositionOfViewType returns 0 and the
     * first row is changed instead.
     */
    private void enableSaveButton(final boolean isEnabled) {

        final int navigationItemsPosition = adapter
                .getPositionOfViewType(BaseTypedViewModel.TYPE_NAVIGATION_BUTTON);
        final NavigationItem navigationItem = adapter.getItems()
                .get(navigationItemsPosition);
        navigationItem.setIsEnabled(isEnabled);

        updateNavigationItemOnPositionStream.onNext(navigationItemsPosition);
    }

    /**
     * The subjects are exposed only as Observables, so the fragment can subscribe but cannot emit.
     */
    public Observable<Boolean> getShowWarningStream() {
        return showWarningStream;
    }

    public Observable<ArrayList<NavigationItem>> getNavigationItemsStream() {
        return navigationItemsStream;
    }

    public Observable<Object> getShowConfigurationResultStream() {
        return showConfigurationResultStream;
    }

    public Observable<Integer> getUpdateNavigationItemOnPositionStream() {
        return updateNavigationItemOnPositionStream;
    }
}
