/*
 * Drives a screen that computes a ballistic coefficient from two measurement points for the
 * current configuration. When the view is created it loads that configuration, writes the
 * ammunition values carried by the screen arguments into it, and loads or creates the calculation
 * input stored for it. State lives in three BehaviorSubjects: the screen state, the optional
 * calculation input proxy and the optional configuration proxy. Field edits change the input proxy
 * in place and re-emit it, and a binding folds each emission into the screen state. A confirm
 * click validates the inputs, runs the calculation as a managed async task, then saves the input
 * and publishes either the result or an error message.
 */
package com.pelberio.shared.ui.configuration.expertmode;

import at.solvonex.mobile.csslib.async.AsyncTaskKey;
import at.solvonex.mobile.csslib.async.AsyncTaskManager;
import at.solvonex.mobile.csslib.async.ManagedAsyncTask;
import at.solvonex.mobile.csslib.log.Log;
import at.solvonex.mobile.csslib.mvvm.viewmodel.BaseViewModel;
import at.solvonex.mobile.csslib.rx.Empty;
import at.solvonex.mobile.csslib.utils.Optional;
import at.solvonex.mobile.csslib.utils.SafeCallable;
import at.solvonex.mobile.csslib.utils.SafeConsumer;
import at.solvonex.mobile.csslib.utils.SafeFunction;

import com.pelberio.shared.R;
import com.pelberio.shared.business.analytics.dataobjects.BaseScreenName;
import com.pelberio.shared.business.async.BaseTaskFactory;
import com.pelberio.shared.business.measurementsystem.MeasurementValueWrapper;
import com.pelberio.shared.business.measurementsystem.proxies.BaseMeasurementSystemProxyFactory;
import com.pelberio.shared.business.measurementsystem.proxies.ammunition.AmmunitionProxy;
import com.pelberio.shared.business.measurementsystem.proxies.ballisticcoefficient.BallisticCoefficientCalculationInputProxy;
import com.pelberio.shared.business.measurementsystem.proxies.configuration.BaseConfigurationProxy;
import com.pelberio.shared.business.measurementsystem.proxies.configuration.ConfigurationProxy;
import com.pelberio.shared.business.measurementsystem.proxies.externalconditions.ExternalConditionsProxy;
import com.pelberio.shared.business.measurementsystem.proxies.riflescopemount.RifleScopeMountProxy;
import com.pelberio.shared.business.measurementsystem.proxies.zerorange.ZeroRangeProxy;
import com.pelberio.shared.helper.rx.RxAsync;
import com.pelberio.shared.helper.rx.RxLogging;
import com.pelberio.shared.models.Ammunition;
import com.pelberio.shared.models.BallisticCoefficientCalculationInput;
import com.pelberio.shared.models.BallisticCoefficientMeasurementPointTwoType;
import com.pelberio.shared.models.BaseAmmunition;
import com.pelberio.shared.models.HandloadAmmunition;
import com.pelberio.shared.models.configuration.BaseConfiguration;
import com.pelberio.shared.repositories.interfaces.AmmunitionRepository;
import com.pelberio.shared.repositories.interfaces.BallisticCoefficientCalculationInputRepository;
import com.pelberio.shared.repositories.interfaces.ConfigurationRepository;
import com.pelberio.shared.ui.analytics.AnalyticsViewModelComponent;
import com.pelberio.shared.ui.resource.ResourceProvider;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.math.BigDecimal;

/**
 * @deprecated use configuration components in ui module instead
 */
@Deprecated
@kotlin.Deprecated(message = "Use configuration components in ui module")
public class ConfigExpertModeViewModel extends BaseViewModel {

    /**
     * Click events with no replay, so a click made before onViewCreated subscribes
     * handleConfirmSelection to this stream is not seen.
     */
    private final PublishSubject<Empty> confirmClickStream = PublishSubject.create();

    private final BallisticCoefficientCalculationInputRepository ballisticCoefficientCalculationInputRepository;
    private final ConfigurationRepository<BaseConfiguration> ballisticConfigurationRepository;
    private final AmmunitionRepository ammunitionRepository;
    private final BaseMeasurementSystemProxyFactory<BaseConfiguration, BaseMeasurementSystemProxyFactory> proxyFactory;
    private final BaseTaskFactory taskFactory;
    private final AsyncTaskManager asyncTaskManager;
    private final ResourceProvider resourceProvider;
    private final ConfigExpertModeArgs configExpertModeArgs;

    /**
     * Screen state, starting from ConfigExpertModeState.initial; getViewItemStream maps every
     * emission to a view item, and publishState updates it by read, transform and re-emit.
     */
    private final BehaviorSubject<ConfigExpertModeState> stateStream;
    /**
     * Empty until initialize publishes the loaded or newly created input; until then
     * publishCalculationInputState skips edits and bindStateSource ignores the value.
     */
    private final BehaviorSubject<Optional<BallisticCoefficientCalculationInputProxy>> calculationInputStateStream;
    /**
     * Set once by initialize and read with get() when confirm is clicked, so it supplies the
     * configuration for validation and calculation.
     */
    private final BehaviorSubject<Optional<ConfigurationProxy<BaseConfiguration>>> configurationStateStream;

    /**
     * Registered through addViewModelComponent so it shares the view model lifecycle; onResume
     * uses it to track the screen.
     */
    final AnalyticsViewModelComponent<BaseScreenName> analyticsComponent;

    ConfigExpertModeViewModel(
            BallisticCoefficientCalculationInputRepository ballisticCoefficientCalculationInputRepository,
            ConfigurationRepository<BaseConfiguration> ballisticConfigurationRepository,
            AmmunitionRepository ammunitionRepository,
            BaseMeasurementSystemProxyFactory<BaseConfiguration, BaseMeasurementSystemProxyFactory> proxyFactory,
            BaseTaskFactory taskFactory,
            AsyncTaskManager asyncTaskManager,
            ResourceProvider resourceProvider,
            ConfigExpertModeArgs configExpertModeArgs
    ) {
        this.ballisticCoefficientCalculationInputRepository = ballisticCoefficientCalculationInputRepository;
        this.ballisticConfigurationRepository = ballisticConfigurationRepository;
        this.ammunitionRepository = ammunitionRepository;
        this.proxyFactory = proxyFactory;
        this.taskFactory = taskFactory;
        this.asyncTaskManager = asyncTaskManager;
        this.resourceProvider = resourceProvider;
        this.configExpertModeArgs = configExpertModeArgs;

        // Every subject gets a default so publishState's getValue always has a value to transform,
        // and new subscribers get the latest value at once.
        this.stateStream = BehaviorSubject.createDefault(ConfigExpertModeState.initial(resourceProvider));
        this.calculationInputStateStream = BehaviorSubject.createDefault(Optional.empty());
        this.configurationStateStream = BehaviorSubject.createDefault(Optional.empty());

        analyticsComponent = addViewModelComponent(new AnalyticsViewModelComponent<>());
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();

        // Subscribed before initialize runs; since the subject replays its latest value, the input
        // published during initialization reaches the screen state in either order.
        addLifecycleSubscription(bindStateSource()
                .subscribe(
                        () -> Log.i(this, "Finished state source binding"),
                        throwable -> Log.e(this, "Could not finish state source", throwable)
                )
        );

        // A single Empty emission makes initialization run once per view creation; an exception
        // from it, such as unsupported arguments, ends in the error log of addLifecycleUseCase.
        addLifecycleUseCase(this::initialize
                , Observable.just(Empty.INSTANCE)
                , "Handling initialization triggers");

        // Each emission of confirmClickStream starts one validation and calculation attempt.
        addLifecycleUseCase(this::handleConfirmSelection
                , confirmClickStream
                , "Handling confirm selection");
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, not only the first, so returning to the screen is tracked again.
        analyticsComponent.trackScreenByName(BaseScreenName.BALLISTIC_COEFFICIENT);
    }

    public Observable<ConfigExpertModeViewItem> getViewItemStream() {
        // Because stateStream is a BehaviorSubject, each subscriber gets a view item for the
        // current state immediately, then one per later state change.
        return stateStream
                .map(this::convertToViewItem)
                .doOnNext(viewItem -> Log.i(this, "State changed (view item): " + viewItem));
    }

    void onConfirmClick() {
        // Only emits a trigger; the work happens in the use case that handleConfirmSelection
        // builds in onViewCreated.
        confirmClickStream.onNext(Empty.INSTANCE);
    }

    void onErrorDismissed() {
        // Changes only the error part of the state, so the entered values and any computed result
        // stay as they were.
        publishState(ConfigExpertModeState::hideErrorMessage);
    }

    void onVelocityMeasurementPointTwoTypeSelected() {
        // Changes the stored input through the proxy and re-emits it, which bindStateSource turns
        // into a state update; does nothing before initialization.
        publishCalculationInputState(proxy -> proxy.getBallisticCoefficientCalculationInput()
                .updateMeasurementPointTwoType(BallisticCoefficientMeasurementPointTwoType.VELOCITY));
    }

    void onElevationMeasurementPointTwoTypeSelected() {
        publishCalculationInputState(proxy -> proxy.getBallisticCoefficientCalculationInput()
                .updateMeasurementPointTwoType(BallisticCoefficientMeasurementPointTwoType.ELEVATION));
    }

    /**
     * Completes only if calculationInputStateStream completes, which nothing here does, so in
     * practice it runs for the life of the subscription and never emits items.
     */
    private Completable bindStateSource() {
        return calculationInputStateStream
                .filter(Optional::hasValue)
                .doOnNext(calculationInputState -> publishState(state -> state.updateSource(calculationInputState.get())))
                .ignoreElements();
    }

    private Completable initialize(Observable<Empty> upstream) {
        // Runs the configuration step first because the calculation input step reads the
        // configuration id, the selected ammunition and the calculation model set there.
        return upstream.doOnNext(ignored -> {
            final BaseConfiguration configuration = ballisticConfigurationRepository.getCurrentConfiguration();
            final BaseConfigurationProxy<BaseConfiguration, BaseMeasurementSystemProxyFactory> configurationProxy = proxyFactory.createProxy(configuration);

            // Only the two argument types are handled; any other type, including null, throws and
            // skips the calculation input step.
            if (configExpertModeArgs instanceof ConfigExpertModeHandloadAmmunitionArgs) {
                initializeConfigurationForHandloadAmmunition(configurationProxy);
            } else if (configExpertModeArgs instanceof ConfigExpertModeDatabaseAmmunitionArgs) {
                initializeConfigurationForDatabaseAmmunition(configurationProxy);
            } else {
                throw new IllegalArgumentException("Expert mode must be called with valid arguments!");
            }

            initializeBallisticCoefficientCalculationInput(configurationProxy);
        }).ignoreElements();
    }

    /**
     * Reads the database ammunition by its external id, selects it and sets the calculation model,
     * then replaces its muzzle velocity and both ballistic coefficients with the values from the
     * arguments through an ammunition proxy.
     */
    private void initializeConfigurationForDatabaseAmmunition(BaseConfigurationProxy<BaseConfiguration, BaseMeasurementSystemProxyFactory> configurationProxy) {
        publishInitialConfigurationState(() -> {
            final ConfigExpertModeDatabaseAmmunitionArgs databaseAmmunitionArgs = (ConfigExpertModeDatabaseAmmunitionArgs) configExpertModeArgs;
            final Ammunition selectedAmmunition = ammunitionRepository.read(databaseAmmunitionArgs.externalAmmunitionId, true);
            final BaseConfiguration configuration = configurationProxy.getConfiguration();

            configuration.selectDatabaseAmmunition(selectedAmmunition);
            configuration.updateCalculationModel(databaseAmmunitionArgs.calculationModel);

            // Takes the ammunition from the configuration after selection rather than
            // selectedAmmunition, so the edits land on the instance the configuration holds.
            final AmmunitionProxy selectedAmmunitionProxy = proxyFactory.createProxy(configuration.getConfigurableDatabaseAmmunition().get());
            selectedAmmunitionProxy.getMuzzleVelocity().setValue(databaseAmmunitionArgs.muzzleVelocity);
            selectedAmmunitionProxy.getBallisticCoefficient().setValue(databaseAmmunitionArgs.ballisticCoefficient);
            selectedAmmunitionProxy.getBallisticCoefficientG7().setValue(databaseAmmunitionArgs.ballisticCoefficientG7);

            return configurationProxy;
        });
    }

    /**
     * Puts a new HandloadAmmunition into the configuration, so no earlier handload values carry
     * over, then fills name, caliber, metric bullet weight, muzzle velocity and both coefficients
     * from the arguments.
     */
    private void initializeConfigurationForHandloadAmmunition(BaseConfigurationProxy<BaseConfiguration, BaseMeasurementSystemProxyFactory> configurationProxy) {
        publishInitialConfigurationState(() -> {
            final ConfigExpertModeHandloadAmmunitionArgs handloadAmmunitionArgs = (ConfigExpertModeHandloadAmmunitionArgs) configExpertModeArgs;
            final BaseConfiguration configuration = configurationProxy.getConfiguration();

            configuration.selectHandloadAmmunition(new HandloadAmmunition());
            configuration.updateCalculationModel(handloadAmmunitionArgs.calculationModel);

            final AmmunitionProxy handloadAmmunitionProxy = proxyFactory.createProxy(configuration.getHandloadAmmunition());
            handloadAmmunitionProxy.setName(handloadAmmunitionArgs.bulletName);
            handloadAmmunitionProxy.setCaliber(handloadAmmunitionArgs.caliber);
            handloadAmmunitionProxy.getBulletWeightMetric().setValue(handloadAmmunitionArgs.bulletWeightInGrams);
            handloadAmmunitionProxy.getMuzzleVelocity().setValue(handloadAmmunitionArgs.muzzleVelocity);
            handloadAmmunitionProxy.getBallisticCoefficient().setValue(handloadAmmunitionArgs.ballisticCoefficient);
            handloadAmmunitionProxy.getBallisticCoefficientG7().setValue(handloadAmmunitionArgs.ballisticCoefficientG7);

            return configurationProxy;
        });
    }

    /**
     * Loads the saved input for the configuration id, or creates an empty one with default values
     * when none exists. In both cases it then overwrites the reference coefficient with the
     * selected ammunition's coefficient for the current calculation model, and velocity point one
     * with the ammunition's muzzle velocity.
     */
    private void initializeBallisticCoefficientCalculationInput(final BaseConfigurationProxy<BaseConfiguration, BaseMeasurementSystemProxyFactory> configurationProxy) {
        publishInitialCalculationInputState(() -> {
            final long configurationId = configurationProxy.getConfiguration().getId();

            BallisticCoefficientCalculationInput ballisticCoefficientCalculationInput = ballisticCoefficientCalculationInputRepository.readForConfiguration(configurationId);
            final BallisticCoefficientCalculationInputProxy ballisticCoefficientCalculationInputProxy;

            // A null read means nothing is saved for this configuration; only this new input gets
            // setDefaultValues, so saved values are not reset.
            if (ballisticCoefficientCalculationInput == null) {
                ballisticCoefficientCalculationInput = BallisticCoefficientCalculationInput.empty(configurationId);
                ballisticCoefficientCalculationInputProxy = proxyFactory.createProxy(ballisticCoefficientCalculationInput, configurationProxy);
                ballisticCoefficientCalculationInputProxy.setDefaultValues();
            } else {
                ballisticCoefficientCalculationInputProxy = proxyFactory.createProxy(ballisticCoefficientCalculationInput, configurationProxy);
            }

            final BaseAmmunition selectedAmmunition = configurationProxy.getConfiguration().getSelectedAmmunition();
            final AmmunitionProxy selectedAmmunitionProxy = proxyFactory.createProxy(selectedAmmunition);
            final BigDecimal referenceBallisticCoefficient = selectedAmmunition.getBallisticCoefficientForCalculationModel(configurationProxy.getConfiguration().getCalculationModel());

            // Runs for saved inputs too, so these two fields always follow the current ammunition
            // and calculation model rather than what was stored.
            ballisticCoefficientCalculationInputProxy.getReferenceBallisticCoefficient().setValue(referenceBallisticCoefficient);
            ((MeasurementValueWrapper) ballisticCoefficientCalculationInputProxy.getVelocityPointOne()).setValue(selectedAmmunitionProxy.getMuzzleVelocity().getValue());

            return ballisticCoefficientCalculationInputProxy;
        });
    }

    private Completable handleConfirmSelection(Observable<Empty> upstream) {
        // Each click leads to one inner attempt. The onErrorComplete at its end keeps a failed
        // attempt from ending the outer stream, so later clicks still trigger new attempts.
        return upstream.toFlowable(BackpressureStrategy.DROP)
                .toObservable()
                .flatMapCompletable(ignored -> {
                    // Reads both subjects at click time, so the attempt uses the latest edited
                    // proxies.
                    final ConfigurationProxy<BaseConfiguration> configurationProxy = configurationStateStream.getValue().get();
                    final BallisticCoefficientCalculationInputProxy calculationInputProxy = calculationInputStateStream.getValue().get();

                    // An invalid input ends the attempt without calculating; the validation step
                    // has already published the matching error message.
                    return validateBallisticCoefficientCalculationInput(configurationProxy, calculationInputProxy)
                            .filter(isValid -> isValid)
                            .flatMapCompletable(isValid ->
                                    calculateBallisticCoefficient(configurationProxy, calculationInputProxy)
                            )
                            .compose(RxLogging.logCompletable(this, "Handling confirm selection"))
                            .onErrorComplete();
                });
    }

    /**
     * Emits false after publishing one error message, or true. The velocity point check comes
     * first and has its own message, so if the velocity points and, say, the zero range are both
     * invalid, only the velocity point message is shown. All other checks share the generic
     * message.
     */
    private Single<Boolean> validateBallisticCoefficientCalculationInput(final ConfigurationProxy<BaseConfiguration> configurationProxy,
                                                                         final BallisticCoefficientCalculationInputProxy ballisticCoefficientCalculationInputProxy) {
        return Single.fromCallable(() -> {
            final BaseConfiguration configuration = configurationProxy.getConfiguration();
            final RifleScopeMountProxy riflescopeMountProxy = proxyFactory.createProxy(configuration.getRifleScopeMount());
            final AmmunitionProxy ammunitionProxy = proxyFactory.createProxy(configuration.getSelectedAmmunition());
            final ExternalConditionsProxy externalConditionsProxy = proxyFactory.createProxy(configuration.getExternalConditions());
            final ZeroRangeProxy zeroRangeProxy = proxyFactory.createProxy(configuration.getZeroRangeSettings());

            if (!ballisticCoefficientCalculationInputProxy.areVelocityPointsValid()) {
                publishState(state -> state.showErrorMessage(resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_BC_VELOCITY_POINTS_ERROR)));

                return false;
            }

            if (
                    !ballisticCoefficientCalculationInputProxy.isValid() ||
                            !riflescopeMountProxy.isValid() ||
                            !ammunitionProxy.isValidForBallisticCoefficientCalculation() ||
                            !externalConditionsProxy.isValid() ||
                            !zeroRangeProxy.isValid()) {

                publishState(state -> state.showErrorMessage(resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_BC_ERROR_MESSAGE)));

                return false;
            }

            return true;
        });
    }

    /**
     * Deferred so the proxies and the task are created when the completable is subscribed, once
     * per attempt. On success it saves the calculation input and publishes the result with the
     * configuration's calculation model; otherwise it publishes the generic error message.
     */
    private Completable calculateBallisticCoefficient(final ConfigurationProxy<BaseConfiguration> configurationProxy,
                                                      final BallisticCoefficientCalculationInputProxy ballisticCoefficientCalculationInputProxy) {
        return Completable.defer(() -> {
            final BaseConfiguration configuration = configurationProxy.getConfiguration();
            final ExternalConditionsProxy externalConditionsProxy = proxyFactory.createProxy(configuration.getExternalConditions());

            // Humidity is taken from the external conditions proxy and passed to the task
            // separately from the configuration proxy.
            final int externalConditionsHumidityPercentage = externalConditionsProxy.getHumidityPercentage().getValue();

            final ManagedAsyncTask<Void, BigDecimal> managedAsyncTask = taskFactory.createCalculateBallisticCoefficientTask(
                    configurationProxy,
                    ballisticCoefficientCalculationInputProxy,
                    externalConditionsHumidityPercentage
            );

            // Every calculation task uses this same fixed key with the async task manager.
            managedAsyncTask.setAsyncTaskKey(new AsyncTaskKey("TASK_KEY_BALLISTIC_COEFFICIENT_CALCULATE"));

            return RxAsync.fromAsyncTask(managedAsyncTask, asyncTaskManager)
                    .doOnSuccess(ballisticCoefficient -> {
                        // Only a non-null value above -1 counts as a result; for example 0.45 or 0
                        // pass, while -1 or null show the error message, and nothing is saved.
                        if (ballisticCoefficient != null && ballisticCoefficient.doubleValue() > -1) {
                            ballisticCoefficientCalculationInputRepository.save(ballisticCoefficientCalculationInputProxy.getBallisticCoefficientCalculationInput());

                            publishState(state -> state.setCalculatedResult(new ConfigExpertModeResult(ballisticCoefficient, configuration.getCalculationModel())));
                        } else {
                            publishState(state -> state.showErrorMessage(resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_BC_ERROR_MESSAGE)));
                        }
                    })
                    .doOnError(throwable -> publishState(state -> state.showErrorMessage(resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_BC_ERROR_MESSAGE))))
                    .ignoreElement();
        });
    }

    private ConfigExpertModeViewItem convertToViewItem(ConfigExpertModeState state) {
        // Binds each text field of the view item to one field of the calculation input: a callback
        // parses its string into that field and re-emits the input, which updates the state and so
        // produces a new view item.
        return ConfigExpertModeViewItem.from(
                state,
                s -> publishCalculationInputState(proxy -> proxy.getVelocityPointOne().setStringValue(s)),
                s -> publishCalculationInputState(proxy -> proxy.getVelocityPointTwo().setStringValue(s)),
                s -> publishCalculationInputState(proxy -> proxy.getRelativeElevationOffset().setStringValue(s)),
                s -> publishCalculationInputState(proxy -> proxy.getDistanceVelocity().setStringValue(s)),
                s -> publishCalculationInputState(proxy -> proxy.getDistanceElevation().setStringValue(s)),
                s -> publishCalculationInputState(proxy -> proxy.getAirPressure().setStringValue(s)),
                s -> publishCalculationInputState(proxy -> proxy.getTemperature().setStringValue(s)),
                s -> publishCalculationInputState(proxy -> proxy.getReferenceBallisticCoefficient().setStringValue(s)),
                resourceProvider
        );
    }

    private void publishState(SafeFunction<ConfigExpertModeState, ConfigExpertModeState> function) {
        // Shortcut that applies the read, transform and emit step to the screen state subject.
        publishState(stateStream, function);
    }

    private void publishInitialConfigurationState(SafeCallable<ConfigurationProxy<BaseConfiguration>> callable) {
        // Ignores the previous value and replaces it with the callable's result wrapped in an
        // Optional; the callable runs here, so its exceptions propagate to the caller.
        publishState(configurationStateStream, ignored -> Optional.from(callable.call()));
    }

    private void publishInitialCalculationInputState(SafeCallable<BallisticCoefficientCalculationInputProxy> callable) {
        publishState(calculationInputStateStream, ignored -> Optional.from(callable.call()));
    }

    private void publishCalculationInputState(SafeConsumer<BallisticCoefficientCalculationInputProxy> consumer) {
        // Changes the current proxy in place and re-emits the same Optional, so subscribers see
        // the change even though the reference did not change; when empty, the consumer is skipped
        // but the empty value is still emitted.
        publishState(calculationInputStateStream, currentCalculationInput -> {
            if (currentCalculationInput.hasValue()) {
                consumer.accept(currentCalculationInput.get());
            }

            return currentCalculationInput;
        });
    }

    private <T> void publishState(BehaviorSubject<T> stateStream, SafeFunction<T, T> function) {
        // Computes the new value from getValue and emits it; if the function throws, nothing is
        // emitted and the subject keeps its old value.
        stateStream.onNext(function.apply(stateStream.getValue()));
    }

    private <RequestType> void addLifecycleUseCase(SafeFunction<Observable<RequestType>, Completable> useCase,
                                                   Observable<RequestType> triggerStream,
                                                   String useCaseName) {

        // Builds the use case's completable from its trigger stream, subscribes it with the
        // lifecycle and logs completion or error under the given name.
        addLifecycleSubscription(useCase.apply(triggerStream)
                .subscribe(
                        () -> at.solvonex.mobile.csslib.log.java.Log.i(this, "Finished: " + useCaseName),
                        throwable -> at.solvonex.mobile.csslib.log.java.Log.e(this, "Error: " + useCaseName, throwable)
                )
        );
    }
}
