/*
 * Runs the reticle preview calculation on the native ballistic calculator with a metric handload
 * calibration, without Robolectric. It checks the shape of the result rather than exact numbers:
 * the calculation must succeed and give at least one line. Each line must lie between the zero
 * range and 300 m beyond it, and the maximum correctable distance must be past the zero range.
 */
package com.pelberio.drsconfigurator.application.calculation;

import com.pelberio.ballisticcore.BallisticClient;
import com.pelberio.drsconfigurator.domain.calculation.ReticlePreviewCalculationItem;
import com.pelberio.drsconfigurator.domain.calculation.ReticlePreviewCalculationResult;
import com.pelberio.shared.domain.models.configuration.BallisticCalibration;
import com.pelberio.shared.domain.models.configuration.BallisticCalibrationState;
import com.pelberio.shared.domain.models.configuration.CalculationModel;
import com.pelberio.shared.domain.models.configuration.ammunition.AmmunitionType;
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem;
import com.pelberio.shared.domain.models.values.BallisticCoefficient;
import com.pelberio.shared.domain.models.values.BulletWeight;
import com.pelberio.shared.domain.models.values.MuzzleVelocity;

import java.math.BigDecimal;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ReticlePreviewCalculatorImplTest {

    @Test
    public void linesLieBetweenZeroRangeAndZeroRangePlus300WithAMaximumCorrectableDistance() {
        // Starts from an empty metric calibration, so every value not set below, the zero range
        // included, keeps its default.
        BallisticCalibration handload = BallisticCalibration.Companion.empty(MeasurementSystem.METRIC);
        handload.changeActiveAmmunition(AmmunitionType.HANDLOAD);
        // A bullet weight of 11.34, a muzzle velocity of 792 and a G1 coefficient of 0.505, all in
        // metric units, give the calculator a complete handload.
        handload.updateHandloadAmmunitionValues(values -> values
                .updateBulletWeight(BulletWeight.Companion.value(new BigDecimal("11.34"), MeasurementSystem.METRIC))
                .updateMuzzleVelocity(MuzzleVelocity.Companion.value(new BigDecimal("792"), MeasurementSystem.METRIC))
                .updateBallisticCoefficient(BallisticCoefficient.Companion.value(new BigDecimal("0.505")), CalculationModel.G1));
        BallisticCalibrationState calibration = handload.getState();
        // The bounds come from the calibration itself, so the test does not depend on what the
        // default zero range is.
        double zeroRange = calibration.getZeroRangeDistance().get(MeasurementSystem.METRIC).doubleValue();
        // Uses the calculator from BallisticClient, so the ballistic library has to be loadable in
        // the test JVM.
        ReticlePreviewCalculatorImpl calculator = new ReticlePreviewCalculatorImpl(50, 300, -185, 615, 615, BallisticClient.getBallisticCalculator());

        ReticlePreviewCalculationResult result = calculator.calculateReticlePreview(calibration, MeasurementSystem.METRIC);

        assertTrue(result instanceof ReticlePreviewCalculationResult.Success);
        ReticlePreviewCalculationResult.Success success = (ReticlePreviewCalculationResult.Success) result;
        assertFalse(success.getCalculationItems().isEmpty());
        for (ReticlePreviewCalculationItem item : success.getCalculationItems()) {
            // Rounding with ceil and floor tolerates fractions just outside a bound. With a zero
            // range of 100, a line at 99.4 passes because its ceiling is 100, and one at 400.6
            // passes because its floor is 400.
            assertTrue(item.getDistance() + " m", Math.ceil(item.getDistance()) >= zeroRange && Math.floor(item.getDistance()) <= zeroRange + 300);
        }
        double maximumCorrectable = success.getMaximumCorrectableDistance().get(MeasurementSystem.METRIC).doubleValue();
        assertTrue(maximumCorrectable + " m", maximumCorrectable > zeroRange);
    }
}
