/*
 * Common base for an app's service locator: it holds the application context and creates each
 * shared service through a Lazy holder when its getter is called. A product subclasses it and
 * supplies the abstract services, such as user settings, tasks, updates, analytics, persistence
 * and the ballistics helpers. Shown screens reach it through the subclass's getInstance for a
 * context.
 */
package com.pelberio.shared;

import android.content.Context;
import android.os.Build;

import at.solvonex.mobile.csslib.async.AsyncTaskManager;
import at.solvonex.mobile.csslib.utils.Lazy;

import com.pelberio.ballisticcore.BallisticCalculator;
import com.pelberio.ballisticcore.BallisticClient;
import com.pelberio.ballisticcore.unitconversion.UnitConverter;
import com.pelberio.shared.ballisticlibrary.BallisticResultInterpreter;
import com.pelberio.shared.business.analytics.AnalyticsManager;
import com.pelberio.shared.business.analytics.dataobjects.BaseScreenName;
import com.pelberio.shared.business.async.BaseTaskFactory;
import com.pelberio.shared.business.measurementsystem.proxies.BaseMeasurementSystemProxyFactory;
import com.pelberio.shared.business.observers.configuration.ConfigurationObserverRegistry;
import com.pelberio.shared.business.store.VolatileKeyValueStore;
import com.pelberio.shared.business.store.VolatileKeyValueStoreImpl;
import com.pelberio.shared.business.update.UpdateManager;
import com.pelberio.shared.business.usersettings.UserSettingsManager;
import com.pelberio.shared.helper.BaseBallisticLibraryConverter;
import com.pelberio.shared.scheduling.SchedulerProvider;
import com.pelberio.shared.scheduling.SchedulerProviderImpl;
import com.pelberio.shared.ui.configuration.riflescope.OnRifleScopeSelectedListener;
import com.pelberio.shared.ui.resource.DefaultResourceProvider;
import com.pelberio.shared.business.resourceprovider.ResourceProvider;

/**
 * The services every product's application controller shares; the product supplies the rest.
 */
public abstract class BaseApplicationController {

    /**
     * Holds the application context taken in the constructor, so the services built from it don't
     * reference any single activity.
     */
    private final Context context;

    /**
     * Calls getContext() inside the lambda, which runs when the provider is requested, after the
     * constructor has set the context.
     */
    private final Lazy<ResourceProvider> resourceProvider = Lazy.create(() -> new DefaultResourceProvider(getContext()));
    private final Lazy<SchedulerProvider> schedulerProvider = Lazy.create(SchedulerProviderImpl::new);
    private final Lazy<AsyncTaskManager> asyncTaskManager = Lazy.create(AsyncTaskManager::new);
    /**
     * The calculator and the unit converter come from BallisticClient's static accessors rather
     * than being constructed here.
     */
    private final Lazy<BallisticCalculator> ballisticCalculator = Lazy.create(BallisticClient::getBallisticCalculator);
    private final Lazy<UnitConverter> unitConverter = Lazy.create(BallisticClient::getUnitConverter);
    private final Lazy<VolatileKeyValueStore> volatileKeyValueStore = Lazy.create(VolatileKeyValueStoreImpl::new);
    /**
     * Pairs the device's running SDK level with the app's target SDK from its application info,
     * e.g. a device on 33 with target 31 passes 33 and 31.
     */
    private final Lazy<PermissionProvider> permissionProvider = Lazy.create(() ->
            new PermissionProvider(Build.VERSION.SDK_INT, getContext().getApplicationInfo().targetSdkVersion));

    protected BaseApplicationController(Context context) {
        // Any context passed in is reduced to its application context.
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    public ResourceProvider getResourceProvider() {
        return resourceProvider.get();
    }

    public SchedulerProvider getSchedulerProvider() {
        return schedulerProvider.get();
    }

    public AsyncTaskManager getAsyncTaskManager() {
        return asyncTaskManager.get();
    }

    public BallisticCalculator getBallisticCalculator() {
        return ballisticCalculator.get();
    }

    public UnitConverter getUnitConverter() {
        return unitConverter.get();
    }

    public VolatileKeyValueStore getVolatileKeyValueStore() {
        return volatileKeyValueStore.get();
    }

    public PermissionProvider getPermissionProvider() {
        return permissionProvider.get();
    }

    /**
     * From here on, each service is product-specific and must be provided by the subclass.
     */
    public abstract UserSettingsManager getUserSettingsManager();

    public abstract BaseTaskFactory getTaskFactory();

    public abstract UpdateManager getUpdateManager();

    /**
     * Generic in the screen-name type, so each caller picks the type parameter it needs.
     */
    public abstract <T extends BaseScreenName> AnalyticsManager<T> getAnalyticsManager();

    public abstract BasePersistenceModule getPersistenceModule();

    public abstract ConfigurationObserverRegistry getConfigurationObserverRegistry();

    public abstract OnRifleScopeSelectedListener getOnRifleScopeSelectedListener();

    public abstract BaseMeasurementSystemProxyFactory getMeasurementSystemProxyFactory();

    public abstract BaseBallisticLibraryConverter getBallisticLibraryConverter();

    public abstract BallisticResultInterpreter getBallisticResultInterpreter();
}
