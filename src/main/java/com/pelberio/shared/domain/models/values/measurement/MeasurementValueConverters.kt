/*
 * Provides a set of unit conversions for measurement values, each held as a function-typed
 * constant that callers invoke with a value and a DecimalScaling. Most constants written as
 * lambdas here turn the BigDecimal into a Double, convert it with the shared ballistic
 * UnitConverter, and round the Double result back to a BigDecimal using the given scaling. The
 * remaining constants are bound to named conversion objects, which must match the declared
 * function type. The two pressure conversions also take a UnitSystem, which is handed on to the
 * converter.
 */
package com.pelberio.shared.domain.models.values.measurement

import com.pelberio.ballisticcore.BallisticClient
import com.pelberio.ballisticcore.UnitSystem
import com.pelberio.ballisticcore.unitconversion.UnitConverter
import com.pelberio.shared.domain.models.shared.toScaledBigDecimal
import com.pelberio.shared.domain.models.values.decimal.DecimalScaling
import java.math.BigDecimal

public class MeasurementValueConverters {
    public companion object {

        /**
         * Fetched once, when the companion object is first initialised, and then shared by every
         * lambda below that calls the converter.
         */
        internal val UNIT_CONVERTER: UnitConverter = BallisticClient.getUnitConverter()
        /**
         * Every lambda here ends with this call, so all results are rounded the same way: by the
         * imported Double extension, with the caller's scaling.
         */
        private fun toScaledBigDecimal(value: Double, scaling: DecimalScaling) = value.toScaledBigDecimal(scaling)
        public val GRAMS_TO_GRAINS: (BigDecimal, DecimalScaling) -> BigDecimal =
            GramsToGrainsConversion

        public val GRAINS_TO_GRAMS: (BigDecimal, DecimalScaling) -> BigDecimal =
            GrainsToGramsConversion

        /**
         * This is the only conversion that maps Int to Int and takes no scaling argument.
         */
        public val METER_TO_DECIMETER: (Int) -> Int =
            MeterToDecimeterConversion

        /**
         * Does not use the converter: the Double is divided by 10 and then scaled, so 25
         * decimeters becomes 2.5 before rounding.
         */
        public val DECIMETER_TO_METER: (BigDecimal, DecimalScaling) -> BigDecimal = { value, scaling ->
            toScaledBigDecimal(value.toDouble() / 10, scaling)
        }

        public val METER_PER_SECOND_TO_FEET_PER_SECOND: (BigDecimal, DecimalScaling) -> BigDecimal =
            MeterPerSecondToFeetPerSecondConversion

        public val METER_TO_YARDS: (BigDecimal, DecimalScaling) -> BigDecimal =
            MeterToYardsConversion

        public val FEET_TO_METERS: (BigDecimal, DecimalScaling) -> BigDecimal = { value, scaling ->
            toScaledBigDecimal(
                UNIT_CONVERTER.feetToMeter(value.toDouble()),
                scaling
            )
        }

        public val METERS_TO_FEET: (BigDecimal, DecimalScaling) -> BigDecimal =
            MetersToFeetConversion

        public val CELSIUS_TO_FAHRENHEIT: (BigDecimal, DecimalScaling) -> BigDecimal = { value, scaling ->
            toScaledBigDecimal(
                UNIT_CONVERTER.celciusToFahrenheit(value.toDouble()),
                scaling
            )
        }

        /**
         * Worked example: 254 centimeters is passed to meterToInch as 2.54, and that result is
         * then scaled.
         */
        public val CENTIMETERS_TO_INCH: (BigDecimal, DecimalScaling) -> BigDecimal = { value, scaling ->
            // centimeters are turned into meters before the inch conversion
            toScaledBigDecimal(
                UNIT_CONVERTER.meterToInch(value.toDouble() / 100),
                scaling
            )
        }

        public val MBAR_TO_INHG: (BigDecimal, DecimalScaling) -> BigDecimal =
            MbarToInHgConversion

        public val INHG_TO_MBAR: (BigDecimal, DecimalScaling) -> BigDecimal =
            InHgToMbarConversion

        public val FEET_PER_SECOND_TO_METER_PER_SECOND: (BigDecimal, DecimalScaling) -> BigDecimal = { value, scaling ->
            toScaledBigDecimal(
                UNIT_CONVERTER.feetPerSecToMeterPerSec(value.toDouble()),
                scaling
            )
        }

        public val YARDS_TO_METER: (BigDecimal, DecimalScaling) -> BigDecimal =
            YardsToMeterConversion

        public val INCH_TO_CENTIMETERS: (BigDecimal, DecimalScaling) -> BigDecimal =
            InchToCentimetersConversion

        public val FAHRENHEIT_TO_CELSIUS: (BigDecimal, DecimalScaling) -> BigDecimal = { value, scaling ->
            toScaledBigDecimal(
                UNIT_CONVERTER.fahrenheitToCelcius(value.toDouble()),
                scaling
            )
        }

        public val METER_PER_SECOND_TO_MILES_PER_HOUR: (BigDecimal, DecimalScaling) -> BigDecimal =
            MeterPerSecondToMilesPerHourConversion

        public val MILES_PER_HOUR_TO_METER_PER_SECOND: (BigDecimal, DecimalScaling) -> BigDecimal =
            MilesPerHourToMeterPerSecondConversion

        public val JOULE_TO_FOOT_POUND: (BigDecimal, DecimalScaling) -> BigDecimal =
            JouleToFootPoundConversion

        public val FOOT_POUND_TO_JOULE: (BigDecimal, DecimalScaling) -> BigDecimal = { value, scaling ->
            toScaledBigDecimal(
                UNIT_CONVERTER.footPoundToJoule(value.toDouble()),
                scaling
            )
        }

        /**
         * Bound to a conversion object of the three-argument type, so the caller must supply the
         * UnitSystem along with the value and scaling.
         */
        public val SEA_LEVEL_TO_AIR_PRESSURE: (BigDecimal, DecimalScaling, UnitSystem) -> BigDecimal =
            SeaLevelToAirPressureConversion

        /**
         * The UnitSystem is passed to airPressureToSeaLevel unchanged; only the Double result is
         * scaled afterwards.
         */
        public val AIR_PRESSURE_TO_SEA_LEVEL: (BigDecimal, DecimalScaling, UnitSystem) -> BigDecimal = { value, scaling, unitSystem ->
            toScaledBigDecimal(
                UNIT_CONVERTER.airPressureToSeaLevel(value.toDouble(), unitSystem),
                scaling
            )
        }

    }
}
