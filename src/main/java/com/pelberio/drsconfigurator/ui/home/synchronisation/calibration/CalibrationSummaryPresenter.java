/*
 * Presents a summary of the current configuration and keeps it current. onCreate, onResume and
 * every device-configuration change notification rebuild the list from the repository and push it
 * to the view. The presenter registers with the device configuration observer registry in onCreate
 * and unregisters in onDestroy, so those two calls must stay paired. Item building is delegated to
 * the base class's addBaseConfigurationItems, which receives a zero-range proxy only when the
 * configuration has zero-range settings.
 */
package com.pelberio.drsconfigurator.ui.home.synchronisation.calibration;

import com.pelberio.drsconfigurator.business.observer.DeviceConfigurationObserver;
import com.pelberio.drsconfigurator.business.observer.ObserverRegistry;
import com.pelberio.shared.business.measurementsystem.proxies.BaseMeasurementSystemProxyFactory;
import com.pelberio.shared.business.measurementsystem.proxies.zerorange.ZeroRangeProxy;
import com.pelberio.shared.business.resourceprovider.ResourceProvider;
import com.pelberio.shared.models.configuration.BaseConfiguration;
import com.pelberio.shared.repositories.interfaces.ConfigurationRepository;
import com.pelberio.shared.ui.base.adapter.SimpleKeyValueItem;
import com.pelberio.shared.ui.configuration.summary.BaseConfigurationSummaryPresenter;
import com.pelberio.shared.ui.configuration.summary.ConfigurationSummaryContract;

import java.util.ArrayList;
import java.util.List;

public class CalibrationSummaryPresenter extends BaseConfigurationSummaryPresenter implements DeviceConfigurationObserver {
    private final ConfigurationSummaryContract.View view;
    private final ConfigurationRepository configurationRepository;
    private final BaseMeasurementSystemProxyFactory factory;

    /**
     * The registry this presenter is registered in between onCreate and onDestroy.
     */
    private ObserverRegistry deviceConfigurationRegistry;

    public CalibrationSummaryPresenter(ConfigurationSummaryContract.View view,
                                       ConfigurationRepository configurationRepository,
                                       ResourceProvider resourceProvider,
                                       BaseMeasurementSystemProxyFactory factory,
                                       ObserverRegistry<DeviceConfigurationObserver> deviceConfigurationRegistry) {
        // The base class receives the same collaborators; the local copies are what
        // showConfiguration reads.
        super(view, configurationRepository, resourceProvider, factory);
        this.view = view;
        this.configurationRepository = configurationRepository;
        this.factory = factory;
        this.deviceConfigurationRegistry = deviceConfigurationRegistry;
    }

    @Override
    public void onCreate() {
        // Shows the configuration first, then registers, so any later change notification triggers
        // a fresh rebuild.
        showConfiguration();
        deviceConfigurationRegistry.register(this);
    }

    @Override
    public void onResume() {
        // Reloads on each resume so changes made while the screen was not visible are shown.
        showConfiguration();
    }

    @Override
    public void onDestroy() {
        deviceConfigurationRegistry.unregister(this);
    }

    @Override
    public void onDeviceConfigurationChanged() {
        showConfiguration();
    }

    private void showConfiguration() {

        BaseConfiguration configuration = configurationRepository.getCurrentConfiguration();

        // The proxy is built only when zero-range settings exist; otherwise null is handed to
        // addBaseConfigurationItems.
        ZeroRangeProxy zeroRangeProxy = (configuration != null && configuration.getZeroRangeSettings() != null)
                ? factory.createProxy(configuration.getZeroRangeSettings()) : null;

        // With no current configuration the view is neither updated nor cleared, so it keeps
        // whatever it showed last.
        if (configuration != null) {
            List<SimpleKeyValueItem> items = addBaseConfigurationItems(new ArrayList<>(), zeroRangeProxy);
            view.showConfiguration(items);
        }
    }

}
