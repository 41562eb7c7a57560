/*
 * Connects the ammunition calibration screen to the shared app state and the event dispatcher.
 * viewItem re-derives the screen state from the localized editing calibration on each app state
 * emission. User actions never change state here; they only dispatch calibration events, so the
 * screen updates only once a new AppState flows back through viewItem. navigationActionStream is
 * passed through unchanged.
 */
package com.pelberio.drsconfigurator.ui.calibration.ammunition

import at.solvonex.mobile.csslib.mvvm.viewmodel.BaseViewModel
import com.pelberio.drsconfigurator.application.calibration.CalibrationEvents
import com.pelberio.drsconfigurator.application.calibration.editingCalibration
import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import com.pelberio.drsconfigurator.application.cleanState.dispatching.EventDispatcher
import com.pelberio.drsconfigurator.application.root.AppState
import com.pelberio.drsconfigurator.application.root.selectLocalized
import com.pelberio.drsconfigurator.application.cleanState.dispatching.NavigationAction
import com.pelberio.shared.business.analytics.dataobjects.BaseScreenName
import com.pelberio.shared.domain.models.configuration.BallisticCalibrationSection
import com.pelberio.shared.domain.models.configuration.ammunition.AmmunitionType
import com.pelberio.shared.ui.analytics.AnalyticsViewModelComponent
import com.pelberio.shared.ui.resource.ResourceProvider
import io.reactivex.Observable

class AmmunitionCalibrationViewModel(
    appState: Observable<AppState>,
    val navigationActionStream: Observable<NavigationAction>,
    private val eventDispatcher: EventDispatcher<Event>,
    private val resourceProvider: ResourceProvider
) : BaseViewModel() {

    /**
     * Emissions whose payload holds no calibration are dropped first, so payload.get() in the map
     * below is only reached when a value is present.
     */
    val viewItem = appState.selectLocalized { it.editingCalibration }
        .filter { it.payload.hasValue() }
        .map { localizedProduct ->
            AmmunitionCalibrationViewItem.create(
                ballisticCalibrationState = localizedProduct.payload.get(),
                measurementSystem = localizedProduct.measurementSystem,
                resourceProvider = resourceProvider
            )
        }

    /**
     * Registering through addViewModelComponent ties the analytics component to this view model,
     * and onCreate relies on that to track the screen.
     */
    val analyticsComponent = addViewModelComponent(AnalyticsViewModelComponent<BaseScreenName>())

    override fun onCreate() {
        // The base onCreate runs before the screen is tracked.
        super.onCreate()

        analyticsComponent.trackScreenByName(BaseScreenName.AMMUNITION)
    }

    /**
     * Does not check isConfirmEnabled itself. It only dispatches a confirmation request naming the
     * AMMUNITION section.
     */
    fun onConfirmed() {
        eventDispatcher.dispatch(
            CalibrationEvents.CalibrationSection.ConfirmationRequested(section = BallisticCalibrationSection.AMMUNITION)
        )
    }

    /**
     * The toggle's checked side follows activeAmmunition in the app state, so it changes only
     * after this event is handled and a new state reaches viewItem.
     */
    fun onActiveAmmunitionSelected(value: AmmunitionType) {
        eventDispatcher.dispatch(CalibrationEvents.Ammunition.ActiveAmmunitionSelected(value))
    }
}
