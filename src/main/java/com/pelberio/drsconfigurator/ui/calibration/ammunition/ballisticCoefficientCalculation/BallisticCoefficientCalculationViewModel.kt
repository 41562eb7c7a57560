/*
 * Turns the app-wide state stream into display items for the ballistic coefficient calculation
 * screen, and turns each user input on that screen into a dispatched calibration event. Data flows
 * one way: the view calls a handler, the handler dispatches an event, and AppState changes reach
 * the screen again through viewItem. The view model keeps no input values of its own, so
 * everything the screen shows comes from AppState.
 */
package com.pelberio.drsconfigurator.ui.calibration.ammunition.ballisticCoefficientCalculation

import at.solvonex.mobile.csslib.mvvm.viewmodel.BaseViewModel
import com.pelberio.drsconfigurator.application.calibration.CalibrationEvents
import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import com.pelberio.drsconfigurator.application.cleanState.dispatching.EventDispatcher
import com.pelberio.drsconfigurator.application.root.AppState
import com.pelberio.drsconfigurator.application.root.selectLocalized
import com.pelberio.drsconfigurator.application.cleanState.dispatching.NavigationAction
import com.pelberio.shared.domain.models.configuration.ballisticCoefficient.MeasurementPointTwoType
import com.pelberio.shared.ui.resource.ResourceProvider
import io.reactivex.Observable
import java.math.BigDecimal

/**
 * navigationActionStream is exposed unchanged for the view to observe.
 */
class BallisticCoefficientCalculationViewModel(
    appState: Observable<AppState>,
    private val eventDispatcher: EventDispatcher<Event>,
    val navigationActionStream: Observable<NavigationAction>,
    private val resourceProvider: ResourceProvider
) : BaseViewModel() {
    /**
     * States without a payload are dropped, so the view receives nothing until a payload exists.
     * Each remaining state is rebuilt into a view item from its payload, its measurement system
     * and the resource provider.
     */
    val viewItem: Observable<BallisticCoefficientCalculationViewItem> =
        appState.selectLocalized { it.ballisticCoefficientCalculation }
            .filter { it.payload.hasValue() }
            .map { BallisticCoefficientCalculationViewItem.create(it.payload.get(), it.measurementSystem, resourceProvider) }

    fun onMeasurementPointTwoTypeChanged(value: MeasurementPointTwoType) {
        eventDispatcher.dispatch(CalibrationEvents.BallisticCoefficientCalculation.MeasurementPointTwoTypeChanged(value))
    }

    /**
     * A null value is dispatched as is, so a cleared field sends a null value rather than being
     * skipped; the other numeric handlers below behave the same way.
     */
    fun onVelocityPointOneChanged(value: BigDecimal?) {
        eventDispatcher.dispatch(CalibrationEvents.BallisticCoefficientCalculation.MuzzleVelocityPointOneChanged(value))
    }

    fun onVelocityPointTwoChanged(value: BigDecimal?) {
        eventDispatcher.dispatch(CalibrationEvents.BallisticCoefficientCalculation.MuzzleVelocityPointTwoChanged(value))
    }

    fun onRelativeElevationOffsetChanged(value: BigDecimal?) {
        eventDispatcher.dispatch(CalibrationEvents.BallisticCoefficientCalculation.RelativeElevationOffsetChanged(value))
    }

    fun onDistanceBetweenMeasuringPointsChanged(value: BigDecimal?) {
        eventDispatcher.dispatch(CalibrationEvents.BallisticCoefficientCalculation.DistanceBetweenMeasurementPointsChanged(value))
    }

    fun onAirPressureChanged(value: BigDecimal?) {
        eventDispatcher.dispatch(CalibrationEvents.BallisticCoefficientCalculation.AirPressureChanged(value))
    }

    fun onTemperatureChanged(value: BigDecimal?) {
        eventDispatcher.dispatch(CalibrationEvents.BallisticCoefficientCalculation.TemperatureChanged(value))
    }

    fun onReferenceBallisticCoefficientChanged(value: BigDecimal?) {
        eventDispatcher.dispatch(CalibrationEvents.BallisticCoefficientCalculation.ReferenceBallisticCoefficientChanged(value))
    }

    /**
     * Only dispatches a request and returns nothing, so the screen sees any outcome only through
     * the streams it observes.
     */
    fun onConfirmed() {
        eventDispatcher.dispatch(CalibrationEvents.BallisticCoefficientCalculation.StartCalculationRequested)
    }

    fun onDiscarded() {
        eventDispatcher.dispatch(CalibrationEvents.BallisticCoefficientCalculation.DiscardCalculationRequested)
    }

    fun onErrorDismissed() {
        eventDispatcher.dispatch(CalibrationEvents.BallisticCoefficientCalculation.CalculationErrorDismissed)
    }
}
