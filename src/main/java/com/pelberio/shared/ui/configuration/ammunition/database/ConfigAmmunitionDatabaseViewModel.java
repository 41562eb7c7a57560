/*
 * Holds the editing state for a configuration whose ammunition comes from the database, and turns
 * user actions into configuration changes and navigation events. State lives in two
 * BehaviorSubjects. configurationStateStream holds the configuration proxy and stays empty until
 * initialize loads one. stateStream holds the screen state, which bindStateSource rebuilds from
 * every non-empty configuration emission. Edits mutate the proxy in place and re-emit it, so each
 * change flows from the configuration stream to the state stream to the view item stream, while
 * changed keys go out on the legacy stream; onViewCreated must run before handlers that read the
 * configuration, and onMenuConfirmClicked persists it.
 */
package com.pelberio.shared.ui.configuration.ammunition.database;

import at.solvonex.mobile.csslib.log.java.Log;
import at.solvonex.mobile.csslib.mvvm.viewmodel.BaseViewModel;
import at.solvonex.mobile.csslib.rx.Empty;
import at.solvonex.mobile.csslib.utils.Optional;
import at.solvonex.mobile.csslib.utils.Pair;
import at.solvonex.mobile.csslib.utils.SafeCallable;
import at.solvonex.mobile.csslib.utils.SafeConsumer;
import at.solvonex.mobile.csslib.utils.SafeFunction;

import com.pelberio.shared.business.measurementsystem.proxies.BaseMeasurementSystemProxyFactory;
import com.pelberio.shared.business.measurementsystem.proxies.ammunition.AmmunitionProxy;
import com.pelberio.shared.business.measurementsystem.proxies.configuration.BaseConfigurationProxy;
import com.pelberio.shared.business.measurementsystem.proxies.configuration.ConfigurationProxy;
import com.pelberio.shared.business.observers.configuration.BaseConfigurationObserverKey;
import com.pelberio.shared.business.observers.configuration.ConfigurationObserverRegistry;
import com.pelberio.shared.models.Ammunition;
import com.pelberio.shared.models.CalculationModel;
import com.pelberio.shared.models.ConfigurableDatabaseAmmunition;
import com.pelberio.shared.models.configuration.BaseConfiguration;
import com.pelberio.shared.repositories.interfaces.AmmunitionRepository;
import com.pelberio.shared.repositories.interfaces.ConfigurationRepository;
import com.pelberio.shared.ui.configuration.ammunition.handload.ConfigAmmunitionHandloadArgs;
import com.pelberio.shared.ui.configuration.expertmode.ConfigExpertModeDatabaseAmmunitionArgs;
import com.pelberio.shared.ui.configuration.expertmode.ConfigExpertModeResult;
import com.pelberio.shared.ui.resource.ResourceProvider;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

@Deprecated
@kotlin.Deprecated(message = "Use configuration components from ui module")
public class ConfigAmmunitionDatabaseViewModel extends BaseViewModel {
    /**
     * Navigation and notification events use PublishSubjects, so an event reaches only observers
     * already subscribed when it is emitted.
     */
    private final PublishSubject<ConfigExpertModeDatabaseAmmunitionArgs> showExpertModeStream = PublishSubject.create();
    private final PublishSubject<Empty> showAmmunitionSelectionStream = PublishSubject.create();
    private final PublishSubject<ConfigAmmunitionHandloadArgs> showHandloadAmmunitionConfigurationStream = PublishSubject.create();
    /**
     * Pairs of changed key and configuration; the fragment forwards them to its grandparent
     * listener.
     */
    private final PublishSubject<Pair<BaseConfigurationObserverKey, BaseConfiguration>> legacyConfigurationChangedStream = PublishSubject.create();

    private final AmmunitionRepository ammunitionRepository;
    private final BaseMeasurementSystemProxyFactory measurementSystemProxyFactory;
    private final ConfigurationRepository<BaseConfiguration> configurationRepository;
    private final ConfigurationObserverRegistry configurationObserverRegistry;
    /**
     * Screen state, seeded in the constructor so it always holds a value.
     */
    private final BehaviorSubject<DatabaseAmmunitionState> stateStream;
    /**
     * Starts as an empty Optional; handlers guarded by hasValue do nothing until initialize has
     * published a configuration, while onMenuConfirmClicked calls get() directly.
     */
    private final BehaviorSubject<Optional<ConfigurationProxy<BaseConfiguration>>> configurationStateStream;
    private final ResourceProvider resourceProvider;

    ConfigAmmunitionDatabaseViewModel(AmmunitionRepository ammunitionRepository,
                                      BaseMeasurementSystemProxyFactory measurementSystemProxyFactory,
                                      ConfigurationRepository<BaseConfiguration> configurationRepository,
                                      ConfigurationObserverRegistry configurationObserverRegistry,
                                      ResourceProvider resourceProvider) {
        this.ammunitionRepository = ammunitionRepository;
        this.measurementSystemProxyFactory = measurementSystemProxyFactory;
        this.configurationRepository = configurationRepository;
        this.configurationObserverRegistry = configurationObserverRegistry;
        this.resourceProvider = resourceProvider;
        this.stateStream = BehaviorSubject.createDefault(
                DatabaseAmmunitionState.initial(measurementSystemProxyFactory, resourceProvider));

        this.configurationStateStream = BehaviorSubject.createDefault(Optional.empty());
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        // The binding is subscribed before initialize publishes, so the loaded configuration
        // becomes screen state; later edits re-emit the same proxy and update state through this
        // same binding.
        addLifecycleSubscription(bindStateSource().subscribe(
                () -> Log.i(this, "Finished state source binding"),
                e -> Log.e(this, "Could not finish state source", e)
        ));
        // Observable.just emits one trigger, so initialization runs once for each call of
        // onViewCreated.
        addLifecycleUseCase(this::initialize, Observable.just(Empty.INSTANCE), "Handling initialization triggers");
    }

    Observable<DatabaseAmmunitionViewItem> getViewItemStream() {
        // Every subscriber gets its own mapping, so convertToViewItem runs per subscriber for each
        // state, and a new subscriber first receives the current state.
        return stateStream
                .map(this::convertToViewItem)
                .doOnNext(viewItem -> at.solvonex.mobile.csslib.log.Log.i(this, "State changed (view item): " + viewItem));
    }

    void onSelectDatabaseAmmunitionClicked() {
        showAmmunitionSelectionStream.onNext(Empty.INSTANCE);
    }

    void onDatabaseAmmunitionSelected(Integer ammunitionId) {
        // Inside the updater, the selection and the AMMUNITION dispatch happen before the
        // configuration is re-emitted, so legacy listeners hear of the change before the screen
        // state updates.
        publishConfigurationState(configurationProxy -> {
            Ammunition ammunition = ammunitionRepository.read(ammunitionId, false);
            configurationProxy.getConfiguration().selectDatabaseAmmunition(ammunition);
            dispatchLegacyConfigurationChanged(configurationProxy, BaseConfigurationObserverKey.AMMUNITION);
        });
    }

    void onTransferDataToHandloadClicked() {
        // Both the configuration and its database ammunition must be present; otherwise no event
        // is emitted.
        Optional<ConfigurationProxy<BaseConfiguration>> configurationProxy = configurationStateStream.getValue();
        Optional<AmmunitionProxy<ConfigurableDatabaseAmmunition>> configurableDatabaseAmmunition = getSelectedDatabaseAmmunitionProxy();
        if (configurationProxy.hasValue() && configurableDatabaseAmmunition.hasValue()) {
            ConfigAmmunitionHandloadArgs args = ConfigAmmunitionHandloadArgs.from(
                    configurableDatabaseAmmunition.get(),
                    configurationProxy.get());
            showHandloadAmmunitionConfigurationStream.onNext(args);
        }
    }

    void onReceivedBallisticCoefficientFromExpertMode(ConfigExpertModeResult result) {
        // Only G7 writes the G7 coefficient; every other model, G1 included, writes the standard
        // one. Both branches report OVERWRITTEN_BALLISTIC_COEFFICIENT, and only when the new value
        // is valid.
        if (result.calculationModel == CalculationModel.G7) {
            publishAmmunitionValue(
                    ammunitionProxy -> ammunitionProxy.getBallisticCoefficientG7().setValue(result.ballisticCoefficient),
                    ammunitionProxy -> ammunitionProxy.getBallisticCoefficientG7().isValid(),
                    BaseConfigurationObserverKey.OVERWRITTEN_BALLISTIC_COEFFICIENT);
        } else {
            publishAmmunitionValue(
                    ammunitionProxy -> ammunitionProxy.getBallisticCoefficient().setValue(result.ballisticCoefficient),
                    ammunitionProxy -> ammunitionProxy.getBallisticCoefficient().isValid(),
                    BaseConfigurationObserverKey.OVERWRITTEN_BALLISTIC_COEFFICIENT);
        }
    }

    void onMenuConfirmClicked() {
        // get() is called without an empty check, so this relies on initialize having already
        // published a configuration.
        ConfigurationProxy<BaseConfiguration> configurationProxy = configurationStateStream.getValue().get();
        configurationRepository.save(configurationProxy.getConfiguration());
        List<BaseConfigurationObserverKey> observerKeys = new ArrayList<>();
        observerKeys.add(BaseConfigurationObserverKey.OVERWRITTEN_MUZZLE_VELOCITY);
        observerKeys.add(BaseConfigurationObserverKey.OVERWRITTEN_BALLISTIC_COEFFICIENT);
        // Registry observers are told about the two overwritten keys first; afterwards, legacy
        // listeners receive a single AMMUNITION change.
        for (BaseConfigurationObserverKey key : observerKeys) {
            configurationObserverRegistry.onConfigurationChanged(key, configurationProxy.getConfiguration());
        }
        dispatchLegacyConfigurationChanged(configurationProxy, BaseConfigurationObserverKey.AMMUNITION);
    }

    void onExpertModeButtonClicked() {
        Optional<SelectedDatabaseAmmunitionState> selectedDatabaseAmmunitionState = stateStream.getValue()
                .selectedDatabaseAmmunitionState;
        Optional<ConfigurationProxy<BaseConfiguration>> configurationProxy = configurationStateStream.getValue();
        Optional<AmmunitionProxy<ConfigurableDatabaseAmmunition>> selectedDatabaseAmmunitionProxy = getSelectedDatabaseAmmunitionProxy();

        // Requires a selection in the screen state and a loaded configuration; the ammunition
        // proxy passed on is taken from the configuration, not from the state.
        if (selectedDatabaseAmmunitionState.hasValue() && configurationProxy.hasValue()) {
            ConfigExpertModeDatabaseAmmunitionArgs args = ConfigExpertModeDatabaseAmmunitionArgs.from(
                    selectedDatabaseAmmunitionProxy.get(),
                    configurationProxy.get());
            showExpertModeStream.onNext(args);
        }
    }

    void onG1CalculationModelSelected() {
        // Changing the model re-emits the configuration and reports it under the ballistic
        // coefficient key, the same key that coefficient edits use.
        publishConfigurationState(configurationProxy -> {
            configurationProxy.getConfiguration().updateCalculationModel(CalculationModel.G1);
            dispatchLegacyConfigurationChanged(configurationProxy, BaseConfigurationObserverKey.OVERWRITTEN_BALLISTIC_COEFFICIENT);
        });
    }

    void onG7CalculationModelSelected() {
        publishConfigurationState(configurationProxy -> {
            configurationProxy.getConfiguration().updateCalculationModel(CalculationModel.G7);
            dispatchLegacyConfigurationChanged(configurationProxy, BaseConfigurationObserverKey.OVERWRITTEN_BALLISTIC_COEFFICIENT);
        });
    }

    private Completable initialize(Observable<Empty> trigger) {
        // For the single trigger, loads the current configuration, wraps it in a
        // measurement-system proxy and switches its ammunition mode to DATABASE before publishing;
        // ignoreElements lets the Completable finish when the trigger completes.
        return trigger.doOnNext(empty -> {
            publishInitialConfigurationState(() -> {
                BaseConfiguration configuration = configurationRepository.getCurrentConfiguration();
                BaseConfigurationProxy configurationProxy = measurementSystemProxyFactory.createProxy(configuration);
                configurationProxy.getConfiguration().updateSelectedAmmunitionMode(BaseConfiguration.AmmunitionType.DATABASE);
                return configurationProxy;
            });
        }).ignoreElements();
    }

    private Completable bindStateSource() {
        // The initial empty Optional is filtered out, so the state is first rebuilt when
        // initialize publishes, and again on each later re-emission of the proxy.
        return configurationStateStream
                .filter(Optional::hasValue)
                .doOnNext(configurationProxy -> {
                    publishState(state -> state.updateSource(configurationProxy.get()));
                }).ignoreElements();
    }

    private DatabaseAmmunitionViewItem convertToViewItem(DatabaseAmmunitionState state) {
        // Wires three text-edit callbacks into the view item: muzzle velocity reports
        // OVERWRITTEN_MUZZLE_VELOCITY, and both coefficient fields report
        // OVERWRITTEN_BALLISTIC_COEFFICIENT.
        return DatabaseAmmunitionViewItem.from(
                state,
                muzzleVelocityStringValue -> {
                    publishAmmunitionValue(
                            ammunitionProxy -> ammunitionProxy.getMuzzleVelocity().setStringValue(muzzleVelocityStringValue),
                            ammunitionProxy -> ammunitionProxy.getMuzzleVelocity().isValid(),
                            BaseConfigurationObserverKey.OVERWRITTEN_MUZZLE_VELOCITY);
                },

                ballisticCoefficientStringValue -> {
                    publishAmmunitionValue(
                            ammunitionProxy -> ammunitionProxy.getBallisticCoefficient().setStringValue(ballisticCoefficientStringValue),
                            ammunitionProxy -> ammunitionProxy.getBallisticCoefficient().isValid(),
                            BaseConfigurationObserverKey.OVERWRITTEN_BALLISTIC_COEFFICIENT);
                },

                ballisticCoefficientG7StringValue -> {
                    publishAmmunitionValue(
                            ammunitionProxy -> ammunitionProxy.getBallisticCoefficientG7().setStringValue(ballisticCoefficientG7StringValue),
                            ammunitionProxy -> ammunitionProxy.getBallisticCoefficientG7().isValid(),
                            BaseConfigurationObserverKey.OVERWRITTEN_BALLISTIC_COEFFICIENT);
                },
                resourceProvider
        );
    }

    private void publishAmmunitionValue(
            SafeConsumer<AmmunitionProxy<ConfigurableDatabaseAmmunition>> valueUpdater,
            SafeFunction<AmmunitionProxy<ConfigurableDatabaseAmmunition>, Boolean> isValidFunction,
            BaseConfigurationObserverKey key
    ) {
        // The edit is skipped when the configuration holds no database ammunition, but the
        // configuration is still re-emitted. Example: an invalid muzzle velocity string is written
        // through the proxy, isValid returns false, so no legacy change is sent, yet the state is
        // still rebuilt.
        publishConfigurationState(configurationProxy -> {
            Optional<ConfigurableDatabaseAmmunition> ammunitionOptional = configurationProxy.getConfiguration()
                    .getConfigurableDatabaseAmmunition();
            if (!ammunitionOptional.hasValue()) {
                return;
            }

            ConfigurableDatabaseAmmunition ammunition = ammunitionOptional.get();
            // A fresh proxy is created on each edit around the ammunition taken from the
            // configuration.
            AmmunitionProxy<ConfigurableDatabaseAmmunition> ammunitionProxy = measurementSystemProxyFactory.createProxy(ammunition);
            valueUpdater.accept(ammunitionProxy);

            if (isValidFunction.apply(ammunitionProxy)) {
                dispatchLegacyConfigurationChanged(configurationProxy, key);
            }
        });
    }

    private void publishConfigurationState(SafeConsumer<ConfigurationProxy<BaseConfiguration>> updater) {
        // The updater mutates the proxy in place, and the same Optional is emitted again. With no
        // configuration yet, the updater is not called, but the empty value is still re-emitted
        // and bindStateSource filters it out.
        publishState(configurationStateStream, configurationProxyOptional -> {
            if (configurationProxyOptional.hasValue()) {
                updater.accept(configurationProxyOptional.get());
            }
            return configurationProxyOptional;
        });
    }

    private void publishInitialConfigurationState(SafeCallable<ConfigurationProxy<BaseConfiguration>> initializer) {
        // Replaces the current value with the initializer's result; the previous value is ignored.
        publishState(configurationStateStream, configurationProxyOptional ->
                Optional.from(initializer.call()));
    }

    private void publishState(SafeFunction<DatabaseAmmunitionState, DatabaseAmmunitionState> updater) {
        ConfigAmmunitionDatabaseViewModel.this.<DatabaseAmmunitionState>publishState(stateStream, updater);
    }

    /**
     * Each update is computed from the latest emitted value, and its result becomes the new
     * current value.
     */
    private <T> void publishState(BehaviorSubject<T> stateStream,
                                  SafeFunction<T, T> updater) {
        T updatedState = updater.apply(stateStream.getValue());
        stateStream.onNext(updatedState);
    }

    private Optional<AmmunitionProxy<ConfigurableDatabaseAmmunition>> getSelectedDatabaseAmmunitionProxy() {
        // Empty when no configuration is loaded or it has no database ammunition; otherwise a new
        // proxy wraps that ammunition.
        return configurationStateStream
                .getValue()
                .map(ConfigurationProxy::getConfiguration)
                .flatMap(BaseConfiguration::getConfigurableDatabaseAmmunition)
                .map(measurementSystemProxyFactory::createProxy);
    }

    private <RequestType> void addLifecycleUseCase(SafeFunction<Observable<RequestType>, Completable> useCaseLogic,
                                                   Observable<RequestType> requestStream,
                                                   String useCaseName) {
        // Completion and errors of the use case are only logged under the given name; an error
        // ends the subscription.
        addLifecycleSubscription(useCaseLogic.apply(requestStream).subscribe(
                () -> Log.i(this, "Finished: " + useCaseName),
                e -> Log.e(this, "Error: " + useCaseName, e)
        ));
    }

    private void dispatchLegacyConfigurationChanged(ConfigurationProxy<BaseConfiguration> configurationProxy,
                                                    BaseConfigurationObserverKey configurationObserverKey) {
        // A null proxy or configuration drops the notification rather than emitting a pair with a
        // null configuration.
        if (configurationProxy == null || configurationProxy.getConfiguration() == null) return;
        legacyConfigurationChangedStream.onNext(new Pair<>(
                configurationObserverKey,
                configurationProxy.getConfiguration())
        );
    }

    /**
     * Subjects are returned as Observable, so callers can subscribe but cannot emit.
     */
    public Observable<ConfigExpertModeDatabaseAmmunitionArgs> getShowExpertModeStream() {
        return showExpertModeStream;
    }

    public Observable<ConfigAmmunitionHandloadArgs> getShowHandloadAmmunitionConfigurationStream() {
        return showHandloadAmmunitionConfigurationStream;
    }

    public Observable<Empty> getShowAmmunitionSelectionStream() {
        return showAmmunitionSelectionStream;
    }

    public Observable<Pair<BaseConfigurationObserverKey, BaseConfiguration>> getLegacyConfigurationChangedStream() {
        return legacyConfigurationChangedStream;
    }
}
