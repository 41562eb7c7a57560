/*
 * Checks that the ballistic table calculator, given the platform's ballistic calculator and a
 * supplier that always answers METRIC, produces a usable table for every listed table type. The
 * device is a new DRSv2 configuration, calibrated in metric, with handload ammunition made active
 * and given bullet weight 11.34, muzzle velocity 792 and a G1 ballistic coefficient of 0.505, so
 * each calculation has complete inputs. For each type the result must report OK, hold 64 data
 * points and differ between its first and last point.
 */
package com.pelberio.drsconfigurator.business.ballistictables;

import at.solvonex.mobile.csslib.utils.Optional;

import com.pelberio.ballisticcore.BallisticClient;
import com.pelberio.drsconfigurator.application.device.DeviceState;
import com.pelberio.drsconfigurator.domain.configuration.DeviceConfiguration;
import com.pelberio.drsconfigurator.domain.configuration.DeviceInfo;
import com.pelberio.drsconfigurator.domain.configuration.DeviceType;
import com.pelberio.drsconfigurator.models.ballistictable.BallisticTableCalculationResult;
import com.pelberio.drsconfigurator.models.ballistictable.BallisticTableType;
import com.pelberio.drsconfigurator.models.ballistictable.ResultCode;
import com.pelberio.shared.domain.models.configuration.CalculationModel;
import com.pelberio.shared.domain.models.configuration.ammunition.AmmunitionType;
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem;
import com.pelberio.shared.domain.models.values.BallisticCoefficient;
import com.pelberio.shared.domain.models.values.BulletWeight;
import com.pelberio.shared.domain.models.values.MuzzleVelocity;

import java.math.BigDecimal;

import kotlin.Unit;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

public class BallisticTableCalculatorImplTest {

    @Test
    public void calibratedDeviceGivesSixTablesOf64Values() {
        // DeviceState takes the new configuration's state and three empty optionals;
        // calibrate(METRIC) then supplies the calibration that modifyCalibration edits.
        DeviceState device = new DeviceState(
                DeviceConfiguration.Companion.createNew(DeviceInfo.Companion.create(false, "00:11:22:33:44:55", "DRS", DeviceType.DRSv2)).getState(),
                Optional.empty(), Optional.empty(), Optional.empty()).calibrate(MeasurementSystem.METRIC).modifyCalibration(calibration -> {
            // Switching to HANDLOAD first makes the values set in the next statement the active
            // ammunition that the calculator reads.
            calibration.changeActiveAmmunition(AmmunitionType.HANDLOAD);
            calibration.updateHandloadAmmunitionValues(values -> values
                        .updateBulletWeight(BulletWeight.Companion.value(new BigDecimal("11.34"), MeasurementSystem.METRIC))
                        .updateMuzzleVelocity(MuzzleVelocity.Companion.value(new BigDecimal("792"), MeasurementSystem.METRIC))
                        .updateBallisticCoefficient(BallisticCoefficient.Companion.value(new BigDecimal("0.505")), CalculationModel.G1));
            // The lambda is a Kotlin function returning Unit, so from Java it must return
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        // The measurement system supplier matches the metric units in which the weight and
        // velocity above were entered.
        BallisticTableCalculatorImpl calculator = new BallisticTableCalculatorImpl(BallisticClient.getBallisticCalculator(), () -> MeasurementSystem.METRIC);

        BallisticTableType[] types = {BallisticTableType.MIN, BallisticTableType.MAX, BallisticTableType.MIDDLE_1,
                BallisticTableType.MIDDLE_2, BallisticTableType.WIND1, BallisticTableType.VELOCITY, BallisticTableType.KNOCK_DOWN_POWER};
        for (BallisticTableType type : types) {
            BallisticTableCalculationResult result = calculator.calculate(device, type);
            // Passing the type's name as the message shows which table type failed when the loop
            // stops.
            assertEquals(type.name(), ResultCode.OK, result.getResultCode());
            assertEquals(64, result.getBallisticTable().getDataPoints().size());
            // Comparing point 0 with point 63 rules out a table that holds one repeated value
            // across its whole range.
            assertNotEquals(type.name(), result.getBallisticTable().getDataPoints().get(0), result.getBallisticTable().getDataPoints().get(63));
        }
    }
}
