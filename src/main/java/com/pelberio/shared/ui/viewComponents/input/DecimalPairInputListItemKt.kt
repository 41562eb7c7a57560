/*
 * Maps a domain DecimalMeasurementValue into the view items that the decimal pair input renders,
 * with one field per measurement system.
 */
@file:JvmName("DecimalPairInputListItemKt")

package com.pelberio.shared.ui.viewComponents.input

import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem
import com.pelberio.shared.domain.models.values.measurement.decimal.DecimalMeasurementValue
import com.pelberio.shared.ui.resource.ResourceProvider
import com.pelberio.shared.ui.values.getMaxFractionDigits
import com.pelberio.shared.ui.values.getMaxIntegerDigits
import com.pelberio.shared.ui.values.toDisplayUnit
import com.pelberio.shared.ui.values.toDisplayValidationErrorText
import com.pelberio.shared.ui.values.toDisplayValue

/**
 * The first value is always metric and the second imperial, which fixes which field of
 * DecimalPairInputListItem shows each system; the title and flags apply to both fields.
 */
fun DecimalMeasurementValue.toDecimalPairInputViewItem(
    title: String,
    resourceProvider: ResourceProvider,
    isEnabled: Boolean = true,
    isVisible: Boolean = true
) = DecimalPairInputViewItem(
    title = title,
    valueViewItemOne = toDecimalValueViewItem(
        measurementSystem = MeasurementSystem.METRIC,
        resourceProvider = resourceProvider
    ),
    valueViewItemTwo = toDecimalValueViewItem(
        measurementSystem = MeasurementSystem.IMPERIAL,
        resourceProvider = resourceProvider
    ),
    isEnabled = isEnabled,
    isVisible = isVisible
)

/**
 * Every field is taken from the measurement's per-system helpers; the error text is always built
 * but is shown only when isValid fails for that system.
 */
fun DecimalMeasurementValue.toDecimalValueViewItem(
    measurementSystem: MeasurementSystem,
    resourceProvider: ResourceProvider
) = DecimalValueViewItem(
    value = toDisplayValue(measurementSystem),
    valueUnit = toDisplayUnit(measurementSystem, resourceProvider),
    isErrorTextVisible = !isValid(measurementSystem),
    errorText = toDisplayValidationErrorText(measurementSystem, resourceProvider),
    maximumIntegerDigits = getMaxIntegerDigits(measurementSystem),
    maximumFractionDigits = getMaxFractionDigits(measurementSystem)
)
