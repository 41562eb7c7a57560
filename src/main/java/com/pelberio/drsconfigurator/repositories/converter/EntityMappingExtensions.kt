/*
 * Supplies the English-locale number format shared by the mapping files, and a helper that parses
 * a metric and an imperial string into one measurement value.
 */
package com.pelberio.drsconfigurator.repositories.converter

import com.pelberio.shared.domain.models.values.measurement.MeasurementValue
import com.pelberio.shared.domain.models.values.measurement.map
import com.pelberio.shared.ui.utils.BigDecimalFormat

import java.math.BigDecimal
import java.util.Locale

val bigDecimalFormat: BigDecimalFormat = BigDecimalFormat.getInstance(Locale.ENGLISH)

// Returns null unless both the metric and the imperial value can be parsed.
fun BigDecimalFormat.parseMeasurementValue(metricValue: String?, imperialValue: String?): MeasurementValue<BigDecimal>? {
    // The takeIf check ensures both parsed sides are non-null, so the !! in the last map cannot
    // throw.
    return MeasurementValue(metricValue, imperialValue)
        .map { this.parseNumber(it) }
        .takeIf { it.metricValue != null && it.imperialValue != null }
        ?.map { it!! }
}
