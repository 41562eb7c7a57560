/*
 * Turns the app state into the reticle preview's view item and reports when the preview view
 * exists. The app state stream is narrowed to the reticle calculation result joined with the
 * device settings. It is then filtered and mapped through ReticlePreviewViewItem.create, which
 * picks the version-specific reticle item from the settings type and derives the distance label
 * from a successful result. Creation and destruction of the view are announced through the event
 * dispatcher as a matching pair.
 */
package com.pelberio.drsconfigurator.ui.home.synchronisation.reticle

import at.solvonex.mobile.csslib.mvvm.viewmodel.BaseViewModel
import com.pelberio.drsconfigurator.R
import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import com.pelberio.drsconfigurator.application.cleanState.dispatching.EventDispatcher
import com.pelberio.drsconfigurator.application.device.deviceSettings
import com.pelberio.drsconfigurator.application.extensions.and
import com.pelberio.drsconfigurator.application.extensions.filterNotEmptyLocalized
import com.pelberio.drsconfigurator.application.reticlePreview.ReticlePreviewEvents
import com.pelberio.drsconfigurator.application.root.AppState
import com.pelberio.drsconfigurator.application.root.selectLocalized
import com.pelberio.drsconfigurator.domain.calculation.ReticlePreviewCalculationResult
import com.pelberio.drsconfigurator.domain.configuration.settings.DeviceSettings
import com.pelberio.drsconfigurator.ui.home.synchronisation.reticle.lineImage.ReticleLineImageProvider
import com.pelberio.drsconfigurator.ui.home.synchronisation.reticle.v1.ReticleViewV1ViewItem
import com.pelberio.drsconfigurator.ui.home.synchronisation.reticle.v2.ReticleViewV2ViewItem
import com.pelberio.drsconfigurator.application.cleanState.dispatching.NavigationAction
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem
import com.pelberio.shared.ui.extensions.asResourceString
import com.pelberio.shared.ui.resource.ResourceProvider
import com.pelberio.shared.ui.values.toDisplayText
import io.reactivex.Observable

/**
 * Provides the state of the reticle preview and reports its lifecycle as events.
 */
class ReticlePreviewViewModel(
    appState: Observable<AppState>,
    private val eventDispatcher: EventDispatcher<Event>,
    val navigationActionStream: Observable<NavigationAction>,
    reticleLineImageProvider: ReticleLineImageProvider,
    resourceProvider: ResourceProvider
) : BaseViewModel() {

    /**
     * Current view state that displays the reticle preview based on the current reticle version.
     */
    val viewItem: Observable<ReticlePreviewViewItem> = appState
        .selectLocalized {
            // The selector joins the calculation result and the device settings into one payload;
            // first holds the result and second the settings.
            val calculationResult = it.reticlePreviewState.calculationResult
            val deviceSettings = it.deviceSettings
            calculationResult.and(deviceSettings)
        }
        .filterNotEmptyLocalized()
        .map {
            // The arguments are crossed: payload.second goes in as deviceSettings and
            // payload.first as calculationResult. The measurement system comes with the localized
            // value.
            ReticlePreviewViewItem.create(it.payload.second, it.payload.first, reticleLineImageProvider, it.measurementSystem, resourceProvider)
        }

    override fun onViewCreated() {
        super.onViewCreated()
        // Dispatched after the base class handling and paired with the destroyed event below, so
        // listeners see the preview context open and close.
        eventDispatcher.dispatch(ReticlePreviewEvents.ReticlePreviewContextCreated)
    }

    override fun onViewDestroyed() {
        super.onViewDestroyed()
        eventDispatcher.dispatch(ReticlePreviewEvents.ReticlePreviewContextDestroyed)
    }

    /**
     * Holds the [ReticleViewItem] for the current reticle version and the optional maximum correctable distance text.
     */
    data class ReticlePreviewViewItem(val reticle: ReticleViewItem, val maximumCorrectableDistanceText: String?) {
        companion object {
            /**
             * Builds the view item for one state snapshot. An error result still yields a reticle,
             * just without calculation items or distance text.
             */
            fun create(
                deviceSettings: DeviceSettings,
                calculationResult: ReticlePreviewCalculationResult,
                reticleLineImageProvider: ReticleLineImageProvider,
                measurementSystem: MeasurementSystem,
                resourceProvider: ResourceProvider
            ): ReticlePreviewViewItem {
                val success = when (calculationResult) {
                    is ReticlePreviewCalculationResult.Success -> calculationResult
                    is ReticlePreviewCalculationResult.Error -> null
                }
                // Text exists only for a Success with a non-null distance that toDisplayText can
                // format. The label string and the formatted distance are concatenated directly,
                // with no separator added here.
                val maximumCorrectableDistanceText = success?.maximumCorrectableDistance?.let {
                    it.toDisplayText(measurementSystem, resourceProvider)?.let { distance ->
                        R.string.MAXIMUM_CORRECTABLE_DISTANCE.asResourceString(resourceProvider) + distance
                    }
                }
                // An error or a missing list becomes an empty list, so the reticle view items
                // always receive a list.
                val calculationItems = success?.calculationItems.orEmpty()
                // The settings subtype alone decides the reticle version; both versions use the
                // same reticle image resource.
                val reticle = when (deviceSettings) {
                    is DeviceSettings.DeviceSettingsV1 -> ReticleViewItem.V1(
                        ReticleViewV1ViewItem(R.mipmap.reticle, calculationItems, deviceSettings, measurementSystem, resourceProvider, reticleLineImageProvider)
                    )
                    is DeviceSettings.DeviceSettingsV2 -> ReticleViewItem.V2(
                        ReticleViewV2ViewItem(R.mipmap.reticle, calculationItems, deviceSettings, measurementSystem, resourceProvider, reticleLineImageProvider)
                    )
                }
                return ReticlePreviewViewItem(reticle, maximumCorrectableDistanceText)
            }
        }
    }

    /**
     * Wraps the version-specific item so the fragment can branch on the subtype and render the
     * matching view.
     */
    sealed class ReticleViewItem {
        data class V1(val value: ReticleViewV1ViewItem) : ReticleViewItem()
        data class V2(val value: ReticleViewV2ViewItem) : ReticleViewItem()
    }
}
