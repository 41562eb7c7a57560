/*
 * Display helpers for a DecimalValue that hand off to its configuration's formatter, unit label
 * and validation text, plus parsing of text into a BigDecimal. toDisplayText joins the formatted
 * number and the unit with a space and leaves out an empty unit.
 */
package com.pelberio.shared.ui.values

import com.pelberio.shared.domain.models.values.decimal.DecimalValue
import com.pelberio.shared.ui.resource.ResourceProvider
import com.pelberio.shared.ui.utils.BigDecimalFormat
import java.math.BigDecimal

fun DecimalValue.toDisplayText(resourceProvider: ResourceProvider): String {
    val displayValues = listOf(toDisplayValue(), toDisplayUnit(resourceProvider))
        .filter(String::isNotEmpty)
    return displayValues.joinToString(separator = " ")
}

fun DecimalValue.toDisplayValue(): String = configuration.valueFormatter.format(value)

fun DecimalValue.toDisplayUnit(resourceProvider: ResourceProvider): String =
    configuration.toDisplayUnit(resourceProvider)

fun DecimalValue.toDisplayValidationErrorText(resourceProvider: ResourceProvider): String =
    configuration.toDisplayValidationErrorText(resourceProvider)

/**
 * Parsing uses BigDecimalFormat.getInstance() directly rather than a configuration, so no range or
 * unit from one is involved here.
 */
fun String.toLocalizedBigDecimal(): BigDecimal = BigDecimalFormat.getInstance().parseNumber(this)

val DecimalValue.maxFractionDigits: Int
    get() = configuration.maxFractionDigits

val DecimalValue.maxIntegerDigits: Int
    get() = configuration.maxIntegerDigits
