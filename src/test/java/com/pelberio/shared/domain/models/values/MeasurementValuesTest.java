/*
 * Calls the native library's unit conversions through the value classes' Companion.value
 * factories. It checks exact results in the other measurement system, air pressure derived from a
 * sea level value, and validity checks for each system.
 */
package com.pelberio.shared.domain.models.values;

import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem;

import org.junit.Test;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Runs the unit conversions of the native ballistic library (libballisticwrapper must be on java.library.path).
 */
public class MeasurementValuesTest {

    /**
     * Compares with compareTo, which ignores scale. Equals would treat 68 and 68.00 as different.
     */
    private static void assertDecimal(String expected, BigDecimal actual) {
        assertEquals(0, new BigDecimal(expected).compareTo(actual));
    }

    @Test
    public void temperatureAndVelocityConvertBetweenMetricAndImperial() {
        // A round trip: 20 metric gives 68 imperial, and 68 imperial gives 20 metric.
        assertDecimal("68", Temperature.Companion.value(new BigDecimal("20"), MeasurementSystem.METRIC).getImperialValue());
        assertDecimal("20", Temperature.Companion.value(new BigDecimal("68"), MeasurementSystem.IMPERIAL).getMetricValue());
        MuzzleVelocity velocity = MuzzleVelocity.Companion.value(new BigDecimal("800"), MeasurementSystem.METRIC);
        // The exact 2625 means the result is rounded to a whole number. The unrounded product, 800
        // × 3.28084, is 2624.672.
        assertDecimal("2625", velocity.get(MeasurementSystem.IMPERIAL));
        assertTrue(velocity.isValid(MeasurementSystem.IMPERIAL));
    }

    @Test
    public void airPressureComesFromTheSeaLevel() {
        // A single metric sea level value must give a pressure in both systems, with 898.75 metric
        // and 26.54 imperial.
        Pressure pressure = PressureKt.toAirPressure(SeaLevel.Companion.value(new BigDecimal("1000"), MeasurementSystem.METRIC));
        assertDecimal("898.75", pressure.getMetricValue());
        assertDecimal("26.54", pressure.getImperialValue());
        assertTrue(pressure.isValid(MeasurementSystem.METRIC));
    }

    @Test
    public void aTemperatureOutOfRangeIsInvalidInBothSystems() {
        // A value of 60 given in METRIC must be invalid in both systems, not only in the one it
        // was entered in.
        Temperature temperature = Temperature.Companion.value(new BigDecimal("60"), MeasurementSystem.METRIC);
        assertFalse(temperature.isValid(MeasurementSystem.METRIC));
        assertFalse(temperature.isValid(MeasurementSystem.IMPERIAL));
    }
}
