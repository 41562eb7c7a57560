/*
 * Holds shared static configurations for the measured inputs, each with a unit, an allowed range
 * and further values, grouped into unit-agnostic entries at the top, a Metric set and an Imperial
 * set. Most imperial entries are built by passing their metric counterpart and a converter from
 * MeasurementValueConverters to fromMeasurementValueConfiguration, so they depend on the metric
 * objects; four are built directly with their own numbers. Because Imperial reads Metric fields
 * during its static initialisation, Metric must not refer back to Imperial, or a circular class
 * initialisation could leave fields null.
 */
package com.pelberio.shared.business.measurementsystem;

import com.pelberio.shared.business.measurementsystem.configuration.BigDecimalMeasurementValueConfiguration;
import com.pelberio.shared.business.measurementsystem.configuration.IntegerMeasurementValueConfiguration;
import com.pelberio.shared.business.measurementsystem.converter.MeasurementValueConverters;
import com.pelberio.shared.helper.BigDecimalRange;
import com.pelberio.shared.helper.Range;

import java.math.BigDecimal;

import static com.pelberio.shared.business.measurementsystem.MeasurementSystemConstants.Units.*;
import static com.pelberio.shared.business.measurementsystem.configuration.BigDecimalMeasurementValueConfiguration.fromMeasurementValueConfiguration;

@Deprecated
@kotlin.Deprecated(message = "Use new domain models from domain module.")
public class MeasurementValueConfigurations {
    /**
     * Has a null unit, so MeasurementValueWrapper.getUnit returns null for it instead of looking
     * up a label; the range runs from 0.005 to 3.5 at scale 3.
     */
    public static final BigDecimalMeasurementValueConfiguration BALLISTIC_COEFFICIENT = new BigDecimalMeasurementValueConfiguration(null, BigDecimalRange.valueOf(0.005, 3.5, 3), BigDecimal.ZERO, 1, 3);
    /**
     * Integer percentage limited to 0 to 100, with 78 as the value after the range.
     */
    public static final IntegerMeasurementValueConfiguration HUMIDITY = new IntegerMeasurementValueConfiguration(PERCENT, new Range<Integer>(0, 100), 78);
    public static final BigDecimalMeasurementValueConfiguration TERRAIN_ANGLE = new BigDecimalMeasurementValueConfiguration(ANGULAR_DEGREE, BigDecimalRange.valueOf(0, 60, 0), BigDecimal.valueOf(0), 1, 0);
    /**
     * Range of 0 to 180 degrees, with 90 at its middle as the value after the range.
     */
    public static final BigDecimalMeasurementValueConfiguration WIND_DIRECTION = new BigDecimalMeasurementValueConfiguration(ANGULAR_DEGREE, BigDecimalRange.valueOf(0, 180, 0), BigDecimal.valueOf(90), 1, 0);
    /**
     * Plain BigDecimal values, 50 and 1000, carrying no unit, range or formatter of their own.
     */
    public static final BigDecimal INTERVAL_DEFAULT_X5 = BigDecimal.valueOf(50);
    public static final BigDecimal MAX_DISTANCE_DEFAULT_X5 = BigDecimal.valueOf(1000);

    public static class Imperial {
        /**
         * Built from Metric.BULLET_WEIGHT and the grams-to-grains converter, with BigDecimal.ZERO
         * passed alongside.
         */
        public static final BigDecimalMeasurementValueConfiguration BULLET_WEIGHT = BigDecimalMeasurementValueConfiguration.fromMeasurementValueConfiguration(GRAINS, BigDecimal.ZERO, Metric.BULLET_WEIGHT, MeasurementValueConverters.GRAMS_TO_GRAINS);
        public static final BigDecimalMeasurementValueConfiguration MUZZLE_VELOCITY = BigDecimalMeasurementValueConfiguration.fromMeasurementValueConfiguration(FEET_PER_SECOND, BigDecimal.ZERO, Metric.MUZZLE_VELOCITY, MeasurementValueConverters.METER_PER_SECOND_TO_FEET_PER_SECOND);
        public static final BigDecimalMeasurementValueConfiguration DISTANCE = BigDecimalMeasurementValueConfiguration.fromMeasurementValueConfiguration(YARDS, BigDecimal.valueOf(100), Metric.DISTANCE, MeasurementValueConverters.METER_TO_YARDS);
        public static final BigDecimalMeasurementValueConfiguration SEA_LEVEL = BigDecimalMeasurementValueConfiguration.fromMeasurementValueConfiguration(FEET, BigDecimal.ZERO, Metric.SEA_LEVEL, MeasurementValueConverters.METERS_TO_FEET);
        /**
         * Uses the three-argument overload with no separate BigDecimal value, as do PRESSURE and
         * the entries from WIND_SPEED through BALLISTIC_TURRET_MAX_DISTANCE.
         */
        public static final BigDecimalMeasurementValueConfiguration TEMPERATURE = BigDecimalMeasurementValueConfiguration.fromMeasurementValueConfiguration(FAHRENHEIT, Metric.TEMPERATURE, MeasurementValueConverters.CELSIUS_TO_FAHRENHEIT);
        /**
         * Passes 1.5 inches on its own, while the metric entry carries 5 cm, about 1.97 inches, so
         * the two numbers are set independently.
         */
        public static final BigDecimalMeasurementValueConfiguration SIGHT_HEIGHT = BigDecimalMeasurementValueConfiguration.fromMeasurementValueConfiguration(INCH, BigDecimal.valueOf(1.5), Metric.SIGHT_HEIGHT, MeasurementValueConverters.CENTIMETERS_TO_INCH);
        public static final BigDecimalMeasurementValueConfiguration PRESSURE = BigDecimalMeasurementValueConfiguration.fromMeasurementValueConfiguration(INHG, Metric.PRESSURE, MeasurementValueConverters.MBAR_TO_INHG);
        /**
         * Built directly rather than converted: the 0 to 14 inch range sits close to the metric 0
         * to 35 cm, since 35 / 2.54 is about 13.8.
         */
        public static final IntegerMeasurementValueConfiguration TOLERANCE = new IntegerMeasurementValueConfiguration(INCH, new Range<Integer>(0, 14), 0);
        /**
         * Built directly with the same numbers as Metric.SHOT_DISTANCE, so 100 to 2000 here is
         * read in yards; the -1 after the boolean lies below the range's lower bound of 100.
         */
        public static final BigDecimalMeasurementValueConfiguration SHOT_DISTANCE = new BigDecimalMeasurementValueConfiguration(YARDS, BigDecimalRange.valueOf(100, 2000, 0), true, BigDecimal.valueOf(-1), 1, 0);
        /**
         * MAX_DISTANCE and INTERVAL likewise copy the metric numbers unchanged, 100 to 2000 and 5
         * to 100, read in yards.
         */
        public static final BigDecimalMeasurementValueConfiguration MAX_DISTANCE = new BigDecimalMeasurementValueConfiguration(YARDS, BigDecimalRange.valueOf(100, 2000, 0), BigDecimal.valueOf(500), 1, 0);
        public static final BigDecimalMeasurementValueConfiguration INTERVAL = new BigDecimalMeasurementValueConfiguration(YARDS, BigDecimalRange.valueOf(5, 100, 0), BigDecimal.valueOf(25), 1, 0);
        public static final BigDecimalMeasurementValueConfiguration WIND_SPEED = fromMeasurementValueConfiguration(MILES_PER_HOUR, Metric.WIND_SPEED, MeasurementValueConverters.METER_PER_SECOND_TO_MILES_PER_HOUR);
        public static final BigDecimalMeasurementValueConfiguration ELEVATION = fromMeasurementValueConfiguration(INCH, Metric.ELEVATION, MeasurementValueConverters.CENTIMETERS_TO_INCH);
        public static final BigDecimalMeasurementValueConfiguration WINDAGE = fromMeasurementValueConfiguration(INCH, Metric.WINDAGE, MeasurementValueConverters.CENTIMETERS_TO_INCH);
        public static final BigDecimalMeasurementValueConfiguration ENERGY = fromMeasurementValueConfiguration(FOOT_POUND, Metric.ENERGY, MeasurementValueConverters.JOULE_TO_FOOT_POUND);
        public static final BigDecimalMeasurementValueConfiguration BALLISTIC_TURRET_DISTANCE = fromMeasurementValueConfiguration(YARDS, Metric.BALLISTIC_TURRET_DISTANCE, MeasurementValueConverters.METER_TO_YARDS);
        public static final BigDecimalMeasurementValueConfiguration BALLISTIC_TURRET_MAX_DISTANCE = fromMeasurementValueConfiguration(YARDS, Metric.BALLISTIC_TURRET_DISTANCE, MeasurementValueConverters.METER_TO_YARDS);
        public static final BigDecimalMeasurementValueConfiguration DISTANCE_BETWEEN_MEASURING_POINTS = fromMeasurementValueConfiguration(YARDS, BigDecimal.valueOf(100), Metric.DISTANCE_BETWEEN_MEASURING_POINTS, MeasurementValueConverters.METER_TO_YARDS);
    }

    /**
     * Base configurations in metric units, read by Imperial during its static initialisation.
     */
    public static class Metric {
        /**
         * In each directly built BigDecimal configuration in this file, the last constructor
         * argument equals the scale given to BigDecimalRange.valueOf, here 2 for the 0.4 to 65.0 g
         * range.
         */
        public static final BigDecimalMeasurementValueConfiguration BULLET_WEIGHT = new BigDecimalMeasurementValueConfiguration(GRAMS, BigDecimalRange.valueOf(0.4, 65.0, 2), BigDecimal.ZERO, 1, 2);
        public static final BigDecimalMeasurementValueConfiguration MUZZLE_VELOCITY = new BigDecimalMeasurementValueConfiguration(METER_PER_SECOND, BigDecimalRange.valueOf(150, 2000, 0), BigDecimal.ZERO, 1, 0);
        public static final BigDecimalMeasurementValueConfiguration DISTANCE = new BigDecimalMeasurementValueConfiguration(METER, BigDecimalRange.valueOf(10, 900, 0), BigDecimal.valueOf(100), 1, 0);
        public static final BigDecimalMeasurementValueConfiguration SEA_LEVEL = new BigDecimalMeasurementValueConfiguration(METER, BigDecimalRange.valueOf(-430, 8880, 0), BigDecimal.ZERO, 1, 0);
        /**
         * 15 °C here and 1013.25 mbar in PRESSURE are the standard-atmosphere sea-level values,
         * each inside its range, -20 to 50 and 313 to 1066.
         */
        public static final BigDecimalMeasurementValueConfiguration TEMPERATURE = new BigDecimalMeasurementValueConfiguration(CELSIUS, BigDecimalRange.valueOf(-20, 50, 0), BigDecimal.valueOf(15), 1, 0);
        public static final BigDecimalMeasurementValueConfiguration SIGHT_HEIGHT = new BigDecimalMeasurementValueConfiguration(CENTIMETER, BigDecimalRange.valueOf(1.0, 10.0, 1), BigDecimal.valueOf(5), 1, 1);
        public static final BigDecimalMeasurementValueConfiguration PRESSURE = new BigDecimalMeasurementValueConfiguration(MBAR, BigDecimalRange.valueOf(313.0, 1066.0, 2), BigDecimal.valueOf(1013.25), 1, 2);
        /**
         * Integer range of 0 to 35 cm; the imperial counterpart is a separate object, not built
         * from this one.
         */
        public static final IntegerMeasurementValueConfiguration TOLERANCE = new IntegerMeasurementValueConfiguration(CENTIMETER, new Range<Integer>(0, 35), 0);
        /**
         * The boolean true appears only here and in Imperial.SHOT_DISTANCE, the two entries using
         * the six-argument constructor.
         */
        public static final BigDecimalMeasurementValueConfiguration SHOT_DISTANCE = new BigDecimalMeasurementValueConfiguration(METER, BigDecimalRange.valueOf(100, 2000, 0), true, BigDecimal.valueOf(-1), 1, 0);
        public static final BigDecimalMeasurementValueConfiguration MAX_DISTANCE = new BigDecimalMeasurementValueConfiguration(METER, BigDecimalRange.valueOf(100, 2000, 0), BigDecimal.valueOf(500), 1, 0);
        public static final BigDecimalMeasurementValueConfiguration INTERVAL = new BigDecimalMeasurementValueConfiguration(METER, BigDecimalRange.valueOf(5, 100, 0), BigDecimal.valueOf(25), 1, 0);
        public static final BigDecimalMeasurementValueConfiguration WIND_SPEED = new BigDecimalMeasurementValueConfiguration(METER_PER_SECOND, BigDecimalRange.valueOf(0, 30, 0), BigDecimal.valueOf(0), 1, 0);
        /**
         * Double.MIN_VALUE is the smallest positive double, not the most negative one, so the
         * lower bound as passed is just above zero and the upper bound is Double.MAX_VALUE;
         * BALLISTIC_TURRET_MAX_DISTANCE passes the same pair at scale 0.
         */
        public static final BigDecimalMeasurementValueConfiguration ELEVATION = new BigDecimalMeasurementValueConfiguration(CENTIMETER, BigDecimalRange.valueOf(Double.MIN_VALUE, Double.MAX_VALUE, 2), BigDecimal.valueOf(0), 1, 2);
        /**
         * WINDAGE and ENERGY share the 0 to 30 range but use scales 2 and 0.
         */
        public static final BigDecimalMeasurementValueConfiguration WINDAGE = new BigDecimalMeasurementValueConfiguration(CENTIMETER, BigDecimalRange.valueOf(0, 30, 2), BigDecimal.valueOf(0), 1, 2);
        public static final BigDecimalMeasurementValueConfiguration ENERGY = new BigDecimalMeasurementValueConfiguration(JOULE, BigDecimalRange.valueOf(0, 30, 0), BigDecimal.valueOf(0), 1, 0);
        public static final BigDecimalMeasurementValueConfiguration BALLISTIC_TURRET_DISTANCE = new BigDecimalMeasurementValueConfiguration(METER, BigDecimalRange.valueOf(0, 2000, 0), BigDecimal.valueOf(0), 1, 0);
        public static final BigDecimalMeasurementValueConfiguration BALLISTIC_TURRET_MAX_DISTANCE = new BigDecimalMeasurementValueConfiguration(METER, BigDecimalRange.valueOf(Double.MIN_VALUE, Double.MAX_VALUE, 0), BigDecimal.valueOf(0), 1, 0);
        /**
         * Spans 10 to 500 m, narrower than DISTANCE's 10 to 900 m; the imperial entry passes its
         * own 100 along with this configuration.
         */
        public static final BigDecimalMeasurementValueConfiguration DISTANCE_BETWEEN_MEASURING_POINTS = new BigDecimalMeasurementValueConfiguration(METER, BigDecimalRange.valueOf(10, 500, 0), BigDecimal.valueOf(100), 1, 0);
    }
}
