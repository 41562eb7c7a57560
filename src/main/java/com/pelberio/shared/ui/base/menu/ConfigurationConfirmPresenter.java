/*
 * Saves the configuration held by a proxy and then tells an observer registry that it changed.
 * Subclasses fix the concrete proxy type. Both confirm handlers call save on the repository first
 * and then call onConfigurationChanged, so observers are notified only after save has returned.
 */
package com.pelberio.shared.ui.base.menu;

import com.pelberio.shared.business.measurementsystem.proxies.configuration.ConfigurationProxy;
import com.pelberio.shared.business.observers.configuration.BaseConfigurationObserverKey;
import com.pelberio.shared.business.observers.configuration.ConfigurationObserverRegistry;
import com.pelberio.shared.repositories.interfaces.ConfigurationRepository;

import java.util.List;

public abstract class ConfigurationConfirmPresenter<ConfigProxyType extends ConfigurationProxy> implements ConfirmPresenter {

    protected ConfigProxyType ballisticConfigurationProxy;
    protected ConfigurationRepository ballisticConfigurationRepository;
    protected ConfigurationObserverRegistry configurationObserverRegistry;

    public ConfigurationConfirmPresenter(
            ConfigProxyType ballisticConfigurationProxy,
            ConfigurationRepository ballisticConfigurationRepository,
            ConfigurationObserverRegistry configurationObserverRegistry) {

        this.ballisticConfigurationProxy = ballisticConfigurationProxy;
        this.ballisticConfigurationRepository = ballisticConfigurationRepository;
        this.configurationObserverRegistry = configurationObserverRegistry;
    }

    /**
     * getConfiguration is called again for every notification, so each observer gets whatever the
     * proxy returns at that moment. An empty list still saves but notifies no one. With two keys,
     * the registry is called twice, in list order.
     */
    public void onMenuConfirmClicked(List<BaseConfigurationObserverKey> observerKeyList) {

        this.ballisticConfigurationRepository.save(this.ballisticConfigurationProxy.getConfiguration());

        for (BaseConfigurationObserverKey observerKey: observerKeyList) {
            this.configurationObserverRegistry.onConfigurationChanged(observerKey, this.ballisticConfigurationProxy.getConfiguration());
        }
    }

    /**
     * Single-key form of the same save-then-notify sequence.
     */
    public void onMenuConfirmClicked(BaseConfigurationObserverKey observerKey) {

        this.ballisticConfigurationRepository.save(this.ballisticConfigurationProxy.getConfiguration());

        this.configurationObserverRegistry.onConfigurationChanged(observerKey, this.ballisticConfigurationProxy.getConfiguration());
    }
}
