/*
 * Turns the device's ballistic calibration into five labelled display rows for the calibration
 * summary. selectLocalized gives both the calibration payload and the current measurement system.
 * Emissions with no calibration are dropped, and each remaining one is mapped into a view item
 * using unit-aware display text. Every row's value goes through the same placeholder rule, so
 * missing or empty data shows the placeholder string instead of a blank.
 */
package com.pelberio.drsconfigurator.ui.home.synchronisation.calibration

import at.solvonex.mobile.csslib.mvvm.viewmodel.BaseViewModel
import com.pelberio.drsconfigurator.R
import com.pelberio.drsconfigurator.application.device.deviceCalibration
import com.pelberio.drsconfigurator.application.root.AppState
import com.pelberio.drsconfigurator.application.root.selectLocalized
import com.pelberio.shared.domain.models.configuration.BallisticCalibrationState
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem
import com.pelberio.shared.ui.base.adapter.SimpleKeyValueItem
import com.pelberio.shared.ui.extensions.asResourceString
import com.pelberio.shared.ui.resource.ResourceProvider
import com.pelberio.shared.ui.values.toDisplayText
import io.reactivex.Observable

class CalibrationSummaryViewModel(
    appState: Observable<AppState>,
    private val resourceProvider: ResourceProvider
) : BaseViewModel() {

    /**
     * The measurement system arrives with the payload, so a unit change also re-emits the rows in
     * the new units.
     */
    val viewItem: Observable<CalibrationSummaryViewItem> = appState.selectLocalized { it.deviceCalibration }
        .filter { it.payload.hasValue() }
        .map { CalibrationSummaryViewItem.create(it.payload.get(), resourceProvider, it.measurementSystem) }

    data class CalibrationSummaryViewItem(
        val items: List<SimpleKeyValueItem>
    ) {
        companion object {
            /**
             * Rows appear in a fixed order: sight height, zero range distance, manufacturer,
             * caliber and bullet. The view shows them in exactly this order.
             */
            fun create(
                calibration: BallisticCalibrationState,
                resourceProvider: ResourceProvider,
                measurementSystem: MeasurementSystem
            ) = CalibrationSummaryViewItem(
                listOf(
                    SimpleKeyValueItem(
                        R.string.RESULT_CONFIGURATION_TITLE_SIGHT_HEIGHT.asResourceString(resourceProvider),
                        calibration.sightHeight.toDisplayText(measurementSystem, resourceProvider).placeholderIfEmpty(resourceProvider)
                    ),
                    SimpleKeyValueItem(
                        R.string.RESULT_CONFIGURATION_TITLE_DISTANCE.asResourceString(resourceProvider),
                        calibration.zeroRangeDistance.toDisplayText(measurementSystem, resourceProvider).placeholderIfEmpty(resourceProvider)
                    ),
                    SimpleKeyValueItem(
                        R.string.RESULT_CONFIGURATION_TITLE_MANUFACTURER.asResourceString(resourceProvider),
                        calibration.activeAmmunitionInfo?.manufacturerName.placeholderIfEmpty(resourceProvider)
                    ),
                    SimpleKeyValueItem(
                        R.string.RESULT_CONFIGURATION_TITLE_CALIBER.asResourceString(resourceProvider),
                        calibration.activeAmmunitionInfo?.caliber.placeholderIfEmpty(resourceProvider)
                    ),
                    SimpleKeyValueItem(
                        resourceProvider.getString(R.string.RESULT_CONFIGURATION_TITLE_BULLET),
                        calibration.activeAmmunitionValues?.bulletWeight?.toDisplayText(calibration.activeAmmunitionInfo, measurementSystem, resourceProvider)
                            .placeholderIfEmpty(resourceProvider)
                    )
                )
            )

            /**
             * Only null and "" count as empty. Example: null gives the placeholder and "" gives
             * the placeholder, but " " is returned as it is, because isNullOrEmpty does not treat
             * blanks as empty.
             */
            private fun String?.placeholderIfEmpty(resourceProvider: ResourceProvider): String =
                if (isNullOrEmpty()) R.string.RESULT_CONFIGURATION_EMPTY_PLACEHOLDER.asResourceString(resourceProvider) else this
        }
    }
}
