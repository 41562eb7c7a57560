/*
 * Builds and combines BigDecimal measurement values that hold both a metric and an imperial
 * figure, filling the side named by the measurement system and deriving the other through that
 * system's converter.
 */
package com.pelberio.shared.domain.models.values.measurement.decimal

import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem
import com.pelberio.shared.domain.models.shared.scale
import com.pelberio.shared.domain.models.values.measurement.MeasurementValue
import com.pelberio.shared.domain.models.values.measurement.map
import java.math.BigDecimal

fun MeasurementValue.Companion.decimal(
    value: BigDecimal?,
    configuration: MeasurementValue<DecimalMeasurementValueConfiguration>,
    measurementSystem: MeasurementSystem
): MeasurementValue<BigDecimal> {
    val decimalConfiguration = configuration.get(measurementSystem)

    // A null value falls back to the configured default. Either way the figure is scaled, and the
    // same configuration supplies the converter for the other side.
    return when (measurementSystem) {
        MeasurementSystem.METRIC -> MeasurementValue.metric(
            metricValue = (value ?: decimalConfiguration.defaultValue).scale(decimalConfiguration.scaling),
            imperialConverter = { decimalConfiguration.converter(it, decimalConfiguration.scaling) }
        )
        MeasurementSystem.IMPERIAL -> MeasurementValue.imperial(
            imperialValue = (value ?: decimalConfiguration.defaultValue).scale(decimalConfiguration.scaling),
            metricConverter = { decimalConfiguration.converter(it, decimalConfiguration.scaling) }
        )
    }
}

/**
 * Sums each system separately, with no conversion between them.
 */
fun MeasurementValue<BigDecimal>.add(other: MeasurementValue<BigDecimal>): MeasurementValue<BigDecimal> =
    MeasurementValue(
        metricValue = metricValue + other.metricValue,
        imperialValue = imperialValue + other.imperialValue
    )

/**
 * Going through toString keeps the double's short decimal text, so 0.1 becomes exactly 0.1.
 */
fun MeasurementValue<Double>.toBigDecimal(): MeasurementValue<BigDecimal> = this.map { it.toString().toBigDecimal() }
