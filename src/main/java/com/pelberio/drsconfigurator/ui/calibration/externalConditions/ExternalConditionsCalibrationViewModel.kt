/*
 * Connects the external-conditions screen to app state. It reads the calibration being edited from
 * `appState` and turns it into view items. User actions are dispatched as events and do not change
 * state directly, so the edited values reach the screen again only through the next `appState`
 * emission. Analytics records the screen on `onCreate`.
 */
package com.pelberio.drsconfigurator.ui.calibration.externalConditions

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

class ExternalConditionsCalibrationViewModel(
    appState: Observable<AppState>,
    private val eventDispatcher: EventDispatcher<Event>,
    private val resourceProvider: ResourceProvider
) : BaseViewModel() {

    val viewItem: Observable<ExternalConditionsCalibrationViewItem> =
        appState.selectLocalized { it.editingCalibration }
            .filter { it.payload.hasValue() }
            .map {
                ExternalConditionsCalibrationViewItem.create(
                    it.payload.get().externalConditions,
                    it.measurementSystem,
                    resourceProvider
                )
            }

    //region Analytics
    val analyticsComponent = addViewModelComponent(AnalyticsViewModelComponent<BaseScreenName>())
    override fun onCreate() {
        super.onCreate()
        analyticsComponent.trackScreenByName(BaseScreenName.CONDITIONS)
    }
    //endregion Analytics

    fun onConfirmed() {
        // Confirmation is tagged with the section, so the handler can tell which calibration
        // section the user accepted.
        eventDispatcher.dispatch(CalibrationEvents.CalibrationSection.ConfirmationRequested(BallisticCalibrationSection.EXTERNAL_CONDITIONS))
    }

    fun onSeaLevelChanged(value: BigDecimal?) {
        // The value is nullable and is forwarded unchanged, so the event handler receives a null
        // as a null and is the one that must handle it.
        eventDispatcher.dispatch(CalibrationEvents.SeaLevelChanged(value))
    }

    /**
     * The misspelled name matches the fragment's call and has to stay in step with it.
     */
    fun onTempeartureChanged(value: BigDecimal?) {
        eventDispatcher.dispatch(CalibrationEvents.TemperatureChanged(value))
    }
}
