/*
 * Turns the calibration being edited in the app state into view items, and turns user edits and
 * confirmation into dispatched events. The view model stores no sight height of its own. Input
 * changes go out as SightHeightChanged events, and anything shown comes back only when viewItem
 * re-derives from appState. The screen is recorded for analytics once, in onCreate.
 */
package com.pelberio.drsconfigurator.ui.calibration.sightHeight

import at.solvonex.mobile.csslib.mvvm.viewmodel.BaseViewModel

import com.pelberio.drsconfigurator.R
import com.pelberio.drsconfigurator.application.calibration.CalibrationEvents
import com.pelberio.drsconfigurator.application.calibration.editingCalibration
import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import com.pelberio.drsconfigurator.application.cleanState.dispatching.EventDispatcher
import com.pelberio.drsconfigurator.application.root.AppState
import com.pelberio.drsconfigurator.application.root.selectLocalized
import com.pelberio.shared.business.analytics.dataobjects.BaseScreenName
import com.pelberio.shared.domain.models.configuration.BallisticCalibrationSection
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem
import com.pelberio.shared.domain.models.values.SightHeight
import com.pelberio.shared.ui.analytics.AnalyticsViewModelComponent
import com.pelberio.shared.ui.extensions.asResourceString
import com.pelberio.shared.ui.resource.ResourceProvider
import com.pelberio.shared.ui.viewComponents.input.DecimalInputViewItem
import com.pelberio.shared.ui.viewComponents.input.toDecimalInputViewItem

import io.reactivex.Observable

import java.math.BigDecimal

class SightHeightCalibrationViewModel(
    appState: Observable<AppState>,
    private val eventDispatcher: EventDispatcher<Event>,
    private val resourceProvider: ResourceProvider
) : BaseViewModel() {

    /**
     * Emissions whose payload has no value are dropped, so the payload.get() in map never runs on
     * an empty payload.
     */
    val viewItem = appState.selectLocalized { it.editingCalibration }
        .filter { it.payload.hasValue() }
        .map {
            // Validity and input content are rebuilt from scratch on each emission, paired with
            // the measurement system from the same state.
            SightHeightCalibrationViewItem.create(it.payload.get().sightHeight, it.measurementSystem, resourceProvider)
        }

    /**
     * Public because the fragment's analytics component reads it through a lambda.
     */
    val analyticsComponent = addViewModelComponent(AnalyticsViewModelComponent<BaseScreenName>())

    override fun onCreate() {
        super.onCreate()
        analyticsComponent.trackScreenByName(BaseScreenName.SIGHT_HEIGHT)
    }

    /**
     * Sends only the section identifier, not a value. The value itself has already gone out
     * through onSightHeightChanged.
     */
    fun onConfirmed() {
        eventDispatcher.dispatch(CalibrationEvents.CalibrationSection.ConfirmationRequested(BallisticCalibrationSection.SIGHT_HEIGHT))
    }

    /**
     * Every change is dispatched without validation. Validity only gates the confirm action,
     * through the view item.
     */
    fun onSightHeightChanged(value: BigDecimal) {
        eventDispatcher.dispatch(CalibrationEvents.SightHeightChanged(value))
    }

}

/**
 * Used by the view item's create; it adds the localized sight height title to the generic decimal
 * input conversion.
 */
fun SightHeight.toInputViewItem(
    measurementSystem: MeasurementSystem,
    resourceProvider: ResourceProvider
): DecimalInputViewItem {
    return toDecimalInputViewItem(
        title = R.string.PRODUCT_CONFIGURATION_TITLE_SIGHT_HEIGHT.asResourceString(resourceProvider),
        measurementSystem = measurementSystem,
        resourceProvider = resourceProvider
    )
}
