/*
 * Creates and caches the two presenters used by the ammunition configuration screens, taking their
 * dependencies from the application controller. Each getter builds its presenter on the first call
 * and returns the same object afterwards, so the listener passed on that first call, and the
 * configuration current at that moment, stay with the presenter; later arguments do not reach an
 * existing presenter.
 */
package com.pelberio.shared.ui.configuration.ammunition;

import android.content.Context;

import com.pelberio.shared.BaseApplicationController;
import com.pelberio.shared.BasePersistenceModule;
import com.pelberio.shared.business.measurementsystem.proxies.BaseMeasurementSystemProxyFactory;
import com.pelberio.shared.business.measurementsystem.proxies.configuration.BaseConfigurationProxy;
import com.pelberio.shared.business.observers.configuration.ConfigurationObserverRegistry;
import com.pelberio.shared.ui.configuration.ammunition.database.ConfigAmmunitionDatabaseContract;
import com.pelberio.shared.ui.configuration.ammunition.database.ConfigAmmunitionDatabasePresenter;
import com.pelberio.shared.ui.configuration.ammunition.handload.ConfigAmmunitionHandloadContract;
import com.pelberio.shared.ui.configuration.ammunition.handload.ConfigAmmunitionHandloadPresenter;
import com.pelberio.shared.ui.configuration.navigation.OnBallisticConfigurationChangedListener;

public class ConfigAmmunitionPresenterProvider {

    /**
     * Null until the matching getter first runs; then held for the provider's lifetime.
     */
    private ConfigAmmunitionDatabaseContract.Presenter databasePresenter;
    private ConfigAmmunitionHandloadContract.Presenter handloadPresenter;

    private BaseApplicationController applicationController;

    /**
     * Handed only to the database presenter.
     */
    private Class<?> activityClass;

    public ConfigAmmunitionPresenterProvider(BaseApplicationController baseApplicationController, Class<?> activityClass) {
        this.applicationController = baseApplicationController;
        this.activityClass = activityClass;
    }

    public ConfigAmmunitionDatabaseContract.Presenter getDatabasePresenter(Context context, OnBallisticConfigurationChangedListener onBallisticConfigurationChangedListener) {
        if (databasePresenter == null) {
            BasePersistenceModule persistenceModule = applicationController.getPersistenceModule();
            ConfigurationObserverRegistry configurationObserverRegistry = applicationController.getConfigurationObserverRegistry();
            BaseMeasurementSystemProxyFactory measurementSystemProxyFactory = applicationController.getMeasurementSystemProxyFactory();
            // Wraps the currently stored configuration in a measurement-system proxy; it is read
            // once, when the presenter is created.
            BaseConfigurationProxy configurationProxy = measurementSystemProxyFactory.createProxy(persistenceModule.getConfigurationRepository().getCurrentConfiguration());

            // Besides the shared dependencies, the database presenter gets the ammunition
            // repository and the activity class, which the handload presenter does not.
            databasePresenter = new ConfigAmmunitionDatabasePresenter(configurationProxy,
                    applicationController.getPersistenceModule().getConfigurationRepository(),
                    applicationController.getConfigurationObserverRegistry(),
                    applicationController.getPersistenceModule().getAmmunitionRepository(),
                    measurementSystemProxyFactory,
                    applicationController.getResourceProvider(),
                    onBallisticConfigurationChangedListener,
                    activityClass);
        }

        return databasePresenter;
    }

    public ConfigAmmunitionHandloadContract.Presenter getHandloadPresenter(Context context, OnBallisticConfigurationChangedListener onBallisticConfigurationChangedListener) {
        if (handloadPresenter == null) {
            BasePersistenceModule persistenceModule = applicationController.getPersistenceModule();
            BaseMeasurementSystemProxyFactory measurementSystemProxyFactory = applicationController.getMeasurementSystemProxyFactory();
            ConfigurationObserverRegistry configurationObserverRegistry = applicationController.getConfigurationObserverRegistry();
            // Built separately from the database presenter's proxy, from the configuration current
            // when this getter first runs.
            BaseConfigurationProxy configurationProxy = measurementSystemProxyFactory.createProxy(persistenceModule.getConfigurationRepository().getCurrentConfiguration());

            // Receives the listener from the first call only; passing a different listener later
            // has no effect while this presenter is cached.
            handloadPresenter = new ConfigAmmunitionHandloadPresenter(configurationProxy,
                    persistenceModule.getConfigurationRepository(),
                    configurationObserverRegistry,
                    measurementSystemProxyFactory,
                    applicationController.getResourceProvider(),
                    onBallisticConfigurationChangedListener);
        }
        return handloadPresenter;
    }
}
