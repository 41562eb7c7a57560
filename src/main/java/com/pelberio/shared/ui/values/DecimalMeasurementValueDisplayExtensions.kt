/*
 * Formats a DecimalMeasurementValue for display under a chosen measurement system. Each function
 * selects that system's entry from the value's configuration and hands off to the
 * DecimalValueConfiguration extensions for the unit label, range, validation text, formatter and
 * digit limits. toDisplayText combines the formatted number and the unit label.
 */
package com.pelberio.shared.ui.values

import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem
import com.pelberio.shared.domain.models.values.measurement.decimal.DecimalMeasurementValue
import com.pelberio.shared.ui.resource.ResourceProvider
import com.pelberio.shared.ui.utils.BigDecimalFormat

fun DecimalMeasurementValue.toDisplayText(
    measurementSystem: MeasurementSystem,
    resourceProvider: ResourceProvider
): String {
    // Empty parts are filtered out before joining, so a value whose unit is NONE yields only the
    // number, with no trailing space.
    val displayValues = listOf(
        toDisplayValue(measurementSystem),
        toDisplayUnit(measurementSystem, resourceProvider)
    ).filter { it.isNotEmpty() }
    return displayValues.joinToString(separator = " ")
}

/**
 * Both the number and the formatter come from the same measurement system, so the value is shown
 * with that system's fraction-digit setting.
 */
fun DecimalMeasurementValue.toDisplayValue(measurementSystem: MeasurementSystem): String =
    getValueFormatter(measurementSystem).format(get(measurementSystem))

/**
 * Null when the selected system's configuration has no range.
 */
fun DecimalMeasurementValue.toDisplayRange(measurementSystem: MeasurementSystem): ClosedRange<String>? =
    configuration.get(measurementSystem).valueConfiguration.toDisplayRange()

fun DecimalMeasurementValue.toDisplayValidationErrorText(
    measurementSystem: MeasurementSystem,
    resourceProvider: ResourceProvider
): String = configuration.get(measurementSystem).valueConfiguration.toDisplayValidationErrorText(resourceProvider)

fun DecimalMeasurementValue.toDisplayUnit(measurementSystem: MeasurementSystem, resourceProvider: ResourceProvider): String =
    configuration.get(measurementSystem).valueConfiguration.toDisplayUnit(resourceProvider)

fun DecimalMeasurementValue.getValueFormatter(measurementSystem: MeasurementSystem): BigDecimalFormat =
    configuration.get(measurementSystem).valueConfiguration.valueFormatter

fun DecimalMeasurementValue.getMaxFractionDigits(measurementSystem: MeasurementSystem): Int =
    configuration.get(measurementSystem).valueConfiguration.maxFractionDigits

/**
 * Returns Int.MIN_VALUE when the selected system's configuration has no range.
 */
fun DecimalMeasurementValue.getMaxIntegerDigits(measurementSystem: MeasurementSystem): Int =
    configuration.get(measurementSystem).valueConfiguration.maxIntegerDigits
