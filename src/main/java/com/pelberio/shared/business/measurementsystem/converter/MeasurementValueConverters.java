/*
 * Holds ready-made converters, one per unit pair, each an anonymous MeasurementValueConverter over
 * BigDecimal. Every converter returns null for null input. Otherwise it takes the input's double
 * value, transforms it, and wraps the result with BigDecimal.valueOf. Only the meter/decimeter
 * pair does its own arithmetic and rounding through DataHelper; the rest delegate to one
 * UnitConverter shared at class level. The instances keep no per-call state, so callers pick a
 * constant and call convert directly.
 */
package com.pelberio.shared.business.measurementsystem.converter;

import com.pelberio.ballisticcore.BallisticClient;
import com.pelberio.ballisticcore.unitconversion.UnitConverter;
import com.pelberio.shared.helper.DataHelper;

import java.math.BigDecimal;

/**
 * <p>Implementations of all types of converters to supported units.</p>
 */
@Deprecated
@kotlin.Deprecated(message = "Use new domain models from domain module.")
public class MeasurementValueConverters {

    /**
     * Fetched once during class initialization, so the first access to any constant below triggers
     * BallisticClient.getUnitConverter(), and every converter then uses that same instance.
     */
    private static final UnitConverter unitConverter = BallisticClient.getUnitConverter();

    // BigDecimal value converters
    public static final MeasurementValueConverter<BigDecimal> METER_TO_DECIMETER = new MeasurementValueConverter<BigDecimal>() {
        @Override
        public BigDecimal convert(BigDecimal oldValue) {
            return oldValue == null ? null : BigDecimal.valueOf(DataHelper.round(oldValue.doubleValue() * 10d, 0));
        }
    };
    /**
     * Divides by ten and rounds with the same 0 argument as the reverse converter, so 25 dm gives
     * 2.5 before rounding, and only the rounded result comes back.
     */
    public static final MeasurementValueConverter<BigDecimal> DECIMETER_TO_METER = new MeasurementValueConverter<BigDecimal>() {
        @Override
        public BigDecimal convert(BigDecimal oldValue) {
            return oldValue == null ? null : BigDecimal.valueOf(DataHelper.round(oldValue.doubleValue() / 10d, 0));
        }
    };
    /**
     * From here on, each converter hands the double to one UnitConverter method and returns the
     * result unrounded. BigDecimal.valueOf keeps the double's shortest decimal string form.
     */
    public static final MeasurementValueConverter<BigDecimal> GRAMS_TO_GRAINS = new MeasurementValueConverter<BigDecimal>() {
        @Override
        public BigDecimal convert(BigDecimal oldValue) {
            // BigDecimal.valueOf throws NumberFormatException if the converter returns NaN or an
            // infinite value, so such results surface as exceptions rather than as null.
            return oldValue == null ? null : BigDecimal.valueOf(unitConverter.gramToGrains(oldValue.doubleValue()));
        }
    };
    public static final MeasurementValueConverter<BigDecimal> METER_PER_SECOND_TO_FEET_PER_SECOND = new MeasurementValueConverter<BigDecimal>() {
        @Override
        public BigDecimal convert(BigDecimal oldValue) {
            return oldValue == null ? null : BigDecimal.valueOf(unitConverter.meterPerSecToFeetPerSec(oldValue.doubleValue()));
        }
    };

    public static final MeasurementValueConverter<BigDecimal> METER_TO_YARDS = new MeasurementValueConverter<BigDecimal>() {
        @Override
        public BigDecimal convert(BigDecimal oldValue) {
            return oldValue == null ? null : BigDecimal.valueOf(unitConverter.meterToYards(oldValue.doubleValue()));
        }
    };

    public static final MeasurementValueConverter<BigDecimal> FEET_TO_METERS = new MeasurementValueConverter<BigDecimal>() {
        @Override
        public BigDecimal convert(BigDecimal oldValue) {
            return oldValue == null ? null : BigDecimal.valueOf(unitConverter.feetToMeter(oldValue.doubleValue()));
        }
    };

    public static final MeasurementValueConverter<BigDecimal> METERS_TO_FEET = new MeasurementValueConverter<BigDecimal>() {
        @Override
        public BigDecimal convert(BigDecimal oldValue) {
            return oldValue == null ? null : BigDecimal.valueOf(unitConverter.meterToFeet(oldValue.doubleValue()));
        }
    };

    public static final MeasurementValueConverter<BigDecimal> CELSIUS_TO_FAHRENHEIT = new MeasurementValueConverter<BigDecimal>() {
        @Override
        public BigDecimal convert(BigDecimal oldValue) {
            return oldValue == null ? null : BigDecimal.valueOf(unitConverter.celciusToFahrenheit(oldValue.doubleValue()));
        }
    };

    /**
     * The UnitConverter method takes meters, so the centimeter input is first divided by 100; for
     * example, 254 cm is passed on as 2.54 m.
     */
    public static final MeasurementValueConverter<BigDecimal> CENTIMETERS_TO_INCH = new MeasurementValueConverter<BigDecimal>() {
        @Override
        public BigDecimal convert(BigDecimal oldValue) {
            return oldValue == null ? null : BigDecimal.valueOf(unitConverter.meterToInch(oldValue.doubleValue() / 100));
        }
    };

    /**
     * The input goes straight to the hectopascal method, which relies on one millibar being
     * exactly one hectopascal.
     */
    public static final MeasurementValueConverter<BigDecimal> MBAR_TO_INHG = new MeasurementValueConverter<BigDecimal>() {
        @Override
        public BigDecimal convert(BigDecimal oldValue) {
            return oldValue == null ? null : BigDecimal.valueOf(unitConverter.hectoPascalToInchOfMercury(oldValue.doubleValue()));
        }
    };

    public static final MeasurementValueConverter<BigDecimal> INHG_TO_MBAR = new MeasurementValueConverter<BigDecimal>() {
        @Override
        public BigDecimal convert(BigDecimal oldValue) {
            return oldValue == null ? null : BigDecimal.valueOf(unitConverter.inchOfMercuryToHectoPascal(oldValue.doubleValue()));
        }
    };

    public static final MeasurementValueConverter<BigDecimal> GRAINS_TO_GRAMS = new MeasurementValueConverter<BigDecimal>() {
        @Override
        public BigDecimal convert(BigDecimal oldValue) {
            return oldValue == null ? null : BigDecimal.valueOf(unitConverter.grainsToGram(oldValue.doubleValue()));
        }
    };

    public static final MeasurementValueConverter<BigDecimal> FEET_PER_SECOND_TO_METER_PER_SECOND = new MeasurementValueConverter<BigDecimal>() {
        @Override
        public BigDecimal convert(BigDecimal oldValue) {
            return oldValue == null ? null : BigDecimal.valueOf(unitConverter.feetPerSecToMeterPerSec(oldValue.doubleValue()));
        }
    };

    public static final MeasurementValueConverter<BigDecimal> YARDS_TO_METER = new MeasurementValueConverter<BigDecimal>() {
        @Override
        public BigDecimal convert(BigDecimal oldValue) {
            return oldValue == null ? null : BigDecimal.valueOf(unitConverter.yardsToMeter(oldValue.doubleValue()));
        }
    };

    /**
     * Mirrors CENTIMETERS_TO_INCH: the UnitConverter yields meters, and multiplying by 100 turns
     * them into centimeters.
     */
    public static final MeasurementValueConverter<BigDecimal> INCH_TO_CENTIMETERS = new MeasurementValueConverter<BigDecimal>() {
        @Override
        public BigDecimal convert(BigDecimal oldValue) {
            return oldValue == null ? null : BigDecimal.valueOf(unitConverter.inchToMeter(oldValue.doubleValue()) * 100d);
        }
    };

    public static final MeasurementValueConverter<BigDecimal> FAHRENHEIT_TO_CELSIUS = new MeasurementValueConverter<BigDecimal>() {
        @Override
        public BigDecimal convert(BigDecimal oldValue) {
            return oldValue == null ? null : BigDecimal.valueOf(unitConverter.fahrenheitToCelcius(oldValue.doubleValue()));
        }
    };

    /**
     * MILES_PER_HOUR_TO_METER_PER_SECOND below calls the reverse method, but a round trip through
     * doubles need not return the exact starting BigDecimal.
     */
    public static final MeasurementValueConverter<BigDecimal> METER_PER_SECOND_TO_MILES_PER_HOUR = new MeasurementValueConverter<BigDecimal>() {
        @Override
        public BigDecimal convert(BigDecimal oldValue) {
            return oldValue == null ? null : BigDecimal.valueOf(unitConverter.meterPerSecondToMilesPerHour(oldValue.doubleValue()));
        }
    };

    public static final MeasurementValueConverter<BigDecimal> MILES_PER_HOUR_TO_METER_PER_SECOND = new MeasurementValueConverter<BigDecimal>() {
        @Override
        public BigDecimal convert(BigDecimal oldValue) {
            return oldValue == null ? null : BigDecimal.valueOf(unitConverter.milesPerHourToMeterPerSecond(oldValue.doubleValue()));
        }
    };

    /**
     * Like the others, it delegates to the shared UnitConverter and maps null input to null, not
     * to zero.
     */
    public static final MeasurementValueConverter<BigDecimal> JOULE_TO_FOOT_POUND = new MeasurementValueConverter<BigDecimal>() {
        @Override
        public BigDecimal convert(BigDecimal oldValue) {
            return oldValue == null ? null : BigDecimal.valueOf(unitConverter.jouleToFootPound(oldValue.doubleValue()));
        }
    };
}
