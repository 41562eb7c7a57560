/*
 * Plugs the calibration feature into the app's state framework as a FeatureModule over AppState.
 * It takes its dependencies once and gives each use case only the ones it needs. Show and dismiss
 * handlers get the navigation dispatcher. Handlers that load, save or calculate get the AppState
 * stream provider plus a repository, or the calculator and scheduler. The framework reads
 * eventHandlers to handle events and reducer to turn events into a new AppState.
 */
package com.pelberio.drsconfigurator.application.calibration

import com.pelberio.ballisticcore.BallisticCalculator
import com.pelberio.drsconfigurator.application.calibration.useCases.CalculateBallisticCoefficient
import com.pelberio.drsconfigurator.application.calibration.useCases.DismissBallisticCoefficientCalculation
import com.pelberio.drsconfigurator.application.calibration.useCases.DismissCalibration
import com.pelberio.drsconfigurator.application.calibration.useCases.DismissCalibrationSection
import com.pelberio.drsconfigurator.application.calibration.useCases.LoadBallisticCoefficientCalculationInput
import com.pelberio.drsconfigurator.application.calibration.useCases.LoadSelectedAmmunition
import com.pelberio.drsconfigurator.application.calibration.useCases.SaveBallisticCoefficientCalculationInput
import com.pelberio.drsconfigurator.application.calibration.useCases.ShowAmmunitionSelection
import com.pelberio.drsconfigurator.application.calibration.useCases.ShowBallisticCoefficientCalculation
import com.pelberio.drsconfigurator.application.calibration.useCases.ShowCalibrationSection
import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import com.pelberio.drsconfigurator.application.contract.repositories.BallisticCoefficientCalculationInputRepository
import com.pelberio.drsconfigurator.application.contract.repositories.DeviceRepository
import com.pelberio.drsconfigurator.application.root.AppState
import com.pelberio.shared.application.calculation.CalculateBallisticCoefficientImpl
import com.pelberio.drsconfigurator.application.cleanState.dispatching.NavigationActionDispatcher
import com.pelberio.drsconfigurator.application.cleanState.feature.FeatureModule
import com.pelberio.drsconfigurator.application.cleanState.reducer.Reducer
import com.pelberio.drsconfigurator.application.cleanState.useCase.EventHandlerUseCase
import com.pelberio.shared.repositories.interfaces.AmmunitionRepository
import com.pelberio.shared.scheduling.SchedulerProvider
import io.reactivex.Observable

/**
 * The constructor parameters are the module's only state, and all are read-only vals set at
 * construction.
 */
class CalibrationModule(
    private val stateProvider: () -> Observable<AppState>,
    private val navigationActionDispatcher: NavigationActionDispatcher,
    private val ammunitionRepository: AmmunitionRepository,
    private val ballisticCalculator: BallisticCalculator,
    private val schedulerProvider: SchedulerProvider,
    private val deviceRepository: DeviceRepository,
    private val ballisticCoefficientCalculationInputRepository: BallisticCoefficientCalculationInputRepository
) :
    FeatureModule<AppState> {

    /**
     * Each read of this getter builds a new list of ten new use-case instances. Handlers from
     * different reads share only the injected dependencies.
     */
    override val eventHandlers: Iterable<EventHandlerUseCase> get() {
        return listOf(
            DismissCalibration(navigationActionDispatcher),
            ShowCalibrationSection(navigationActionDispatcher),
            DismissCalibrationSection(navigationActionDispatcher),
            LoadSelectedAmmunition(stateProvider, ammunitionRepository),
            ShowAmmunitionSelection(navigationActionDispatcher),
            ShowBallisticCoefficientCalculation(navigationActionDispatcher),
            DismissBallisticCoefficientCalculation(navigationActionDispatcher),
            CalculateBallisticCoefficient(
                stateProvider,
                CalculateBallisticCoefficientImpl(ballisticCalculator),
                schedulerProvider
            ),
            LoadBallisticCoefficientCalculationInput(stateProvider, ballisticCoefficientCalculationInputRepository),
            SaveBallisticCoefficientCalculationInput(stateProvider, ballisticCoefficientCalculationInputRepository)
        )
    }

    /**
     * Like eventHandlers, this getter returns a new CalibrationReducer on every access.
     */
    override val reducer: Reducer<AppState, Event> get() {
        return CalibrationReducer()
    }
}
