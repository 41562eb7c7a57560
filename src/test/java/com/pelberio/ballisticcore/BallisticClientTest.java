/*
 * Exercises the calculator and unit converter from BallisticClient with fixed inputs. It covers
 * the table shape in both unit systems, the drop curve around a shot distance, recovering a known
 * ballistic coefficient from values the calculator itself predicted, an out-of-range error, unit
 * round trips and linear interpolation. tableInput and conditions build the InputModel instances,
 * and itemAt looks up a point by exact distance.
 */
package com.pelberio.ballisticcore;

import com.pelberio.ballisticcore.unitconversion.UnitConverter;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Runs the native ballistic library (libballisticwrapper) through {@link BallisticClient};
 * the library must be on java.library.path.
 */
public class BallisticClientTest {

    /**
     * Passed as both the vertical and the horizontal adjustment factor in tableInput.
     */
    private static final double PIXEL_DROP_FACTOR = 0.00081933;
    // 1024 m and 16 m in yards, as the app converts them (10 decimals)
    private static final double MAX_DISTANCE_YARDS = 1119.8600174978;
    /**
     * 1119.86 / 17.4978 = 64 steps, the same as 1024 / 16, so both unit systems give points 0
     * through 64, which is 65 in all.
     */
    private static final double STEP_YARDS = 17.4978127734;

    private final BallisticCalculator calculator = BallisticClient.getBallisticCalculator();
    private final UnitConverter converter = BallisticClient.getUnitConverter();

    /** Input as the app builds it for a ballistic table (.308 Win, 175 gr, zero 100 m). */
    private static InputModel tableInput(UnitSystem unitSystem, double ballisticCoefficient) {
        boolean metric = unitSystem == UnitSystem.METRIC;
        // Each imperial value corresponds to its metric one: 100 m ≈ 109.36 yd, 792.5 m/s ≈ 2600
        // ft/s, 11.34 g ≈ 175 gr and 0.045 m ≈ 1.77 in.
        InputModel model = new InputModel(metric ? 100 : 109.36, metric ? 792.5 : 2600, metric ? 11.34 : 175,
                ballisticCoefficient, metric ? 0.045 : 1.77, 0, unitSystem, OutputMode.INTERVAL);
        model.setAirHumidity(50.0);
        // 1013.25 hPa with 15 °C and 29.92 inHg with 59 °F describe the same standard atmosphere.
        model.setAirPressure(metric ? 1013.25 : 29.92);
        model.setTemperature(metric ? 15.0 : 59.0);
        model.setDistanceBetweenMeasuringPoints(metric ? 16.0 : STEP_YARDS);
        model.setMaximumDistanceOfCalculation(metric ? 1024.0 : MAX_DISTANCE_YARDS);
        model.setAdjustmentFactor(PIXEL_DROP_FACTOR);
        model.setHorizontalAdjustmentFactor(PIXEL_DROP_FACTOR);
        return model;
    }

    /** Metric input at 950 hPa and 5 °C, points every 25 m. */
    private static InputModel conditions(double ballisticCoefficient) {
        // Points fall on multiples of 25 m up to 2000 m, so itemAt finds points at 150 and 300 m.
        InputModel model = new InputModel(100, 800, 11.34, ballisticCoefficient, 0.05, 0, UnitSystem.METRIC, OutputMode.INTERVAL);
        model.setAirHumidity(40.0);
        model.setAirPressure(950.0);
        model.setTemperature(5.0);
        model.setDistanceBetweenMeasuringPoints(25.0);
        model.setMaximumDistanceOfCalculation(2000.0);
        return model;
    }

    private static CalculationItem itemAt(CalculationResult result, double distance) {
        for (CalculationItem item : result.getCalculationItems()) {
            // Exact comparison works because the distances looked up are multiples of the step.
            // fail throws, so the return after it is never reached.
            if (item.getDistance() == distance) {
                return item;
            }
        }
        fail("no item at " + distance);
        return null;
    }

    @Test
    public void g1AndG7TablesHave65PointsInMetricAndImperial() {
        for (UnitSystem unitSystem : UnitSystem.values()) {
            double step = unitSystem == UnitSystem.METRIC ? 16.0 : STEP_YARDS;
            assertTable(calculator.calculateG1(tableInput(unitSystem, 0.505)), step);
            assertTable(calculator.calculateG7(tableInput(unitSystem, 0.243)), step);
        }
    }

    private static void assertTable(CalculationResult result, double step) {
        assertEquals(ErrorCode.NONE, result.getErrorCode());
        List<CalculationItem> items = result.getCalculationItems();
        assertEquals(65, items.size());
        for (int k = 0; k < items.size(); k++) {
            // Point k lies at k × step; for example, k = 64 gives 1024 m in metric. Without a shot
            // distance, no point is interpolated.
            assertEquals(k * step, items.get(k).getDistance(), 1e-9);
            assertFalse(items.get(k).isInterpolated());
        }
    }

    @Test
    public void bulletCrossesLineOfSightAtZeroRangeAndDropsBeyond() {
        InputModel model = tableInput(UnitSystem.METRIC, 0.505);
        // Setting a shot distance adds one interpolated point at 100 m, between 96 and 112 m,
        // which makes 66 points.
        model.setShotDistance(100.0);
        List<CalculationItem> items = calculator.calculateG1(model).getCalculationItems();

        assertEquals(66, items.size());
        // At distance 0 the value is minus the 0.045 passed to tableInput.
        assertEquals(-0.045, items.get(0).getSyReal_(), 1e-12);
        CalculationItem atZero = items.get(7); // after 0, 16, ..., 96 m
        assertTrue(atZero.isInterpolated());
        assertEquals(100.0, atZero.getDistance(), 0);
        assertEquals(0.0, atZero.getSyReal_(), 1e-6);
        // previous starts at 0, so the first point after 100 m must already be below 0. Each later
        // point must be lower than the one before and need more than 0 clicks.
        double previous = 0;
        for (CalculationItem item : items.subList(8, items.size())) {
            assertTrue(item.getSyReal_() < previous);
            assertTrue(item.getTotalClicks() > 0);
            previous = item.getSyReal_();
        }
    }

    @Test
    public void ballisticCoefficientOfPredictedValuesComesBack() {
        InputModel bcInput = conditions(0.7);
        // The 0.7 here and in each BCModel differs from every expected result, so the tests show
        // that the coefficient comes from the measured values.
        bcInput.setDistanceBetweenMeasuringPoints(null);

        // The velocity that G1 predicts at 150 m with coefficient 0.45 is fed back, so
        // calculateBCForG1 should recover 0.45 within 0.001. The values 800, 950 and 5 repeat
        // numbers from conditions().
        double v2 = itemAt(calculator.calculateG1(conditions(0.45)), 150).getVges();
        DoubleResult g1 = calculator.calculateBCForG1(bcInput, new BCModel(800, v2, 0, 0.7, 150, 950, 5, UnitSystem.METRIC));
        assertEquals(ErrorCode.NONE, g1.getErrorCode());
        assertEquals(0.45, g1.getValue(), 0.001);

        v2 = itemAt(calculator.calculateG7(conditions(0.22)), 150).getVges();
        DoubleResult g7 = calculator.calculateBCForG7(bcInput, new BCModel(800, v2, 0, 0.7, 150, 950, 5, UnitSystem.METRIC));
        assertEquals(ErrorCode.NONE, g7.getErrorCode());
        assertEquals(0.22, g7.getValue(), 0.001);

        // The drop difference at 300 m between coefficients 0.45 and 0.5, scaled by 100, is passed
        // with 0.5 as the reference, so the elevation-based calculation should return 0.45.
        double offsetCm = 100 * (itemAt(calculator.calculateG1(conditions(0.45)), 300).getSyReal_()
                - itemAt(calculator.calculateG1(conditions(0.5)), 300).getSyReal_());
        DoubleResult elevation = calculator.calculateBCWithElevationForG1(bcInput,
                new BCModel(800, 0, offsetCm, 0.5, 300, 950, 5, UnitSystem.METRIC));
        assertEquals(ErrorCode.NONE, elevation.getErrorCode());
        assertEquals(0.45, elevation.getValue(), 0.001);
    }

    @Test
    public void muzzleVelocityOutOfRangeGivesItsErrorCode() {
        InputModel model = conditions(0.45);
        // 5000 lies outside the accepted muzzle velocity range, so G1 returns no points and the G7
        // GEE calculation reports the same error code.
        model.setMuzzleVelocity(5000);

        CalculationResult result = calculator.calculateG1(model);
        assertEquals(ErrorCode.RANGE_MUENDUNGS_GESCHWINDIGKEIT, result.getErrorCode());
        assertTrue(result.getCalculationItems().isEmpty());
        assertEquals(ErrorCode.RANGE_MUENDUNGS_GESCHWINDIGKEIT, calculator.calculateGEEForG7(model).getErrorCode());
    }

    @Test
    public void unitConversionsRoundTrip() {
        // 1 ft is exactly 0.3048 m, and -20 °C × 9/5 + 32 = -4 °F.
        assertEquals(0.3048, converter.feetToMeter(1), 1e-15);
        assertEquals(123.4, converter.meterToFeet(converter.feetToMeter(123.4)), 1e-9);
        assertEquals(175, converter.gramToGrains(converter.grainsToGram(175)), 1e-9);
        assertEquals(-4, converter.celciusToFahrenheit(-20), 1e-12);
        assertEquals(-20, converter.fahrenheitToCelcius(-4), 1e-12);

        assertEquals(1013.25, converter.seaLevelToAirPressure(0, UnitSystem.METRIC), 1e-9);
        // An argument of 0 gives 1013.25. Arguments of 8880 and -430 give about 313 and 1066
        // within 0.5, and airPressureToSeaLevel turns a result back into its argument.
        assertEquals(313, converter.seaLevelToAirPressure(8880, UnitSystem.METRIC), 0.5);
        assertEquals(1066, converter.seaLevelToAirPressure(-430, UnitSystem.METRIC), 0.5);
        assertEquals(1500, converter.airPressureToSeaLevel(converter.seaLevelToAirPressure(1500, UnitSystem.METRIC), UnitSystem.METRIC), 1e-6);
        assertEquals(29.92, converter.seaLevelToAirPressure(0, UnitSystem.IMPERIAL), 0.01);
        assertEquals(5000, converter.airPressureToSeaLevel(converter.seaLevelToAirPressure(5000, UnitSystem.IMPERIAL), UnitSystem.IMPERIAL), 1e-6);
    }

    @Test
    public void linearInterpolationTakesTheArgumentsOfTheInterface() {
        // 615 lies halfway between 600 and 630, so the result lies halfway between 500 and 550:
        // 500 + 0.5 × 50 = 525.
        assertEquals(525, calculator.linearInterpolation(615, 600, 630, 500, 550), 1e-12);
    }
}
