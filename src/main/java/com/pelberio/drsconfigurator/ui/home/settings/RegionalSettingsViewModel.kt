/*
 * Shows the regional settings choice between metric and imperial units and sends the user's
 * actions on as events. Data comes in from the app-state stream: the measurement system being
 * edited is picked out, empty values are dropped, and each remaining value becomes a view item
 * with two localized toggle labels and the selected side. User actions change no local state; they
 * dispatch SettingsEvents, and any new editing value comes back through appState.
 */
package com.pelberio.drsconfigurator.ui.home.settings

import at.solvonex.mobile.csslib.mvvm.viewmodel.BaseViewModel
import com.pelberio.drsconfigurator.R
import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import com.pelberio.drsconfigurator.application.cleanState.dispatching.EventDispatcher
import com.pelberio.drsconfigurator.application.root.AppState
import com.pelberio.drsconfigurator.application.settings.SettingsEvents
import com.pelberio.drsconfigurator.business.google.analytics.dataobjects.ScreenName
import com.pelberio.drsconfigurator.application.cleanState.dispatching.NavigationAction
import com.pelberio.drsconfigurator.application.cleanState.state.select
import com.pelberio.shared.business.analytics.dataobjects.BaseScreenName
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem
import com.pelberio.shared.ui.analytics.AnalyticsViewModelComponent
import com.pelberio.shared.ui.extensions.asResourceString
import com.pelberio.shared.ui.resource.ResourceProvider
import com.pelberio.shared.ui.viewComponents.toggle.ToggleButtonType
import com.pelberio.shared.ui.viewComponents.toggle.ToggleButtonViewItem
import io.reactivex.Observable

class RegionalSettingsViewModel(
    appState: Observable<AppState>,
    private val eventDispatcher: EventDispatcher<Event>,
    val navigationActionStream: Observable<NavigationAction>,
    private val resourceProvider: ResourceProvider
) : BaseViewModel() {

    /**
     * Filtering before the map means get() is only reached for a present value; while nothing is
     * being edited, no view item is emitted at all.
     */
    val viewItem: Observable<RegionalSettingsViewItem> = appState
        .select { it.editingMeasurementSystem }
        .filter { it.hasValue() }
        .map { RegionalSettingsViewItem.create(it.get(), resourceProvider) }
    val analyticsComponent: AnalyticsViewModelComponent<BaseScreenName> =
        addViewModelComponent(AnalyticsViewModelComponent<BaseScreenName>())

    override fun onViewCreated() {
        super.onViewCreated()
        // Dispatched once each time the view is created; viewItem stays silent until
        // editingMeasurementSystem holds a value.
        eventDispatcher.dispatch(SettingsEvents.ShowRequested)
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, not only on creation, so coming back to the screen counts as
        // another screen view.
        analyticsComponent.trackScreenByName(ScreenName.SETTINGS)
    }

    fun onMeasurementSystemChanged(value: MeasurementSystem) {
        // Only dispatches; the toggle shows the new value once it arrives back through appState
        // and viewItem.
        eventDispatcher.dispatch(SettingsEvents.ChangeEditingMeasurementSystemRequested(value))
    }

    fun onConfirmed() {
        // Confirm and discard carry no payload; what happens to the editing value depends on
        // whoever handles these events.
        eventDispatcher.dispatch(SettingsEvents.ConfirmRequested)
    }

    fun onDiscarded() {
        eventDispatcher.dispatch(SettingsEvents.DiscardRequested)
    }

    data class RegionalSettingsViewItem(
        val measurementSystemToggleButton: ToggleButtonViewItem
    ) {
        companion object {
            /**
             * The selected side must match the label order, with metric first and imperial second.
             * Example: IMPERIAL gives SECOND, which highlights the imperial label. The when is
             * used as a value without an else, so it has to cover every MeasurementSystem value.
             */
            fun create(measurementSystem: MeasurementSystem, resourceProvider: ResourceProvider): RegionalSettingsViewItem {
                return RegionalSettingsViewItem(
                    ToggleButtonViewItem(
                        R.string.REGIONAL_SETTINGS_SYSTEM_OF_UNITS_METRIC.asResourceString(resourceProvider),
                        R.string.REGIONAL_SETTINGS_SYSTEM_OF_UNITS_IMPERIAL.asResourceString(resourceProvider),
                        when (measurementSystem) {
                            MeasurementSystem.METRIC -> ToggleButtonType.FIRST
                            MeasurementSystem.IMPERIAL -> ToggleButtonType.SECOND
                        }
                    )
                )
            }
        }
    }
}
