/*
 * Turns the domain wind-force enum into spinner items and labels whose text depends on the
 * measurement system. toTextSpinnerViewItem lists every enum value through toTextSpinnerItem,
 * which labels each one with toDisplayText. The receiver becomes the selected entry. Each label is
 * a range text followed by a unit string resolved through the ResourceProvider.
 */
package com.pelberio.drsconfigurator.ui.extensions

import com.pelberio.drsconfigurator.R
import com.pelberio.drsconfigurator.domain.configuration.settings.v2.WindForceV2 as DomainWindForceV2
import com.pelberio.drsconfigurator.ui.spinner.TextSpinnerItem
import com.pelberio.drsconfigurator.ui.spinner.TextSpinnerViewItem
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem
import com.pelberio.shared.domain.models.values.measurement.MeasurementValue
import com.pelberio.shared.ui.extensions.asResourceString
import com.pelberio.shared.ui.resource.ResourceProvider

object WindForceV2 {

    fun DomainWindForceV2.toTextSpinnerViewItem(
        titleResId: Int,
        measurementSystem: MeasurementSystem,
        resourceProvider: ResourceProvider
    ): TextSpinnerViewItem<DomainWindForceV2> {
        return TextSpinnerViewItem(
            title = titleResId.asResourceString(resourceProvider),
            spinnerItems = DomainWindForceV2.values().map { it.toTextSpinnerItem(measurementSystem, resourceProvider) },
            selectedItem = toTextSpinnerItem(measurementSystem, resourceProvider)
        )
    }

    private fun DomainWindForceV2.toTextSpinnerItem(
        measurementSystem: MeasurementSystem,
        resourceProvider: ResourceProvider
    ): TextSpinnerItem<DomainWindForceV2> =
        TextSpinnerItem(toDisplayText(measurementSystem, resourceProvider), this)

    fun DomainWindForceV2.toDisplayText(measurementSystem: MeasurementSystem, resourceProvider: ResourceProvider): String {
        // The first argument pairs with the m/s unit and the second with mph, and the range texts
        // below keep that same order.
        val valueSuffix = MeasurementValue(R.string.UNIT_MS, R.string.UNIT_MILES_PER_HOUR).get(measurementSystem)
        // The when has no else branch, so adding an enum constant will not compile until it gets a
        // label here.
        val valuePrefix = when (this) {
            DomainWindForceV2.ONE_AND_TWO_METERS -> MeasurementValue("1 | 2", "2 | 4")
            DomainWindForceV2.TWO_AND_FOUR_METERS -> MeasurementValue("2 | 4", "4 | 8")
            DomainWindForceV2.THREE_AND_SIX_METERS -> MeasurementValue("3 | 6", "6 | 12")
            DomainWindForceV2.FOUR_AND_EIGHT_METERS -> MeasurementValue("4 | 8", "8 | 16")
            DomainWindForceV2.FIVE_AND_TEN_METERS -> MeasurementValue("5 | 10", "10 | 20")
        }.get(measurementSystem)

        // For example, FOUR_AND_EIGHT_METERS in the system that selects UNIT_MS yields "4 | 8"
        // plus a space plus the resolved UNIT_MS text.
        return "${valuePrefix} ${valueSuffix.asResourceString(resourceProvider)}"
    }
}
