/*
 * Turns the version-1 device settings held in app state into a screen model, and turns user edits
 * back into events. The view item stream picks the localized version-1 settings out of each app
 * state emission, drops those that filterNotEmptyLocalized rejects, and builds a fresh view item
 * with the current measurement system. Each change handler wraps its value in a
 * DeviceSettingsEvents.V1 event and passes it to the dispatcher. The view model never writes state
 * itself, so an edit reaches the screen only when a new app state emission comes through.
 */
package com.pelberio.drsconfigurator.ui.home.synchronisation.settings.v1

import at.solvonex.mobile.csslib.mvvm.viewmodel.BaseViewModel
import com.pelberio.drsconfigurator.R
import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import com.pelberio.drsconfigurator.application.cleanState.dispatching.EventDispatcher
import com.pelberio.drsconfigurator.application.deviceSettings.DeviceSettingsEvents
import com.pelberio.drsconfigurator.application.deviceSettings.deviceSettingsV1
import com.pelberio.drsconfigurator.application.extensions.filterNotEmptyLocalized
import com.pelberio.drsconfigurator.application.root.AppState
import com.pelberio.drsconfigurator.application.root.selectLocalized
import com.pelberio.drsconfigurator.domain.configuration.settings.DeviceSettings
import com.pelberio.drsconfigurator.domain.configuration.settings.v1.KnockDownPower
import com.pelberio.drsconfigurator.domain.configuration.settings.v1.PointWidth
import com.pelberio.drsconfigurator.domain.configuration.settings.v1.StrokeWidth
import com.pelberio.drsconfigurator.domain.configuration.settings.v1.WindForce
import com.pelberio.drsconfigurator.ui.extensions.KnockDownPower as KnockDownPowerExtensions
import com.pelberio.drsconfigurator.ui.extensions.PointWidth as PointWidthExtensions
import com.pelberio.drsconfigurator.ui.extensions.StrokeWidth as StrokeWidthExtensions
import com.pelberio.drsconfigurator.ui.extensions.WindForce as WindForceExtensions
import com.pelberio.drsconfigurator.ui.spinner.TextSpinnerViewItem
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem
import com.pelberio.shared.ui.extensions.asResourceString
import com.pelberio.shared.ui.resource.ResourceProvider
import com.pelberio.shared.ui.viewComponents.checkbox.TextCheckboxViewItem
import com.pelberio.shared.ui.viewComponents.input.DecimalInputViewItem
import com.pelberio.shared.ui.viewComponents.input.toDecimalInputViewItem
import io.reactivex.Observable
import java.math.BigDecimal

/**
 * The view model keeps no mutable state of its own; resourceProvider is not a property and is only
 * captured by the viewItem mapping.
 */
class DeviceSettingsV1ViewModel(
    appState: Observable<AppState>,
    private val eventDispatcher: EventDispatcher<Event>,
    resourceProvider: ResourceProvider
) : BaseViewModel() {

    /**
     * A data class with one widget model per setting, so two items built from equal settings
     * compare equal.
     */
    data class DeviceSettingsV1ViewItem(
        val knockDownPower: TextCheckboxViewItem<KnockDownPower>,
        val windForce: TextSpinnerViewItem<WindForce>,
        val displayDuration: DecimalInputViewItem,
        val pointWidth: TextSpinnerViewItem<PointWidth>,
        val strokeWidth: TextSpinnerViewItem<StrokeWidth>
    ) {
        companion object {
            /**
             * Builds each widget from the matching settings field, using a string resource as its
             * title. Wind force is the only field that receives the measurement system, so it is
             * the only widget here whose display can depend on it; display duration uses a plain
             * extension and needs no scope.
             */
            fun create(
                settings: DeviceSettings.DeviceSettingsV1,
                measurementSystem: MeasurementSystem,
                resourceProvider: ResourceProvider
            ): DeviceSettingsV1ViewItem =
                DeviceSettingsV1ViewItem(
                    knockDownPower = with(KnockDownPowerExtensions) {
                        // The extension objects are imported under aliases because their names
                        // clash with the domain types. with(...) brings the alias into scope so
                        // its member extension function can be called on the domain value.
                        settings.knockDownPower.toTextCheckboxViewItem(
                            R.string.HOME_SETTINGS_KNOCKDOWNPOWER,
                            resourceProvider
                        )
                    },
                    windForce = with(WindForceExtensions) {
                        settings.windForce.toTextSpinnerViewItem(
                            R.string.HOME_SETTINGS_WINDFORCE,
                            measurementSystem,
                            resourceProvider
                        )
                    },
                    displayDuration = settings.displayDuration.toDecimalInputViewItem(
                        R.string.HOME_SETTINGS_DISPLAYDURATION.asResourceString(
                            resourceProvider
                        ),
                        resourceProvider
                    ),
                    pointWidth = with(PointWidthExtensions) {
                        settings.pointWidth.toTextSpinnerViewItem(
                            R.string.HOME_SETTINGS_POINTWIDTH,
                            resourceProvider
                        )
                    },
                    strokeWidth = with(StrokeWidthExtensions) {
                        settings.strokeWidth.toTextSpinnerViewItem(
                            R.string.STROKE_WIDTH_TITLE_TEXT,
                            resourceProvider
                        )
                    }
                )
        }
    }

    /**
     * The localized wrapper supplies both payload and measurementSystem. Any emission that passes
     * the filter rebuilds the whole item, even when only one of them changed.
     */
    val viewItem: Observable<DeviceSettingsV1ViewItem> = appState
        .selectLocalized { it.deviceSettingsV1 }
        .filterNotEmptyLocalized()
        .map {
            DeviceSettingsV1ViewItem.create(
                it.payload,
                it.measurementSystem,
                resourceProvider
            )
        }

    /**
     * Returns whatever dispatch returns. The event carries the chosen value unchanged.
     */
    fun onKnockDownPowerChanged(value: KnockDownPower) = DeviceSettingsEvents.V1.KnockDownPowerChanged(value)
        .let(eventDispatcher::dispatch)

    fun onWindForceChanged(value: WindForce) = DeviceSettingsEvents.V1.WindForceChanged(value)
        .let(eventDispatcher::dispatch)

    /**
     * The duration is nullable, so a cleared input is forwarded as null rather than filtered out
     * here.
     */
    fun onDisplayDurationChanged(value: BigDecimal?) = DeviceSettingsEvents.V1.DisplayDurationChanged(value)
        .let(eventDispatcher::dispatch)

    fun onPointWidthChanged(value: PointWidth) = DeviceSettingsEvents.V1.PointWidthChanged(value)
        .let(eventDispatcher::dispatch)

    fun onStrokeWidthChanged(value: StrokeWidth) = DeviceSettingsEvents.V1.StrokeWidthChanged(value)
        .let(eventDispatcher::dispatch)
}
