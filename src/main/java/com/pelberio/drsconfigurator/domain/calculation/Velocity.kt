package com.pelberio.drsconfigurator.domain.calculation

import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystemConstants
import com.pelberio.shared.domain.models.values.decimal.DecimalScaling
import com.pelberio.shared.domain.models.values.measurement.MeasurementValue
import com.pelberio.shared.domain.models.values.measurement.MeasurementValueConverters
import com.pelberio.shared.domain.models.values.measurement.decimal.DecimalMeasurementValue
import com.pelberio.shared.domain.models.values.measurement.decimal.DecimalMeasurementValueConfiguration
import com.pelberio.shared.domain.models.values.measurement.decimal.convert
import com.pelberio.shared.domain.models.values.measurement.decimal.decimal

import java.math.BigDecimal

data class Velocity(
    override val value: MeasurementValue<BigDecimal>,
    override val configuration: MeasurementValue<DecimalMeasurementValueConfiguration> = CONFIGURATION
) : DecimalMeasurementValue {
    companion object {

        val CONFIGURATION: MeasurementValue<DecimalMeasurementValueConfiguration> = MeasurementValue.metric(
            value = DecimalMeasurementValueConfiguration.fromDoubleValues(
                unit = MeasurementSystemConstants.Units.METER_PER_SECOND,
                converter = MeasurementValueConverters.METER_PER_SECOND_TO_FEET_PER_SECOND,
                rangeAsDouble = 100.0..2000.0,
                step = 0.0,
                decimalScaling = DecimalScaling(8)
            ),
            imperial = {
                it.convert(
                    unit = MeasurementSystemConstants.Units.FEET_PER_SECOND,
                    converter = MeasurementValueConverters.FEET_PER_SECOND_TO_METER_PER_SECOND
                )
            }
        )

        fun value(value: BigDecimal? = null, measurementSystem: MeasurementSystem): Velocity {
            return Velocity(MeasurementValue.decimal(value = value, default = CONFIGURATION, measurementSystem = measurementSystem))
        }
    }
}
