/*
 * Derives a configuration for a different unit, either by only relabelling it or by converting its
 * stored range and default through a converter. Both paths build new instances and leave the
 * receiver untouched.
 */
package com.pelberio.shared.domain.models.values.measurement.decimal

import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystemConstants.Units
import com.pelberio.shared.domain.models.shared.map
import com.pelberio.shared.domain.models.shared.scale
import com.pelberio.shared.domain.models.shared.toBigDecimal
import com.pelberio.shared.domain.models.values.decimal.DecimalScaling
import com.pelberio.shared.domain.models.values.decimal.DecimalValueConfiguration
import java.math.BigDecimal

/**
 * Range, default and scaling are kept as they are; only the unit label and the converter used
 * afterwards change.
 */
fun DecimalMeasurementValueConfiguration.changeUnit(
    newUnit: Units,
    newConverter: (value: BigDecimal, scaling: DecimalScaling) -> BigDecimal
): DecimalMeasurementValueConfiguration =
    DecimalMeasurementValueConfiguration(
        converter = newConverter,
        valueConfiguration = valueConfiguration.copy(unit = newUnit)
    )

fun DecimalMeasurementValueConfiguration.convert(
    newUnit: Units,
    newConverter: (value: BigDecimal, scaling: DecimalScaling) -> BigDecimal,
    newDefaultValue: Double? = null
): DecimalMeasurementValueConfiguration {
    // Range and default are converted with the current converter, and only then is newConverter
    // stored for later conversions from the new unit.
    return DecimalMeasurementValueConfiguration(
        converter = newConverter,
        valueConfiguration = valueConfiguration.convert(
            newUnit = newUnit,
            converter = converter,
            newDefaultValue = newDefaultValue
        )
    )
}

fun DecimalValueConfiguration.convert(
    newUnit: Units,
    converter: (value: BigDecimal, scaling: DecimalScaling) -> BigDecimal,
    newDefaultValue: Double? = null
): DecimalValueConfiguration =
    DecimalValueConfiguration(
        unit = newUnit,
        range = range?.map { converter(it, scaling) },
        defaultValue = newDefaultValue?.toBigDecimal()?.scale(scaling)
            ?: converter(defaultValue, scaling),
        scaling = scaling
    )
