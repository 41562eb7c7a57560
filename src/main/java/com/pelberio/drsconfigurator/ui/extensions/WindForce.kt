/*
 * Builds spinner entries and display labels for the wind force setting, picking numbers and units
 * by measurement system. toTextSpinnerViewItem turns every enum value into an item and marks the
 * receiver as selected. Each item's label comes from toDisplayText, which picks one of two range
 * strings and one of two unit resources through MeasurementValue.get.
 */
package com.pelberio.drsconfigurator.ui.extensions

import androidx.annotation.StringRes
import com.pelberio.drsconfigurator.R
import com.pelberio.drsconfigurator.domain.configuration.settings.v1.WindForce as WindForceSetting
import com.pelberio.drsconfigurator.ui.spinner.TextSpinnerItem
import com.pelberio.drsconfigurator.ui.spinner.TextSpinnerViewItem
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem
import com.pelberio.shared.domain.models.values.measurement.MeasurementValue
import com.pelberio.shared.ui.extensions.asResourceString
import com.pelberio.shared.ui.resource.ResourceProvider

object WindForce {

    fun WindForceSetting.toTextSpinnerViewItem(
        @StringRes titleResId: Int,
        measurementSystem: MeasurementSystem,
        resourceProvider: ResourceProvider
    ): TextSpinnerViewItem<WindForceSetting> = TextSpinnerViewItem(
        title = titleResId.asResourceString(resourceProvider),
        spinnerItems = WindForceSetting.values().map { it.toTextSpinnerItem(measurementSystem, resourceProvider) },
        selectedItem = this.toTextSpinnerItem(measurementSystem, resourceProvider)
    )

    private fun WindForceSetting.toTextSpinnerItem(
        measurementSystem: MeasurementSystem,
        resourceProvider: ResourceProvider
    ): TextSpinnerItem<WindForceSetting> = TextSpinnerItem(
        displayItem = this.toDisplayText(measurementSystem, resourceProvider),
        item = this
    )

    fun WindForceSetting.toDisplayText(
        measurementSystem: MeasurementSystem,
        resourceProvider: ResourceProvider
    ): String {
        // Range strings are literals, so only the unit part of the label comes from string
        // resources.
        val meters3to6Text = MeasurementValue("3 | 6", "6 | 12")
        val meters5to10Text = MeasurementValue("5 | 10", "10 | 20")
        // Both wind force branches share this unit pair.
        val unitText = MeasurementValue(R.string.UNIT_MS, R.string.UNIT_MILES_PER_HOUR)

        // This when has no else branch, so a new enum constant will not compile until it gets a
        // branch here.
        val force = when (this) {
            WindForceSetting.THREE_AND_SIX_METERS -> {
                val range = meters3to6Text.get(measurementSystem)
                val unit = unitText.get(measurementSystem).asResourceString(resourceProvider)
                "$range $unit"
            }
            WindForceSetting.FIVE_AND_TEN_METERS -> {
                val range = meters5to10Text.get(measurementSystem)
                val unit = unitText.get(measurementSystem).asResourceString(resourceProvider)
                "$range $unit"
            }
        }
        return force
    }

}
