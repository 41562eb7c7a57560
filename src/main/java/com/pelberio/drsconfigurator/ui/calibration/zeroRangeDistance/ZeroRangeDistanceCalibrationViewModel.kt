/*
 * Turns the app state stream into view items for the zero range distance screen and sends user
 * actions out as calibration events. It never changes state directly. Each change goes through the
 * event dispatcher, and the resulting new app state comes back as a fresh view item. Screen
 * tracking is registered as a view model component and fires when the view model is created.
 */
package com.pelberio.drsconfigurator.ui.calibration.zeroRangeDistance

import at.solvonex.mobile.csslib.mvvm.viewmodel.BaseViewModel

import com.pelberio.drsconfigurator.application.calibration.CalibrationEvents
import com.pelberio.drsconfigurator.application.calibration.editingCalibration
import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import com.pelberio.drsconfigurator.application.cleanState.dispatching.EventDispatcher
import com.pelberio.drsconfigurator.application.root.AppState
import com.pelberio.drsconfigurator.application.root.selectLocalized
import com.pelberio.shared.business.analytics.dataobjects.BaseScreenName
import com.pelberio.shared.domain.models.configuration.BallisticCalibrationSection
import com.pelberio.shared.ui.analytics.AnalyticsViewModelComponent
import com.pelberio.shared.ui.resource.ResourceProvider

import io.reactivex.Observable

import java.math.BigDecimal

class ZeroRangeDistanceCalibrationViewModel(
    appState: Observable<AppState>,
    private val eventDispatcher: EventDispatcher<Event>,
    private val resourceProvider: ResourceProvider
) : BaseViewModel() {

    /**
     * selectLocalized pairs the edited calibration with the current measurement system, and a new
     * view item is built for every state that passes the filter.
     */
    val viewItem = appState
        .selectLocalized { it.editingCalibration }
        .filter { it.payload.hasValue() }
        .map { localizedCalibrationState ->
            ZeroRangeDistanceCalibrationViewItem.create(
                zeroRangeDistance = localizedCalibrationState.payload.get().zeroRangeDistance,
                measurementSystem = localizedCalibrationState.measurementSystem,
                resourceProvider = resourceProvider
            )
        }

    val analyticsComponent = addViewModelComponent(AnalyticsViewModelComponent<BaseScreenName>())

    override fun onCreate() {
        super.onCreate()
        analyticsComponent.trackScreenByName(BaseScreenName.ZERO_RANGE)
    }

    /**
     * No validity check is made here; the confirm symbol is only enabled when the view item marks
     * the distance valid.
     */
    fun onConfirmed() {
        eventDispatcher.dispatch(
            CalibrationEvents.CalibrationSection.ConfirmationRequested(BallisticCalibrationSection.ZERO_RANGE_DISTANCE)
        )
    }

    /**
     * A null value is passed on unchanged inside the event.
     */
    fun onZeroRangeDistanceChanged(value: BigDecimal?) {
        eventDispatcher.dispatch(CalibrationEvents.ZeroRangeDistanceChanged(value))
    }
}
