/*
 * Turns the calibration being edited in the app state into the navigation list and routes clicks
 * to calibration events. viewItem selects editingCalibration together with the measurement system,
 * drops emissions without a value, and builds the list through the create extension. Clicks on the
 * save button dispatch ConfirmCalibrationRequested. Other items are mapped through
 * toCalibrationSection and dispatch NavigationRequested for that section.
 */
package com.pelberio.drsconfigurator.ui.calibration.overview.navigation

import at.solvonex.mobile.csslib.mvvm.viewmodel.BaseViewModel
import com.pelberio.drsconfigurator.application.calibration.CalibrationEvents
import com.pelberio.drsconfigurator.application.calibration.editingCalibration
import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import com.pelberio.drsconfigurator.application.cleanState.dispatching.EventDispatcher
import com.pelberio.drsconfigurator.application.root.AppState
import com.pelberio.drsconfigurator.application.root.selectLocalized
import com.pelberio.drsconfigurator.application.cleanState.dispatching.NavigationAction
import com.pelberio.shared.domain.models.configuration.BallisticCalibrationSection
import com.pelberio.shared.domain.models.configuration.BallisticCalibrationState
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem
import com.pelberio.shared.ui.configuration.navigation.ConfigurationNavigationType
import com.pelberio.shared.ui.configuration.navigation.ConfigurationNavigationViewItem
import com.pelberio.shared.ui.configuration.navigation.NavigationViewItem
import com.pelberio.shared.ui.resource.ResourceProvider
import io.reactivex.Observable

class CalibrationNavigationViewModel(
    appState: Observable<AppState>,
    private val eventDispatcher: EventDispatcher<Event>,
    val navigationActionStream: Observable<NavigationAction>,
    private val resourceProvider: ResourceProvider
) : BaseViewModel() {

    /**
     * Because of the filter, nothing is emitted until a calibration is being edited. While the
     * payload is empty, the screen keeps its last content.
     */
    val viewItem: Observable<ConfigurationNavigationViewItem> = appState
        .selectLocalized { it.editingCalibration }
        .filter { it.payload.hasValue() }
        .map { ConfigurationNavigationViewItem.create(it.payload.getOrNull(), it.measurementSystem, resourceProvider) }

    fun onNavigationViewItemClicked(viewItem: NavigationViewItem) {
        if (viewItem.type == ConfigurationNavigationType.SaveButton) {
            eventDispatcher.dispatch(CalibrationEvents.ConfirmCalibrationRequested)
        } else {
            // Types without a section mapping give null, and the click is ignored.
            viewItem.type.toCalibrationSection()?.let {
                eventDispatcher.dispatch(CalibrationEvents.CalibrationSection.NavigationRequested(it))
            }
        }
    }
}

/**
 * Builds four section entries and the save button, and listOfNotNull drops any factory that
 * returns null. The warning shows when there is no calibration or it fails isValid for the current
 * measurement system. For example, a null calibration gives isWarningShown = true.
 */
fun ConfigurationNavigationViewItem.Companion.create(
    calibration: BallisticCalibrationState?,
    measurementSystem: MeasurementSystem,
    resourceProvider: ResourceProvider
): ConfigurationNavigationViewItem {
    return ConfigurationNavigationViewItem(
        navigationItems = listOfNotNull(
            NavigationViewItem.forSightHeight(calibration, measurementSystem, resourceProvider),
            NavigationViewItem.forAmmunition(calibration, measurementSystem, resourceProvider),
            NavigationViewItem.forExternalConditions(true, calibration, measurementSystem, resourceProvider),
            NavigationViewItem.forZeroRangeDistance(false, calibration, measurementSystem, resourceProvider),
            NavigationViewItem.forSaveButton(calibration, measurementSystem, resourceProvider)
        ),
        isWarningShown = calibration == null || !calibration.isValid(measurementSystem)
    )
}

/**
 * Maps the four section navigation types to their calibration sections. Any other type, such as
 * SaveButton, gives null.
 */
fun ConfigurationNavigationType.toCalibrationSection(): BallisticCalibrationSection? {
    return when (this) {
        is ConfigurationNavigationType.SightHeight -> BallisticCalibrationSection.SIGHT_HEIGHT
        is ConfigurationNavigationType.Ammunition -> BallisticCalibrationSection.AMMUNITION
        is ConfigurationNavigationType.ExternalConditions -> BallisticCalibrationSection.EXTERNAL_CONDITIONS
        is ConfigurationNavigationType.ZeroRange -> BallisticCalibrationSection.ZERO_RANGE_DISTANCE
        else -> null
    }
}
