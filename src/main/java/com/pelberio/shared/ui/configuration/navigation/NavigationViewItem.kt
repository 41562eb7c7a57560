/*
 * Builds the rows of a configuration navigation list from a ballistic calibration state, a rifle
 * scope, the chosen measurement system and a resource provider for localized text. Each companion
 * factory sets the row's navigation type and localized title, formats an optional value string and
 * derives validity from the matching part of the calibration. When the calibration is null, the
 * section rows are marked invalid and the save button is disabled.
 */
package com.pelberio.shared.ui.configuration.navigation

import com.pelberio.shared.domain.models.configuration.BallisticCalibrationState
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem
import com.pelberio.shared.domain.models.source.riflescope.RifleScope
import com.pelberio.shared.ui.R
import com.pelberio.shared.ui.resource.ResourceProvider
import com.pelberio.shared.ui.values.toDisplayText

/**
 * One list row. The defaults describe a valid, enabled row with a divider, so factories only
 * override what differs.
 */
data class NavigationViewItem(
    val type: ConfigurationNavigationType,
    val title: String,
    val value: String? = null,
    val isValueValid: Boolean = true,
    val isDividerShown: Boolean = true,
    val isEnabled: Boolean = true
) {
    companion object {

        /**
         * The navigation type carries the scope's externalId, which is null when no scope is
         * selected. Validity is not derived here and comes from the caller.
         */
        fun forRifleScope(
            rifleScope: RifleScope?,
            isValueValid: Boolean,
            resourceProvider: ResourceProvider
        ) = NavigationViewItem(
            type = ConfigurationNavigationType.RifleScope(rifleScope?.externalId),
            title = resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_TITLE_RIFLE_SCOPE),
            value = rifleScope?.name,
            isValueValid = isValueValid
        )

        /**
         * If the calibration or its sight height is missing, both the value and validity fall back
         * to null and false.
         */
        fun forSightHeight(
            calibration: BallisticCalibrationState?,
            measurementSystem: MeasurementSystem,
            resourceProvider: ResourceProvider
        ) = NavigationViewItem(
            type = ConfigurationNavigationType.SightHeight,
            title = resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_TITLE_SIGHT_HEIGHT),
            value = calibration?.sightHeight?.let { sightHeight ->
                sightHeight.toDisplayText(measurementSystem, resourceProvider)
            },
            isValueValid = calibration?.sightHeight?.isValid(measurementSystem) ?: false
        )

        /**
         * The ammunition info text and bullet weight are joined with " · " after dropping missing
         * parts. With only the info present the value is that text alone, without a separator, and
         * with neither it is an empty string rather than null. Validity checks the active
         * ammunition values against the calibration's calculation model and is false when either
         * is absent.
         */
        fun forAmmunition(
            calibration: BallisticCalibrationState?,
            measurementSystem: MeasurementSystem,
            resourceProvider: ResourceProvider
        ) = NavigationViewItem(
            type = ConfigurationNavigationType.Ammunition,
            title = resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_TITLE_AMMUNITION),
            value = listOf(
                calibration?.activeAmmunitionInfo?.let { ammunitionInfo ->
                    ammunitionInfo.toDisplayText(resourceProvider)
                },
                calibration?.activeAmmunitionValues?.bulletWeight?.let { bulletWeight ->
                    bulletWeight.toDisplayText(measurementSystem, resourceProvider)
                }
            ).filterNotNull().joinToString(" · "),
            isValueValid = calibration?.let { ballisticCalibrationState ->
                calibration.activeAmmunitionValues?.isValid(
                    calculationModel = ballisticCalibrationState.calculationModel,
                    measurementSystem = measurementSystem
                )
            } ?: false
        )

        /**
         * seaLevelAndTemperatureOnly affects only how the conditions are formatted, not whether
         * they count as valid.
         */
        fun forExternalConditions(
            seaLevelAndTemperatureOnly: Boolean,
            calibration: BallisticCalibrationState?,
            measurementSystem: MeasurementSystem,
            resourceProvider: ResourceProvider
        ) = NavigationViewItem(
            type = ConfigurationNavigationType.ExternalConditions,
            title = resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_TITLE_CONDITIONS),
            value = calibration?.externalConditions?.let { externalConditions ->
                externalConditions.toDisplayText(
                    seaLevelAndTemperatureOnly,
                    measurementSystem,
                    resourceProvider
                )
            },
            isValueValid = calibration?.externalConditions?.isValid(measurementSystem) ?: false
        )

        /**
         * Formatting also receives the calibration's zeroRangeDistanceCalculation and the
         * activation flag, but validity checks only the distance itself. This is the one factory
         * here that hides the divider.
         */
        fun forZeroRangeDistance(
            showCalculationActivation: Boolean,
            calibration: BallisticCalibrationState?,
            measurementSystem: MeasurementSystem,
            resourceProvider: ResourceProvider
        ) = NavigationViewItem(
            type = ConfigurationNavigationType.ZeroRange,
            title = resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_TITLE_DISTANCE),
            value = calibration?.zeroRangeDistance?.let { zeroRangeDistance ->
                zeroRangeDistance.toDisplayText(
                    showCalculationActivation,
                    calibration.zeroRangeDistanceCalculation,
                    measurementSystem,
                    resourceProvider
                )
            },
            isValueValid = calibration?.zeroRangeDistance?.isValid(measurementSystem) ?: false,
            isDividerShown = false
        )

        /**
         * The row has no value, and it is enabled only when the whole calibration validates for
         * the measurement system.
         */
        fun forSaveButton(
            calibration: BallisticCalibrationState?,
            measurementSystem: MeasurementSystem,
            resourceProvider: ResourceProvider
        ) = NavigationViewItem(
            type = ConfigurationNavigationType.SaveButton,
            title = resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_SAVE_BUTTON),
            isEnabled = calibration?.isValid(measurementSystem) ?: false
        )
    }
}
