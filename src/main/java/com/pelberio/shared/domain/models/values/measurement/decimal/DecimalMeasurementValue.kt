/*
 * Gives a decimal measurement held for both metric and imperial, paired with a configuration for
 * each system; reads go to the value holder, and validity checks one system's value against that
 * same system's configuration.
 */
package com.pelberio.shared.domain.models.values.measurement.decimal

import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem
import com.pelberio.shared.domain.models.values.measurement.MeasurementValue
import java.math.BigDecimal

interface DecimalMeasurementValue {
    val value: MeasurementValue<BigDecimal>
    val configuration: MeasurementValue<DecimalMeasurementValueConfiguration>

    fun isValid(measurementSystem: MeasurementSystem): Boolean =
        configuration.get(measurementSystem).isValueValid(get(measurementSystem))

    operator fun get(measurementSystem: MeasurementSystem): BigDecimal = value.get(measurementSystem)

    val metricValue: BigDecimal
        get() = value.metricValue

    val imperialValue: BigDecimal
        get() = value.imperialValue
}
