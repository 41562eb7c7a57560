/*
 * Groups the unit names used for measured values in one enum, nested in a holder object.
 */
package com.pelberio.shared.domain.models.measurementsystem

object MeasurementSystemConstants {
    enum class Units {
        /**
         * NONE covers values that have no unit at all.
         */
        NONE,
        GRAMS,
        METER_PER_SECOND,
        METER,
        CELSIUS,
        CENTIMETER,
        MBAR,
        GRAINS,
        FEET_PER_SECOND,
        YARDS,
        FEET,
        FAHRENHEIT,
        INCH,
        INHG,
        PERCENT,
        ANGULAR_DEGREE,
        MILES_PER_HOUR,
        JOULE,
        FOOT_POUND,
        SECONDS,
        MILLISECONDS
    }
}
