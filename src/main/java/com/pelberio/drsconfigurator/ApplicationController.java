/*
 * Acts as the application's single service locator and lifecycle owner. Each service (user
 * settings, persistence, Bluetooth scanning and connections, ballistic calculation, analytics,
 * location, use cases) sits in a Lazy field whose factory lambda gets its dependencies by calling
 * the getters below, so the object graph is wired through those getters rather than through field
 * order. A state store is built from six feature modules and the shared event dispatcher. start()
 * initialises Joda-Time and persistence, starts the store and then dispatches ApplicationStarted;
 * stop() disposes what start() subscribed. getInstance hands out one process-wide controller.
 */
package com.pelberio.drsconfigurator;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import at.solvonex.mobile.csslib.helper.DefaultObjectMapper;
import at.solvonex.mobile.csslib.location.location.GoogleLocation;
import at.solvonex.mobile.csslib.location.location.GoogleLocationApi;
import at.solvonex.mobile.csslib.location.location.settings.GoogleLocationSettings;
import at.solvonex.mobile.csslib.log.Log;
import at.solvonex.mobile.csslib.provider.web.DefaultWebDataProvider;
import at.solvonex.mobile.csslib.rx.cache.ObservableCaches;
import at.solvonex.mobile.csslib.utils.Lazy;
import at.solvonex.mobile.csslib.utils.SafeCallable;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.polidea.rxandroidble2.RxBleClient;
import com.pelberio.drsconfigurator.application.calculation.ReticlePreviewCalculator;
import com.pelberio.drsconfigurator.application.calculation.ReticlePreviewCalculatorImpl;
import com.pelberio.drsconfigurator.application.calibration.CalibrationModule;
import com.pelberio.drsconfigurator.application.cleanState.dispatching.DefaultEventDispatcher;
import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event;
import com.pelberio.drsconfigurator.application.cleanState.dispatching.EventDispatcher;
import com.pelberio.drsconfigurator.application.device.DeviceModule;
import com.pelberio.drsconfigurator.application.deviceSettings.DeviceSettingsModule;
import com.pelberio.drsconfigurator.application.reticlePreview.ReticlePreviewModule;
import com.pelberio.drsconfigurator.application.root.AppModule;
import com.pelberio.drsconfigurator.application.root.AppState;
import com.pelberio.drsconfigurator.application.root.ApplicationStarted;
import com.pelberio.drsconfigurator.application.settings.SettingsModule;
import com.pelberio.drsconfigurator.business.async.TaskFactory;
import com.pelberio.drsconfigurator.business.async.TaskFactoryImpl;
import com.pelberio.drsconfigurator.business.ballistictables.BallisticTableCalculator;
import com.pelberio.drsconfigurator.business.ballistictables.BallisticTableCalculatorImpl;
import com.pelberio.drsconfigurator.business.bluetooth.BluetoothDeviceProvider;
import com.pelberio.drsconfigurator.business.bluetooth.DeviceIdentifiers;
import com.pelberio.drsconfigurator.business.bluetooth.connection.BluetoothConnectionFactoryImpl;
import com.pelberio.drsconfigurator.business.bluetooth.connection.DigitalScopeBluetoothConnection;
import com.pelberio.drsconfigurator.business.demo.DemoDeviceProvider;
import com.pelberio.drsconfigurator.business.deviceconfiguration.DeviceConfigurationUpdater;
import com.pelberio.drsconfigurator.business.deviceconfiguration.DeviceConfigurationUpdaterImpl;
import com.pelberio.drsconfigurator.business.legacy.CurrentDeviceProvider;
import com.pelberio.drsconfigurator.business.legacy.CurrentDeviceProviderImpl;
import com.pelberio.drsconfigurator.business.measurementsystem.MeasurementSystemProxyFactory;
import com.pelberio.drsconfigurator.business.measurementsystem.MeasurementSystemProxyFactoryImpl;
import com.pelberio.drsconfigurator.business.presentation.DatetimeHelper;
import com.pelberio.drsconfigurator.business.presentation.DatetimeHelperImpl;
import com.pelberio.drsconfigurator.business.rifleScope.RifleScopeProvider;
import com.pelberio.drsconfigurator.business.rifleScope.RifleScopeProviderProxy;
import com.pelberio.drsconfigurator.business.rifleScope.RifleScopeProviderProxyImpl;
import com.pelberio.drsconfigurator.business.update.UpdateManagerImpl;
import com.pelberio.drsconfigurator.helper.LoggingObjectMapper;
import com.pelberio.drsconfigurator.helper.ResourceIdentifier;
import com.pelberio.drsconfigurator.helper.ResourceIdentifierImpl;
import com.pelberio.drsconfigurator.ui.connect.ConnectUseCasesImpl;
import com.pelberio.drsconfigurator.ui.home.ConfigurationStateProviderImpl;
import com.pelberio.drsconfigurator.ui.home.synchronisation.reticle.lineImage.ReticleLineImageProvider;
import com.pelberio.drsconfigurator.ui.home.synchronisation.reticle.lineImage.ReticleLineImageProviderImpl;
import com.pelberio.drsconfigurator.ui.saveddevices.SavedDevicesUseCases;
import com.pelberio.drsconfigurator.ui.saveddevices.SavedDevicesUseCasesImpl;
import com.pelberio.shared.BaseApplicationController;
import com.pelberio.drsconfigurator.application.cleanState.dispatching.DefaultNavigationActionDispatcher;
import com.pelberio.drsconfigurator.application.cleanState.dispatching.NavigationAction;
import com.pelberio.drsconfigurator.application.cleanState.dispatching.NavigationActionDispatcher;
import com.pelberio.drsconfigurator.application.cleanState.feature.FeatureModule;
import com.pelberio.drsconfigurator.application.cleanState.state.RxReduxStateStore;
import com.pelberio.shared.ballisticlibrary.BallisticResultInterpreter;
import com.pelberio.shared.ballisticlibrary.BallisticResultInterpreterImpl;
import com.pelberio.shared.bluetooth.BluetoothConnectionFactory;
import com.pelberio.shared.bluetooth.BluetoothScanner;
import com.pelberio.shared.bluetooth.RxBleBluetoothScanner;
import com.pelberio.shared.bluetooth.demo.DemoRxBleClientFactory;
import com.pelberio.shared.bluetooth.device.SwarovskiBluetoothDeviceFactory;
import com.pelberio.shared.bluetooth.device.SwarovskiBluetoothDeviceFactoryImpl;
import com.pelberio.shared.bluetooth.pairing.BluetoothPairingHandlerFactory;
import com.pelberio.shared.bluetooth.pairing.BluetoothPairingHandlerFactoryImpl;
import com.pelberio.shared.business.analytics.AnalyticsManager;
import com.pelberio.shared.business.analytics.GoogleAnalyticsManagerImpl;
import com.pelberio.shared.business.analytics.dataobjects.BaseScreenName;
import com.pelberio.shared.business.observers.configuration.ConfigurationObserverRegistry;
import com.pelberio.shared.business.observers.configuration.ConfigurationObserverRegistryImpl;
import com.pelberio.shared.business.update.UpdateManager;
import com.pelberio.shared.business.usersettings.SharedPrefsUserSettingsManager;
import com.pelberio.shared.business.usersettings.UserSettingsManager;
import com.pelberio.shared.helper.BaseBallisticLibraryConverter;
import com.pelberio.shared.helper.FileHelper;
import com.pelberio.shared.helper.FileHelperImpl;
import com.pelberio.shared.ui.configuration.riflescope.OnRifleScopeSelectedListener;
import com.pelberio.shared.ui.connect.ConnectResourceOptionsFactory;
import com.pelberio.shared.ui.connect.ConnectResourceOptionsFactoryImpl;
import com.pelberio.shared.ui.connect.ConnectUseCases;
import com.pelberio.shared.ui.main.ConfigurationStateProvider;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.Arrays;
import java.util.List;

import net.danlew.android.joda.JodaTimeAndroid;

/**
 * Extends the shared base controller, which supplies getContext(), getSchedulerProvider(),
 * getBallisticCalculator() and getUnitConverter(); the factories below call these without defining
 * them. The overridden getters meet that base class's contract for shared code.
 */
public class ApplicationController extends BaseApplicationController {

    static {
        // Logging is set up in a static initializer so it applies as soon as the class is loaded,
        // before getInstance runs or any factory logs; the level value is passed through as given.
        Log.setLogLevel(6);
        Log.enableJavaLog();

        // Installs the process-wide RxJava error handler. Errors a stream cannot deliver, such as
        // those raised after a subscriber has disposed, come here and are only logged. Without a
        // handler RxJava passes them to the thread's uncaught-exception handler, which usually
        // ends the process.
        RxJavaPlugins.setErrorHandler(e -> Log.e("ApplicationController", "Global exception happened! The application might not resume correctly.", e));
    }

    /**
     * Name of the private SharedPreferences file behind user settings. Renaming it would make the
     * app start from an empty file and leave values already saved under the old name unread.
     */
    private static final String SHARED_PREFS_USER_SETTINGS = "UserSettings";

    /**
     * Holds the controller that getInstance creates; it stays null until the first call.
     */
    private static ApplicationController instance;

    /**
     * Creates the controller on the first call and returns that same object on every later call.
     * The context given on later calls is ignored, so the first caller's context is the one passed
     * to the base class and used by every factory through getContext().
     */
    public static ApplicationController getInstance(Context context) {
        if (instance == null) {
            instance = new ApplicationController(context);
        }
        return instance;
    }

    /**
     * MODE_PRIVATE keeps the preferences file readable only by this app. Many factories below take
     * this manager, so every consumer shares the same settings instance.
     */
    private final Lazy<UserSettingsManager> userSettingsManager = Lazy.create(() -> new SharedPrefsUserSettingsManager(getContext().getSharedPreferences(SHARED_PREFS_USER_SETTINGS, Context.MODE_PRIVATE)));
    /**
     * Takes nearly every business service; each getter called here can in turn build its own
     * dependencies, so the first getTaskFactory() call may construct a large part of the graph.
     */
    private final Lazy<TaskFactory> taskFactory = Lazy.create(() -> new TaskFactoryImpl(getPersistenceModule(),
            getBallisticCalculator(),
            getBallisticLibraryConverter(),
            getUpdateManager(),
            getBallisticResultInterpreter(),
            getMeasurementSystemProxyFactory(),
            getBallisticTableCalculator(),
            getUserSettingsManager(),
            getUnitConverter(),
            getEventDispatcher(),
            getCurrentDeviceProvider()));
    /**
     * Shares the web client, file helper and event dispatcher with the rest of the graph, so any
     * events it dispatches reach the same dispatcher the state store uses.
     */
    private final Lazy<UpdateManager> updateManager = Lazy.create(() -> new UpdateManagerImpl(getPersistenceModule(),
            getWebClient(),
            getUserSettingsManager(), getFileHelper(),
            getEventDispatcher()));
    /**
     * Wraps the platform GoogleAnalytics singleton together with user settings and the tracker XML
     * resource.
     */
    private final Lazy<AnalyticsManager> googleAnalyticsManager = Lazy.create(() -> new GoogleAnalyticsManagerImpl<>(GoogleAnalytics.getInstance(getContext()),
            getUserSettingsManager(),
            R.xml.google_analytics_tracker));
    /**
     * Puts the real Bluetooth provider and the demo provider behind one proxy. Configuration
     * state, saved devices, connect use cases and the device module all take this single proxy
     * instance.
     */
    private final Lazy<RifleScopeProviderProxy> deviceProviderProxy =
            Lazy.create(() -> new RifleScopeProviderProxyImpl(getBluetoothDeviceProvider(), getDemoDeviceProvider()));
    /**
     * Both rifle-scope providers get getScheduler(), which is the main-thread scheduler, so
     * whatever they schedule runs on the UI thread.
     */
    private final Lazy<RifleScopeProvider> demoDeviceProvider = Lazy.create(() -> new DemoDeviceProvider(getContext(), getScheduler()));
    private final Lazy<RifleScopeProvider> bluetoothDeviceProvider = Lazy.create(() -> new BluetoothDeviceProvider(getContext(),
            getBluetoothAdapter(),
            getRxBluetoothClient(),
            getScheduler()));
    /**
     * Several factories below read repositories from this module: device info, device, ammunition
     * and ballistic-coefficient input. start() calls init() on it before the state store is first
     * built.
     */
    private final Lazy<PersistenceModule> persistenceModule = Lazy.create(() -> new DatabaseClient(new DatabaseConfig("Devices", 5), getContext(), getUserSettingsManager()));
    private final Lazy<ConfigurationObserverRegistry> configurationObserverRegistry = Lazy.create(ConfigurationObserverRegistryImpl::new);
    private final Lazy<MeasurementSystemProxyFactory> measurementSystemProxyFactory = Lazy.create(() -> new MeasurementSystemProxyFactoryImpl(getUserSettingsManager(), getResourceProvider()));
    private final Lazy<WebClient> webClient = Lazy.create(() -> new WebDataClientImpl(new DefaultWebDataProvider(), getFileHelper()));
    private final Lazy<FileHelper> fileHelper = Lazy.create(() -> new FileHelperImpl(getContext(), DefaultObjectMapper.getInstance()));
    private final Lazy<BaseBallisticLibraryConverter> ballisticLibraryConverter = Lazy.create(() -> new BaseBallisticLibraryConverter<>(getMeasurementSystemProxyFactory(), getUserSettingsManager()));
    private final Lazy<BallisticTableCalculator> ballisticTableCalculator = Lazy.create(() -> new BallisticTableCalculatorImpl(getBallisticCalculator(), getUserSettingsManager()));
    private final Lazy<DatetimeHelper> datetimeHelper = Lazy.create(() -> new DatetimeHelperImpl(getContext()));
    /**
     * Gets getAppState as a method reference, not the stream itself. The state store is therefore
     * reached only when the provider asks for state, not when this provider is built.
     */
    private final Lazy<CurrentDeviceProvider> currentDeviceProvider = Lazy.create(() -> new CurrentDeviceProviderImpl(this::getAppState));
    private final Lazy<ResourceIdentifier> resourceIdentifier = Lazy.create(() -> new ResourceIdentifierImpl(getContext().getResources(), getContext().getPackageName()));
    private final Lazy<ReticleLineImageProvider> reticleLineImageProvider = Lazy.create(() -> new ReticleLineImageProviderImpl(getResourceIdentifier(), getResourceProvider()));
    private final Lazy<BallisticResultInterpreter> ballisticResultInterpreter = Lazy.create(BallisticResultInterpreterImpl::new);
    /**
     * BluetoothManager.getAdapter() returns null on hardware without Bluetooth, so consumers of
     * getBluetoothAdapter() can receive null.
     */
    private final Lazy<BluetoothAdapter> bluetoothAdapter = Lazy.create(() -> ((BluetoothManager) getContext().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter());
    private final Lazy<ConfigurationStateProvider> configurationStateProvider = Lazy.create(() -> new ConfigurationStateProviderImpl(getCurrentDeviceProvider(),
            getDeviceProviderProxy(),
            getUserSettingsManager()));
    /**
     * The device-info and device repositories come from the same persistence module instance.
     * Events go to the shared dispatcher and scheduling uses the base class's scheduler provider.
     */
    private final Lazy<SavedDevicesUseCases> savedDevicesUseCases = Lazy.create(() -> new SavedDevicesUseCasesImpl(getPersistenceModule().getDeviceInfoRepository(),
            getPersistenceModule().getDeviceRepository(),
            getDeviceProviderProxy(),
            getEventDispatcher(),
            getSchedulerProvider()));
    private final Lazy<ConnectResourceOptionsFactory> connectResourceOptionsFactory = Lazy.create(ConnectResourceOptionsFactoryImpl::new);
    /**
     * Connect flow wiring: the scanner discovers devices, the repositories and the proxy record
     * them, and the configuration updater applies the user settings and ammunition data. The
     * shared dispatcher carries the resulting events to the store.
     */
    private final Lazy<ConnectUseCases<DigitalScopeBluetoothConnection>> connectUseCases = Lazy.create(() -> new ConnectUseCasesImpl(getPersistenceModule().getDeviceRepository(),
            getBluetoothService(),
            getPersistenceModule().getDeviceInfoRepository(),
            getDeviceProviderProxy(),
            getDatetimeHelper(),
            getResourceProvider(),
            getDeviceConfigurationUpdater(),
            getSchedulerProvider(),
            getEventDispatcher(),
            getUserSettingsManager()));

    /**
     * Combines user settings with the ammunition repository. The calibration module takes the same
     * repository from the same persistence module.
     */
    private final Lazy<DeviceConfigurationUpdater> deviceConfigurationUpdater =
            Lazy.create(() -> new DeviceConfigurationUpdaterImpl(getUserSettingsManager(), getPersistenceModule().getAmmunitionRepository()));

    /**
     * The five numeric arguments go to the calculator unchanged; preview geometry depends on them,
     * so changing one changes every reticle preview. It shares the base class's ballistic
     * calculator.
     */
    private final Lazy<ReticlePreviewCalculator> reticlePreviewCalculator = Lazy.create(() -> new ReticlePreviewCalculatorImpl(
            50, 300, -185, 615, 615, getBallisticCalculator()));

    /**
     * Real BLE client bound to the application context.
     */
    private final Lazy<RxBleClient> rxBluetoothClient = Lazy.create(() -> RxBleClient.create(getContext()));
    /**
     * Demo client built for the same service-ID set that the real scanner filters on. The scanner
     * below gets both clients plus those IDs, so demo and real devices pass through one scanning
     * path.
     */
    private final Lazy<RxBleClient> mockRxBluetoothClient = Lazy.create(() -> DemoRxBleClientFactory.INSTANCE.createDemoClient(DeviceIdentifiers.ALL_DEVICE_SERVICE_IDS));
    /**
     * The scanner needs the device factory, which in turn needs the connection and pairing-handler
     * factories, so its first use builds that whole chain.
     */
    private final Lazy<BluetoothScanner<DigitalScopeBluetoothConnection>> bluetoothService = Lazy.create(() -> new RxBleBluetoothScanner<>(getRxBluetoothClient(),
            getDemoDeviceRxBluetoothClient(),
            getSwarovskiBluetoothDeviceFactory(),
            DeviceIdentifiers.ALL_DEVICE_SERVICE_IDS));
    private final Lazy<BluetoothConnectionFactory<DigitalScopeBluetoothConnection>> bluetoothConnectionFactory = Lazy.create(BluetoothConnectionFactoryImpl::new);
    /**
     * The same connection factory instance fills both connection-factory parameters; the pairing
     * handler factory is the private one below.
     */
    private final Lazy<SwarovskiBluetoothDeviceFactory<DigitalScopeBluetoothConnection>> swarovskiBluetoothDeviceFactory =
            Lazy.create(() -> new SwarovskiBluetoothDeviceFactoryImpl<>(ObservableCaches.shared(),
                    getBluetoothConnectionFactory(),
                    getBluetoothConnectionFactory(),
                    getBluetoothPairingHandlerFactory()));
    /**
     * Location client and location-settings client come from the same API helper and both use the
     * application context.
     */
    private final Lazy<GoogleLocation> googleLocation = Lazy.create(() -> GoogleLocationApi.create(getContext()));
    private final Lazy<GoogleLocationSettings> googleLocationSettings = Lazy.create(() -> GoogleLocationApi.createSettings(getContext()));
    private final Lazy<BluetoothPairingHandlerFactory> bluetoothPairingHandlerFactory = Lazy.create(() -> new BluetoothPairingHandlerFactoryImpl(getContext()));

    /**
     * Feature modules get this::getAppState instead of the state. The store is built from the
     * module list, so a module that called getAppState() while being constructed would re-enter
     * the store's Lazy before it had a value; the reference defers that call until after the store
     * exists.
     */
    private final Lazy<CalibrationModule> calibrationModule =
            Lazy.create(() -> new CalibrationModule(this::getAppState,
                    getNavigationActionDispatcher(),
                    getPersistenceModule().getAmmunitionRepository(),
                    getBallisticCalculator(),
                    getSchedulerProvider(),
                    getPersistenceModule().getDeviceRepository(),
                    getPersistenceModule().getNewBallisticCoefficientCalculationInputRepository()));
    /**
     * Settings and calibration modules both send navigation through the shared navigation
     * dispatcher rather than the event dispatcher.
     */
    private final Lazy<SettingsModule> settingsModule = Lazy.create(() -> new SettingsModule(this::getAppState,
            getNavigationActionDispatcher(),
            getUserSettingsManager()));
    /**
     * Gets a mapper from LoggingObjectMapper built with the resource provider; the boolean
     * argument is passed as given.
     */
    private final Lazy<AppModule> appModule = Lazy.create(() -> new AppModule(this::getAppState,
            getUserSettingsManager(),
            getPersistenceModule().getDeviceRepository(),
            new LoggingObjectMapper(getResourceProvider()).getMapper(),
            false));
    /**
     * The only module built with no dependencies.
     */
    private final Lazy<DeviceSettingsModule> deviceSettingsModule = Lazy.create(DeviceSettingsModule::new);
    private final Lazy<DeviceModule> deviceModule = Lazy.create(() -> new DeviceModule(this::getAppState,
            getPersistenceModule().getDeviceRepository(),
            getDeviceProviderProxy(),
            getSchedulerProvider()));

    /**
     * Reads reticlePreviewCalculator directly because no getter exposes it.
     */
    private final Lazy<ReticlePreviewModule> reticlePreviewModule = Lazy.create(() -> new ReticlePreviewModule(this::getAppState,
            reticlePreviewCalculator.get(),
            getSchedulerProvider()));

    /**
     * Fixed order of the modules the store is built with. Arrays.asList gives a fixed-size list,
     * so modules can't be added to it later. Getting this list builds all six modules.
     */
    private final Lazy<List<FeatureModule<AppState>>> featureModules =
            Lazy.create(() -> Arrays.asList(appModule.get(),
                    deviceModule.get(),
                    deviceSettingsModule.get(),
                    calibrationModule.get(),
                    settingsModule.get(),
                    reticlePreviewModule.get()));

    /**
     * Single event dispatcher shared by the store and by every factory that calls
     * getEventDispatcher(); this shared instance is how dispatched events reach the store.
     */
    private final Lazy<DefaultEventDispatcher<Event>> defaultEventDispatcher = Lazy.create(DefaultEventDispatcher::new);
    /**
     * The store starts from AppState.Companion.initial() and gets the module list and the same
     * dispatcher instance that getEventDispatcher() returns.
     */
    private final Lazy<RxReduxStateStore<AppState>> rxReduxStateStore = Lazy.create(() -> new RxReduxStateStore<>(AppState.Companion.initial(),
            featureModules.get(),
            defaultEventDispatcher.get()));
    /**
     * Caches the store's getState() result, so every caller of getAppState() gets the same
     * Observable object. The first call also builds the store.
     */
    private final Lazy<Observable<AppState>> appState = Lazy.create(() -> rxReduxStateStore.get().getState());

    /**
     * Kept apart from the event dispatcher; navigation actions reach the UI through
     * getNavigationActionStream().
     */
    private final Lazy<NavigationActionDispatcher> navigationActionDispatcher = Lazy.create(DefaultNavigationActionDispatcher::new);

    /**
     * Holds the subscriptions tied to start/stop. It lives for the whole controller, so start()
     * can add to it again after stop().
     */
    private final CompositeDisposable applicationLifecycleSubscription = new CompositeDisposable();

    /**
     * Protected so that outside code obtains the controller through getInstance; the context is
     * handed to the base class, where getContext() reads it.
     */
    protected ApplicationController(final Context context) {
        super(context);
    }

    /**
     * The order of steps matters: Joda-Time, then persistence, then the store, and only then the
     * start event.
     */
    public void start() {
        Log.i(this, "Starting application...");

        // Joda-Time on Android must be initialised with a context before any time-zone lookup, so
        // this runs first.
        JodaTimeAndroid.init(getContext());

        // Runs before the store is first obtained on the next line, because building the store
        // constructs the feature modules, which take repositories from this module.
        getPersistenceModule().init();

        // Getting the store here builds it and its modules if nothing has done so yet. The
        // Disposable returned by start() goes into the composite so stop() can end it.
        applicationLifecycleSubscription.add(rxReduxStateStore.get().start());

        // Dispatched after the store has started, so the running store is subscribed when
        // ApplicationStarted goes out.
        getEventDispatcher().dispatch(ApplicationStarted.INSTANCE);

        Log.i(this, "Started application");
    }

    public void stop() {
        Log.i(this, "Stopping application...");

        // clear() disposes every held subscription but, unlike dispose(), leaves the composite
        // usable, so a later start() can add a new store subscription.
        applicationLifecycleSubscription.clear();

        Log.i(this, "Stopped application...");
    }

    @Override
    public UserSettingsManager getUserSettingsManager() {
        return userSettingsManager.get();
    }

    @Override
    public TaskFactory getTaskFactory() {
        return taskFactory.get();
    }

    @Override
    public UpdateManager getUpdateManager() {
        return updateManager.get();
    }

    @Override
    public <T extends BaseScreenName> AnalyticsManager<T> getAnalyticsManager() {
        return googleAnalyticsManager.get();
    }

    public RifleScopeProviderProxy getDeviceProviderProxy() {
        return deviceProviderProxy.get();
    }

    @Override
    public PersistenceModule getPersistenceModule() {
        return persistenceModule.get();
    }

    @Override
    public ConfigurationObserverRegistry getConfigurationObserverRegistry() {
        return configurationObserverRegistry.get();
    }

    @Override
    public OnRifleScopeSelectedListener getOnRifleScopeSelectedListener() {
        // Returns a listener that ignores the selected scope; this controller takes no action on
        // selection through this hook.
        return rifleScope -> {
        };
    }

    @Override
    public MeasurementSystemProxyFactory getMeasurementSystemProxyFactory() {
        return measurementSystemProxyFactory.get();
    }

    public WebClient getWebClient() {
        return webClient.get();
    }

    public FileHelper getFileHelper() {
        return fileHelper.get();
    }

    public BluetoothAdapter getBluetoothAdapter() {
        return bluetoothAdapter.get();
    }

    @Override
    public BaseBallisticLibraryConverter getBallisticLibraryConverter() {
        return ballisticLibraryConverter.get();
    }

    public BallisticTableCalculator getBallisticTableCalculator() {
        return ballisticTableCalculator.get();
    }

    public DatetimeHelper getDatetimeHelper() {
        return datetimeHelper.get();
    }

    public CurrentDeviceProvider getCurrentDeviceProvider() {
        return currentDeviceProvider.get();
    }

    public Scheduler getScheduler() {
        // Always the main-thread scheduler from the base class's provider; both rifle-scope
        // providers receive it.
        return getSchedulerProvider().getMainThreadScheduler();
    }

    public ResourceIdentifier getResourceIdentifier() {
        return resourceIdentifier.get();
    }

    public ReticleLineImageProvider getReticleLineImageProvider() {
        return reticleLineImageProvider.get();
    }

    @Override
    public BallisticResultInterpreter getBallisticResultInterpreter() {
        return ballisticResultInterpreter.get();
    }

    public ConfigurationStateProvider getConfigurationStateProvider() {
        return configurationStateProvider.get();
    }

    public SavedDevicesUseCases getSavedDevicesUseCases() {
        return savedDevicesUseCases.get();
    }

    public RxBleClient getRxBluetoothClient() {
        return rxBluetoothClient.get();
    }

    public RxBleClient getDemoDeviceRxBluetoothClient() {
        return mockRxBluetoothClient.get();
    }

    public BluetoothConnectionFactory<DigitalScopeBluetoothConnection> getBluetoothConnectionFactory() {
        return bluetoothConnectionFactory.get();
    }

    public SwarovskiBluetoothDeviceFactory<DigitalScopeBluetoothConnection> getSwarovskiBluetoothDeviceFactory() {
        return swarovskiBluetoothDeviceFactory.get();
    }

    public BluetoothScanner<DigitalScopeBluetoothConnection> getBluetoothService() {
        return bluetoothService.get();
    }

    public ConnectResourceOptionsFactory getConnectResourceOptionsFactory() {
        return connectResourceOptionsFactory.get();
    }

    public ConnectUseCases<DigitalScopeBluetoothConnection> getConnectUseCases() {
        return connectUseCases.get();
    }

    public DeviceConfigurationUpdater getDeviceConfigurationUpdater() {
        return deviceConfigurationUpdater.get();
    }

    public RifleScopeProvider getDemoDeviceProvider() {
        return demoDeviceProvider.get();
    }

    private RifleScopeProvider getBluetoothDeviceProvider() {
        return bluetoothDeviceProvider.get();
    }

    private BluetoothPairingHandlerFactory getBluetoothPairingHandlerFactory() {
        return bluetoothPairingHandlerFactory.get();
    }

    public GoogleLocationSettings getGoogleLocationSettings() {
        return googleLocationSettings.get();
    }

    public GoogleLocation getGoogleLocation() {
        return googleLocation.get();
    }

    public EventDispatcher<Event> getEventDispatcher() {
        return defaultEventDispatcher.get();
    }

    public SafeCallable<Observable<AppState>> getAppStateProvider() {
        // Returns a bound reference to the Lazy's get(), so the store is not touched until the
        // caller invokes the provider.
        return this.appState::get;
    }

    public Observable<AppState> getAppState() {
        // The first call builds the state store and feature modules if start() has not already
        // done so.
        return appState.get();
    }

    public NavigationActionDispatcher getNavigationActionDispatcher() {
        return navigationActionDispatcher.get();
    }

    public Observable<NavigationAction> getNavigationActionStream() {
        // Delegates to the shared navigation dispatcher, so every caller observes the same action
        // stream that the calibration and settings modules dispatch into.
        return getNavigationActionDispatcher().getNavigationActionStream();
    }
}
