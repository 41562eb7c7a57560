package com.pelberio.drsconfigurator.ui.calibration.overview.navigation

import com.pelberio.shared.domain.models.configuration.BallisticCalibrationSection
import com.pelberio.shared.domain.models.configuration.BallisticCalibrationState
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem
import com.pelberio.shared.ui.configuration.navigation.ConfigurationNavigationType
import com.pelberio.shared.ui.configuration.navigation.ConfigurationNavigationViewItem
import com.pelberio.shared.ui.configuration.navigation.NavigationViewItem
import com.pelberio.shared.ui.resource.ResourceProvider

fun ConfigurationNavigationViewItem.Companion.create(
    calibration: BallisticCalibrationState?,
    measurementSystem: MeasurementSystem,
    resourceProvider: ResourceProvider
): ConfigurationNavigationViewItem {
    return ConfigurationNavigationViewItem(
        views = listOfNotNull(
            NavigationViewItem.forSightHeight(calibration, measurementSystem, resourceProvider),
            NavigationViewItem.forAmmunition(calibration, measurementSystem, resourceProvider),
            NavigationViewItem.forExternalConditions(true, calibration, measurementSystem, resourceProvider),
            NavigationViewItem.forZeroRangeDistance(false, calibration, measurementSystem, resourceProvider),
            NavigationViewItem.forSaveButton(calibration, measurementSystem, resourceProvider)
        ),
        showNoticeItem = calibration == null || !calibration.isValid(measurementSystem)
    )
}

fun ConfigurationNavigationType.toCalibrationSection(): BallisticCalibrationSection? {
    return when (this) {
        is ConfigurationNavigationType.SightHeight -> BallisticCalibrationSection.SIGHT_HEIGHT
        is ConfigurationNavigationType.Ammunition -> BallisticCalibrationSection.AMMUNITION
        is ConfigurationNavigationType.ExternalConditions -> BallisticCalibrationSection.EXTERNAL_CONDITIONS
        is ConfigurationNavigationType.ZeroRange -> BallisticCalibrationSection.ZERO_RANGE_DISTANCE
        else -> null
    }
}
